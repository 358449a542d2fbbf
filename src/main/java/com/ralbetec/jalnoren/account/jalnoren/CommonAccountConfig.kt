/*
 * Process-wide account flags: whether login may be shared through external storage, and a
 * login-expired flag that can be read and cleared in one call.
 */
package com.ralbetec.jalnoren.account.jalnoren

/**
 * 账号配置
 */
object CommonAccountConfig {

    /**
     * 是否允许把登录信息写到外部存储，与其他应用共享登录
     */
    @JvmField
    var writeSDCard = false

    private var loginHasExpired = false

    /**
     * 登录是否已失效
     *
     * @param cleanState 为 true 时读取后清除
     */
    fun isLoginHasExpired(cleanState: Boolean): Boolean {
        // The value is read before clearing, so the consuming read still returns true.
        val expired = loginHasExpired
        if (cleanState) {
            loginHasExpired = false
        }
        return expired
    }

    fun setLoginHasExpired(expired: Boolean) {
        loginHasExpired = expired
    }
}
