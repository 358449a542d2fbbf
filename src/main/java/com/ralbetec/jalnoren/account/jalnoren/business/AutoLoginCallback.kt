/*
 * Adapts LoginCallback to two lambdas for one-tap login. The base handling runs first, then
 * funSuccess fires after all user data updates; failures always pass true with the server's
 * message.
 */
package com.ralbetec.jalnoren.account.jalnoren.business

import com.ralbetec.android.account.base.bean.UserBean
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.LoginCallback
import com.ralbetec.jalnoren.network.bean.ErrorEntity

/**
 * 一键登录；funFail 的第一个参数为 true 表示服务器已应答
 */
class AutoLoginCallback(
    private val funSuccess: () -> Unit,
    private val funFail: (Boolean, String) -> Unit
) : LoginCallback() {

    override fun allDataUpdateSuccess(userBean: UserBean) {
        super.allDataUpdateSuccess(userBean)
        funSuccess()
    }

    override fun fullErrorInfo(error: ErrorEntity) {
        super.fullErrorInfo(error)
        funFail(true, error.errMsg)
    }
}
