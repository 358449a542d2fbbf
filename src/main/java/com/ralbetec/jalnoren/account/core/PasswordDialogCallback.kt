/*
 * Forwards password dialog show and hide events to each listener in passwordDialogListeners, in
 * list order. The list is replaced by assignment, and an empty list makes both calls no-ops.
 */
package com.ralbetec.jalnoren.account.core

import com.ralbetec.jalnoren.account.core.listener.IPasswordDialogListener

internal object PasswordDialogCallback : IPasswordDialogListener {

    var passwordDialogListeners: List<IPasswordDialogListener> = mutableListOf()

    override fun onPageShow() {
        passwordDialogListeners.forEach {
            it.onPageShow()
        }
    }

    override fun onPageHide() {
        passwordDialogListeners.forEach {
            it.onPageHide()
        }
    }
}
