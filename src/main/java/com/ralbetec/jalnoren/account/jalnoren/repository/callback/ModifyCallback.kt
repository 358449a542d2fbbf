/*
 * Default IModifyCallBack that logs each account change. Dialogs subclass it anonymously, call
 * super to keep the log, and add their own handling.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository.callback

import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IModifyCallBack
import com.ralbetec.jalnoren.account.jalnoren.manager.LogManager

open class ModifyCallback : CommonCallback(), IModifyCallBack {

    override fun changeAccountPhoneSuccess(phone: String) {
        // The new phone number goes into the log.
        LogManager.logCallback("changeAccountPhoneSuccess $phone")
    }

    override fun setupPasswordSuccess() {
        LogManager.logCallback("setupPasswordSuccess")
    }

    override fun modifyPasswordSuccess() {
        LogManager.logCallback("modifyPasswordSuccess")
    }

    override fun resetPasswordSuccess() {
        LogManager.logCallback("resetPasswordSuccess")
    }
}
