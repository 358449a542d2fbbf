/*
 * Requests a code from sms/send for one of four purposes, told apart by the type string, and
 * checks a code through sms/check. Every sender goes through send(), so the body always contains
 * both the type and phone keys. sendAccountCaptcha passes null as the phone.
 */
package com.ralbetec.android.account.personalcenter.mvp.persent;

import android.content.Context;

import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ISmsCodeCallBack;

/**
 * 短信验证码
 */
public class SmsCodePersonalCenterPresenter extends BasePersonalCenterPresenter {

    /**
     * The type values sent to sms/send; each public sender fixes one of them, so callers never
     * pass the string themselves.
     */
    private static final String TYPE_LOGIN = "login";
    private static final String TYPE_ACCOUNT = "account";
    private static final String TYPE_UPDATE = "update";
    private static final String TYPE_RESET = "reset";

    public SmsCodePersonalCenterPresenter(Context context) {
        super(context);
    }

    /**
     * 发给当前账号的手机号
     */
    public void sendAccountCaptcha(ISmsCodeCallBack callBack) {
        send(TYPE_ACCOUNT, null, callBack);
    }

    /**
     * 发给要换绑的新手机号
     */
    public void sendUpdatePhoneCaptcha(String phone, ISmsCodeCallBack callBack) {
        send(TYPE_UPDATE, phone, callBack);
    }

    public void sendLoginCaptcha(String phone, ISmsCodeCallBack callBack) {
        send(TYPE_LOGIN, phone, callBack);
    }

    public void sendResetPasswordCaptcha(String phone, ISmsCodeCallBack callBack) {
        send(TYPE_RESET, phone, callBack);
    }

    /**
     * 校验发给当前账号手机号的验证码
     */
    public void checkCaptchaNo(String captchaNo, ISmsCodeCallBack callBack) {
        // Unlike send(), this body has no type key, only the code.
        request(service.checkSms(params("code", captchaNo)), callBack, data -> callBack.smsCheckPass());
    }

    private void send(String type, String phone, ISmsCodeCallBack callBack) {
        request(service.sendSms(params("type", type, "phone", phone)), callBack, data -> callBack.sendSmsSuccess());
    }
}
