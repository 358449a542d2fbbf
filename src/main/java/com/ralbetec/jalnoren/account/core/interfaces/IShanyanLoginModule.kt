/*
 * Contract for a one-tap login module that reports through three callbacks. NONE prefetches
 * nothing and sends every openLoginAuth call straight to funOtherLogin, so callers fall back to
 * other login methods.
 */
package com.ralbetec.jalnoren.account.core.interfaces

import android.content.Context

/**
 * 一键登录模块
 */
interface IShanyanLoginModule {
    /**
     * 预取本机号码
     */
    fun getPhoneInfo()

    /**
     * 打开一键登录授权页
     *
     * @param type 授权页样式
     * @param funToken 授权成功，得到一键登录的 token
     * @param funCancel 用户关闭授权页
     * @param funOtherLogin 不能一键登录或用户选择其他方式登录
     */
    fun openLoginAuth(context: Context, type: Int, funToken: (String) -> Unit, funCancel: () -> Unit, funOtherLogin: () -> Unit)

    companion object {
        val NONE = object : IShanyanLoginModule {
            override fun getPhoneInfo() {
            }

            override fun openLoginAuth(
                context: Context, type: Int, funToken: (String) -> Unit, funCancel: () -> Unit, funOtherLogin: () -> Unit
            ) = funOtherLogin()
        }
    }
}
