/*
 * Writes account logs at error level, under one tag for general events and another for request
 * callbacks.
 */
package com.ralbetec.jalnoren.account.jalnoren.manager

import com.ralbetec.jalnoren.base.proxy.LogUtil

/**
 * 账号日志
 */
object LogManager {

    fun log(msg: String) {
        LogUtil.e("Account", msg)
    }

    /**
     * 请求回调的日志
     */
    fun logCallback(msg: String) {
        LogUtil.e("AccountCallback", msg)
    }
}
