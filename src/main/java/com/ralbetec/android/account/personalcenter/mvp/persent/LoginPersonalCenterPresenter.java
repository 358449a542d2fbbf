/*
 * Each login method builds its body with params() and passes it to login(), so every way of
 * logging in shares one success path and one failure path. On success, the returned UserBean is
 * stored in BBAccountCenter before loginSuccess is called. On failure, the overridden onFail sorts
 * server codes into three outcomes: needBindPhone, clearing the stored user, or a plain
 * fullErrorInfo.
 */
package com.ralbetec.android.account.personalcenter.mvp.persent;

import android.content.Context;

import com.ralbetec.android.account.base.AccountCenterConstants;
import com.ralbetec.android.account.base.BBAccountCenter;
import com.ralbetec.android.account.base.bean.UserBean;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ICommonCallBack;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ILoginCallBack;
import com.ralbetec.jalnoren.bbnetwork.BBResponse;
import com.ralbetec.jalnoren.network.bean.ErrorEntity;

import io.reactivex.Observable;

/**
 * 登录：成功时先保存用户到账号中心再回调
 */
public class LoginPersonalCenterPresenter extends BasePersonalCenterPresenter {

    public LoginPersonalCenterPresenter(Context context) {
        super(context);
    }

    /**
     * 用当前登录的签名校验账号，签名失效时清除本地用户
     */
    public void loginAuto(ILoginCallBack callBack) {
        login(service.loginAuto(params()), callBack);
    }

    public void loginShareSign(long accountId, String signType, String sign, ILoginCallBack callBack) {
        login(service.loginBySign(params("accountId", accountId, "signType", signType, "sign", sign)), callBack);
    }

    /**
     * code 不为空时用短信验证码代替密码
     */
    public void loginByPwdOrSms(String phone, String password, String code, ILoginCallBack callBack) {
        // All three keys are always sent, null ones included; this method does not choose between
        // password and code itself.
        login(service.loginByPassword(params("phone", phone, "password", password, "code", code)), callBack);
    }

    /**
     * 新手机号自动注册
     */
    public void phoneLoginOrRegister(String phone, String code, ILoginCallBack callBack) {
        login(service.loginBySms(params("phone", phone, "code", code)), callBack);
    }

    /**
     * 一键登录
     */
    public void openOne235Login(String token, int type, String extra, ILoginCallBack callBack) {
        login(service.loginByOneClick(params("token", token, "type", type, "extra", extra)), callBack);
    }

    public void loginHsm(String openId, String nickname, String avatar, String accessToken, String unionId, ILoginCallBack callBack) {
        login(service.loginByHuawei(params("openId", openId, "nickname", nickname, "avatar", avatar,
                "accessToken", accessToken, "unionId", unionId)), callBack);
    }

    public void loginMi(String unionId, String accessToken, String nickname, String avatar, ILoginCallBack callBack) {
        login(service.loginByXiaomi(params("unionId", unionId, "accessToken", accessToken,
                "nickname", nickname, "avatar", avatar)), callBack);
    }

    /**
     * The user is stored before the callback runs, so loginSuccess already finds the new user in
     * BBAccountCenter.
     */
    private void login(Observable<BBResponse<UserBean>> observable, ILoginCallBack callBack) {
        request(observable, callBack, userBean -> {
            BBAccountCenter.getDefault().updateUserInfo(userBean);
            callBack.loginSuccess(userBean);
        });
    }

    @Override
    protected void onFail(ErrorEntity error, ICommonCallBack callBack) {
        // The cast holds because login() is the only caller of request() in this class, and it
        // always passes an ILoginCallBack.
        ILoginCallBack loginCallBack = (ILoginCallBack) callBack;
        String code = error.getErrCode();
        // This code goes only to needBindPhone; fullErrorInfo is not called.
        if (AccountCenterConstants.ERROR_TYPE_NEED_BIND_PHONE.equals(code)) {
            loginCallBack.needBindPhone();
        } else {
            // For this code, the stored user is cleared by passing null before the error reaches
            // the caller. Any other code leaves the stored user as it is.
            if (AccountCenterConstants.ERROR_TYPE_UN_LOGIN_ERROR_TIP.equals(code)) {
                BBAccountCenter.getDefault().updateUserInfo(null);
            }
            loginCallBack.fullErrorInfo(error);
        }
    }
}
