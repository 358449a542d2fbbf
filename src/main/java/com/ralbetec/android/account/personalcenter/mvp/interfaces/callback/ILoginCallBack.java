package com.ralbetec.android.account.personalcenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.bean.UserBean;

/**
 * 登录结果，成功时账号中心已保存用户
 */
public interface ILoginCallBack extends ICommonCallBack {
    void allDataUpdateSuccess(UserBean userBean);

    /**
     * 三方账号尚未绑定手机号
     */
    void needBindPhone();

    /**
     * 账号登录的设备已达上限
     */
    void equipmentLimit();
}
