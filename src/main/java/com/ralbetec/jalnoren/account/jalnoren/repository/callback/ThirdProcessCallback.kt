/*
 * Adapts the third-party bind and unbind callback interface to Kotlin lambdas. Callers get an
 * instance only through getBindCallback or getUnBindCallback, each of which fills one success
 * lambda plus the shared failure lambda. Each interface method logs its arguments through
 * LogManager, then invokes the matching lambda if it is set. So a bind instance only logs an
 * unbind success, and an unbind instance only logs a bind success. The two info-query callbacks
 * only log, and a null list or map is logged as an empty string.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository.callback

import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IThirdProcessCallBack
import com.ralbetec.jalnoren.account.jalnoren.manager.LogManager
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.network.bean.ErrorEntity

/**
 * 描述：第三方
 * <p>
 */
class ThirdProcessCallback private constructor() : CommonCallback(), IThirdProcessCallBack {

    //绑定第三方成功后回调
    var funBindSuccess: (() -> Unit)? = null

    //失败时回调
    var funFull: ((String) -> Unit)? = null

    //解绑第三方成功后回调
    var funUnBindSuccess: (() -> Unit)? = null


    /**
     * 失败时
     * @param error: ErrorEntity
     */
    override fun fullErrorInfo(error: ErrorEntity) {
        LogManager.logCallback("fullErrorInfo ${JsonUtil.toJson(error)}")
        // Only the error message reaches the caller; the whole entity goes to the log as JSON.
        funFull?.invoke(error.errMsg)
    }

    /**
     * 当前用户绑定第三方成功回调
     * @param oAuthProvider Int
     * @param disPlayName String?
     */
    override fun bindLoginByThirdSuccess(oAuthProvider: Int, disPlayName: String?) {
        LogManager.logCallback("bindLoginByThirdSuccess oAuthProvider:$oAuthProvider disPlayName:${disPlayName}")
        // oAuthProvider and disPlayName are logged but not passed on, because the success lambda
        // takes no arguments.
        funBindSuccess?.invoke()
    }

    /**
     * 解绑第三方当前第三方成功回调
     * @param oAuthProvider Int
     */
    override fun removeBindLoginSuccess(oAuthProvider: Int) {
        LogManager.logCallback("removeBindLoginSuccess oAuthProvider:$oAuthProvider")
        funUnBindSuccess?.invoke()
    }

    /**
     * 获取绑定信息成功回调
     * @param infos MutableList<Int>?
     */
    override fun getBindLoginInfoSuccess(infos: MutableList<Int>?) {
        // The elvis operator turns a null list into an empty string, so the log never shows the
        // text null.
        val info = infos?.let { JsonUtil.toJson(it) }?:""
        LogManager.logCallback("removeBindLoginSuccess infos:$info")
    }
    override fun getBindLoginDetailInfoSuccess(infos: MutableMap<String, String>?) {
        val info = infos?.let { JsonUtil.toJson(it) }?:""
        LogManager.logCallback("removeBindLoginSuccess infos:$info")
    }

    /**
     * 创建绑定/解绑第三方回调
     * @param funSuccess : () -> Unit 成功回调
     * @param funFull : (String) -> Unit 失败回调
     * @return ThirdProcessCallback
     */
    companion object {
        fun getBindCallback(funSuccess: () -> Unit, funFull: (String) -> Unit): ThirdProcessCallback {
            // The constructor is private, so creation happens only here, and funUnBindSuccess
            // stays null on a bind callback.
            return ThirdProcessCallback().apply {
                this.funBindSuccess = funSuccess
                this.funFull = funFull
            }
        }

        fun getUnBindCallback(funSuccess: () -> Unit, funFull: (String) -> Unit): ThirdProcessCallback {
            return ThirdProcessCallback().apply {
                this.funUnBindSuccess = funSuccess
                this.funFull = funFull
            }
        }
    }
}
