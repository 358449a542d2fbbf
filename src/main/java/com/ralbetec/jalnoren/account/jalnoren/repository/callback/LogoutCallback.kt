/*
 * On logout, saves null as the user info and then announces the state change without a completion
 * callback.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository.callback

import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ILogoutCallBack
import com.ralbetec.jalnoren.account.jalnoren.business.AccountBusiness
import com.ralbetec.jalnoren.account.jalnoren.manager.LogManager
import com.ralbetec.jalnoren.account.jalnoren.repository.AccountRepository

/**
 * 退出登录后清除共享的登录信息并更新账号数据
 */
open class LogoutCallback : CommonCallback(), ILogoutCallBack {

    override fun logoutSuccess() {
        LogManager.logCallback("logoutSuccess")
        // Cleared first, so the refresh that follows sees no user.
        AccountRepository.saveUserInfo(null)
        AccountBusiness.loginStateChange()
    }
}
