/*
 * Each of the four account edits has its own success method, and all of them share fullErrorInfo
 * for failures.
 */
package com.ralbetec.android.account.personalcenter.mvp.interfaces.callback;

/**
 * 修改账号资料的结果，成功时账号中心已保存用户
 */
public interface IModifyCallBack extends ICommonCallBack {
    void changeAccountPhoneSuccess(String phone);

    void setupPasswordSuccess();

    void modifyPasswordSuccess();

    void resetPasswordSuccess();
}
