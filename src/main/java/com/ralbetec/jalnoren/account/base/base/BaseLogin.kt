/*
 * Builder for one login run: every setter returns the builder, so calls chain, and start launches
 * the run from the given activity.
 */
package com.ralbetec.jalnoren.account.base.base

import android.app.Activity
import com.ralbetec.jalnoren.account.base.bean.LoginAnalyticsBean
import com.ralbetec.jalnoren.account.base.interfaces.ILoginListener

/**
 * 一次登录流程：设置样式、监听和统计后 start
 */
abstract class BaseLogin {

    abstract fun setStyle(style: Int): BaseLogin

    abstract fun setListener(listener: ILoginListener?): BaseLogin

    abstract fun setAnalytics(analytics: LoginAnalyticsBean?): BaseLogin

    abstract fun start(activity: Activity)

    /**
     * 没有账号模块时不弹出任何登录窗口
     */
    object DEFAULT : BaseLogin() {
        // DEFAULT returns itself from every setter so a chain still runs, and its start does
        // nothing.
        override fun setStyle(style: Int): BaseLogin = this

        override fun setListener(listener: ILoginListener?): BaseLogin = this

        override fun setAnalytics(analytics: LoginAnalyticsBean?): BaseLogin = this

        override fun start(activity: Activity) {
        }
    }
}
