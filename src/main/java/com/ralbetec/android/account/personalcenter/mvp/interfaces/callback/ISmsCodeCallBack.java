/*
 * Keeps "code sent" apart from "code accepted"; both share fullErrorInfo for failures.
 */
package com.ralbetec.android.account.personalcenter.mvp.interfaces.callback;

public interface ISmsCodeCallBack extends ICommonCallBack {
    void sendSmsSuccess();

    void smsCheckPass();
}
