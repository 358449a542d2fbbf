/*
 * Callback for rechecking an existing login, with optional lambdas.
 */
package com.ralbetec.jalnoren.account.jalnoren.business

import com.ralbetec.android.account.base.AccountCenterConstants
import com.ralbetec.android.account.base.bean.UserBean
import com.ralbetec.jalnoren.account.jalnoren.CommonAccountConfig
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.LoginCallback
import com.ralbetec.jalnoren.network.bean.ErrorEntity

/**
 * 校验已登录的账号：成功时用户已刷新；登录失效时账号已退出，记下失效
 */
class LoginAutoCallback(
    private val funSuccess: (() -> Unit)?,
    private val funFail: (() -> Unit)?
) : LoginCallback() {

    /**
     * Unlike the other login callbacks, this skips the base handling and fires on loginSuccess
     * rather than allDataUpdateSuccess.
     */
    override fun loginSuccess(userBean: UserBean) {
        funSuccess?.invoke()
    }

    override fun fullErrorInfo(error: ErrorEntity) {
        super.fullErrorInfo(error)
        // Only the not-logged-in code logs the account out and sets the flag that
        // isLoginHasExpired later reports; every error still calls funFail.
        if (error.errCode == AccountCenterConstants.ERROR_TYPE_UN_LOGIN_ERROR_TIP) {
            AccountBusiness.loginStateChange()
            CommonAccountConfig.setLoginHasExpired(true)
        }
        funFail?.invoke()
    }
}
