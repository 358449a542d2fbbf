/*
 * Contract for a third-party authorization module that reports through a listener. NONE ignores
 * the call, so its listener never fires.
 */
package com.ralbetec.jalnoren.account.core.interfaces

import android.app.Activity

/**
 * 三方账号授权模块
 */
interface IThirdAccountModule {
    fun thirdAccountCheck(activity: Activity, listener: IThirdAccountCheckLinstener)

    companion object {
        /**
         * 没有模块时不授权，也不回调
         */
        val NONE = object : IThirdAccountModule {
            override fun thirdAccountCheck(activity: Activity, listener: IThirdAccountCheckLinstener) {
            }
        }
    }
}
