/*
 * Notified when a password dialog page shows or hides.
 */
package com.ralbetec.jalnoren.account.core.listener

/**
 * 密码弹窗显示和隐藏
 */
interface IPasswordDialogListener {
    fun onPageShow()

    fun onPageHide()
}
