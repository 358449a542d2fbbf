/*
 * Result and visibility callbacks for a password dialog, also reused for setup.
 */
package com.ralbetec.jalnoren.account.base.interfaces

/**
 * 修改密码弹窗监听
 */
interface IModifyPasswordListener {
    fun success()

    fun fail(msg: String?)

    fun show()

    fun dismiss()
}
