/*
 * Default ICheckCallBack that logs checkSuccess; CommonCallback logs the errors.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository.callback

import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ICheckCallBack
import com.ralbetec.jalnoren.account.jalnoren.manager.LogManager

open class CheckCallBack : CommonCallback(), ICheckCallBack {

    override fun checkSuccess() {
        LogManager.logCallback("checkSuccess")
    }
}
