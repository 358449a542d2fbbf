/*
 * Calls the logout endpoint with an empty body. Only when the server reports success are the
 * stored user and baby list cleared by passing null, followed by logoutSuccess. A failed logout
 * leaves local state untouched.
 */
package com.ralbetec.android.account.personalcenter.mvp.persent;

import android.content.Context;

import com.ralbetec.android.account.base.BBAccountCenter;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ILogoutCallBack;

/**
 * 退出登录：成功时清除账号中心的用户和宝宝
 */
public class LogoutPersonalCenterPresenter extends BasePersonalCenterPresenter {

    public LogoutPersonalCenterPresenter(Context context) {
        super(context);
    }

    public void logout(ILogoutCallBack callBack) {
        request(service.logout(params()), callBack, data -> {
            BBAccountCenter.getDefault().updateUserInfo(null);
            BBAccountCenter.getDefault().updateBabyInfoInfo(null);
            callBack.logoutSuccess();
        });
    }
}
