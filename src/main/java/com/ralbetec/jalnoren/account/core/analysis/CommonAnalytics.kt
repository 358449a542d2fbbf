/*
 * Records each login button click as one event, passing the button name as its value.
 */
package com.ralbetec.jalnoren.account.core.analysis

import com.ralbetec.jalnoren.base.proxy.AnalysisManager

/**
 * 账号 SDK 的通用埋点
 */
object CommonAnalytics {

    const val LOGIN_BUTTON_CLICK = "account_login_button_click"

    fun sendLoginButtonClick(name: String) {
        AnalysisManager.recordEvent(LOGIN_BUTTON_CLICK, name)
    }
}
