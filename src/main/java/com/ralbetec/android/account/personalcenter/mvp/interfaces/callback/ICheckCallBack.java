/*
 * Signals that the checked text passed; a rejection arrives through fullErrorInfo.
 */
package com.ralbetec.android.account.personalcenter.mvp.interfaces.callback;

public interface ICheckCallBack extends ICommonCallBack {
    void checkSuccess();
}
