/*
 * Contract for switching among login screens: password, SMS code check, SMS login, auto login,
 * password reset, third-party binding.
 */
package com.ralbetec.jalnoren.account.jalnoren.interfaces;

import com.ralbetec.jalnoren.account.core.bean.jalnoren.ThirdLoginDataBean;

public interface ILoginDialogGroup {
    void showLogin();
    void showSmsCheck(String phone);
    void showSmsLogin();
    void showAutoLogin();
    void showForgetPassword();
    void showThirdBind(ThirdLoginDataBean dataBean);
}
