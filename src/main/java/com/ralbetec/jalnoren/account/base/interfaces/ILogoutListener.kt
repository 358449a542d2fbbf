/*
 * Callbacks the logout dialog fires on its result and when it shows or hides.
 */
package com.ralbetec.jalnoren.account.base.interfaces

/**
 * 退出登录弹窗监听
 */
interface ILogoutListener {
    fun success()

    fun fail(msg: String?)

    fun show()

    fun dismiss()
}
