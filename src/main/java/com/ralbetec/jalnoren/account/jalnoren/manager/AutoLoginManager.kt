/*
 * Maps the outcomes of the one-tap login page onto the caller's callbacks.
 */
package com.ralbetec.jalnoren.account.jalnoren.manager

import android.content.Context
import com.ralbetec.jalnoren.account.core.manager.ShanyanLoginManager
import com.ralbetec.jalnoren.account.jalnoren.business.LoginBusiness

/**
 * 登录的第一页：一键登录可用时打开授权页，否则（或一键登录失败、用户选择其他方式）转到短信登录
 */
object AutoLoginManager {

    /**
     * @param type 授权页样式
     */
    fun autoLogin(
        context: Context,
        type: Int,
        funSuccess: () -> Unit,
        funEnd: () -> Unit,
        funCancel: () -> Unit,
        funSmsLogin: () -> Unit
    ) {
        // A token that logs in runs funSuccess then funEnd; a failed token login and the page's
        // own switch both run funSmsLogin without funEnd; cancel runs funCancel then funEnd.
        ShanyanLoginManager.get().openLoginAuth(context, type, { token ->
            LoginBusiness.autoLogin(token, {
                funSuccess()
                funEnd()
            }) { _, _ -> funSmsLogin() }
        }, {
            funCancel()
            funEnd()
        }, funSmsLogin)
    }
}
