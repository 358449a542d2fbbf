/*
 * Callbacks the change-phone dialog fires on its result and when it shows or hides.
 */
package com.ralbetec.jalnoren.account.base.interfaces

/**
 * 换绑手机号弹窗监听
 */
interface IChangePhoneListener {
    fun success(phone: String)

    fun fail(msg: String?)

    fun show()

    fun dismiss()
}
