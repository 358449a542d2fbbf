/*
 * Adapts LoginCallback for SMS login. The base handling runs first, then success after all user
 * data updates, or failure with the server's error message.
 */
package com.ralbetec.jalnoren.account.jalnoren.business

import com.ralbetec.android.account.base.bean.UserBean
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.LoginCallback
import com.ralbetec.jalnoren.network.bean.ErrorEntity

/**
 * 短信登录或注册
 */
class SmsLoginCallback(private val funSuccess: () -> Unit, private val funFail: (String) -> Unit) : LoginCallback() {

    override fun allDataUpdateSuccess(userBean: UserBean) {
        super.allDataUpdateSuccess(userBean)
        funSuccess()
    }

    override fun fullErrorInfo(error: ErrorEntity) {
        super.fullErrorInfo(error)
        funFail(error.errMsg)
    }
}
