/*
 * Default ISmsCodeCallBack that logs when a code is sent and when a code check passes.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository.callback

import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ISmsCodeCallBack
import com.ralbetec.jalnoren.account.jalnoren.manager.LogManager

open class SmsCodeCallback : CommonCallback(), ISmsCodeCallBack {

    override fun sendSmsSuccess() {
        LogManager.logCallback("sendSmsSuccess")
    }

    override fun smsCheckPass() {
        LogManager.logCallback("smsCheckPass")
    }
}
