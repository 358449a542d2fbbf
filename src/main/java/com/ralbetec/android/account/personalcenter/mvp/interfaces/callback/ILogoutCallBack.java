/*
 * Reports a logout the server accepted, after the local user and baby data have been cleared.
 */
package com.ralbetec.android.account.personalcenter.mvp.interfaces.callback;

public interface ILogoutCallBack extends ICommonCallBack {
    void logoutSuccess();
}
