package com.ralbetec.jalnoren.account.core.interfaces

/**
 * 一键登录模块
 */
interface IShanyanLoginModule {
    /**
     * 预取本机号码
     */
    fun getPhoneInfo()

    companion object {
        val NONE = object : IShanyanLoginModule {
            override fun getPhoneInfo() {
            }
        }
    }
}
