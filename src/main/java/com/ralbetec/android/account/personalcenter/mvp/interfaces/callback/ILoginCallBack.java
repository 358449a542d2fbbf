/*
 * For one login response, the presenter calls exactly one of three methods: loginSuccess,
 * needBindPhone or fullErrorInfo.
 */
package com.ralbetec.android.account.personalcenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.bean.UserBean;

/**
 * 登录结果，成功时账号中心已保存用户；账号登录的设备已达上限时错误码为
 * {@link com.ralbetec.android.account.base.AccountCenterConstants#ERROR_TYPE_EQUIPMENT_LIMIT}
 */
public interface ILoginCallBack extends ICommonCallBack {
    void loginSuccess(UserBean userBean);

    /**
     * 三方账号尚未绑定手机号
     */
    void needBindPhone();
}
