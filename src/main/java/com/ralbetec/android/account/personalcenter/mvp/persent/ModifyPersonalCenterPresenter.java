/*
 * Changes the phone number, sets or changes the password, and resets a forgotten password. The
 * three calls that get a UserBean back store it in BBAccountCenter before the callback runs.
 * resetPassword gets no user back and changes no stored state.
 */
package com.ralbetec.android.account.personalcenter.mvp.persent;

import android.content.Context;

import com.ralbetec.android.account.base.BBAccountCenter;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IModifyCallBack;

/**
 * 修改手机号和密码：成功时先保存服务器返回的用户再回调
 */
public class ModifyPersonalCenterPresenter extends BasePersonalCenterPresenter {

    public ModifyPersonalCenterPresenter(Context context) {
        super(context);
    }

    /**
     * @param token 原手机号已通过校验的验证码
     * @param code  新手机号收到的验证码
     */
    public void changeAccountPhone(String phone, String token, String code, IModifyCallBack callBack) {
        request(service.changePhone(params("phone", phone, "token", token, "code", code)), callBack, userBean -> {
            BBAccountCenter.getDefault().updateUserInfo(userBean);
            // Reports the phone number from the returned user, not the phone argument, so the
            // caller sees what the server sent back.
            callBack.changeAccountPhoneSuccess(userBean.getPhone());
        });
    }

    public void setupPassword(String password, IModifyCallBack callBack) {
        request(service.setupPassword(params("password", password)), callBack, userBean -> {
            BBAccountCenter.getDefault().updateUserInfo(userBean);
            callBack.setupPasswordSuccess();
        });
    }

    /**
     * Old and new passwords go in the same body; any rejection comes back through fullErrorInfo
     * and leaves the stored user unchanged.
     */
    public void modifyPassword(String oldPassword, String newPassword, IModifyCallBack callBack) {
        request(service.modifyPassword(params("oldPassword", oldPassword, "newPassword", newPassword)), callBack,
                userBean -> {
                    BBAccountCenter.getDefault().updateUserInfo(userBean);
                    callBack.modifyPasswordSuccess();
                });
    }

    /**
     * 忘记密码：用手机验证码重设，不需要登录
     */
    public void resetPassword(String phone, String code, String password, IModifyCallBack callBack) {
        // The untyped payload is not read; only the success signal is used.
        request(service.resetPassword(params("phone", phone, "code", code, "password", password)), callBack,
                data -> callBack.resetPasswordSuccess());
    }
}
