/*
 * Base of the account callbacks. Errors are logged with their code and message, and subclasses
 * that call super keep that log line.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository.callback

import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ICommonCallBack
import com.ralbetec.jalnoren.account.jalnoren.manager.LogManager
import com.ralbetec.jalnoren.network.bean.ErrorEntity

/**
 * 账号中心请求回调的基类，默认只记录日志
 */
open class CommonCallback : ICommonCallBack {

    override fun fullErrorInfo(error: ErrorEntity) {
        LogManager.logCallback("fullErrorInfo ${error.errCode} ${error.errMsg}")
    }
}
