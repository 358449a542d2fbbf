/*
 * Runs one login flow held in a singleton. build() creates a fresh Login record, and the chained
 * setters fill in its style, listener and analytics. start() stores the activity, picks a dialog
 * group from the style and opens the auto-login screen. The show methods forward to that group,
 * while onStart, success and cancel notify the listener and send matching analytics events. onEnd
 * drops the record, so every later call does nothing until build() runs again.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository

import android.app.Activity

import com.ralbetec.jalnoren.account.jalnoren.analysis.LoginAnalytics
import com.ralbetec.jalnoren.account.jalnoren.interfaces.ILoginControl
import com.ralbetec.jalnoren.account.jalnoren.interfaces.ILoginDialogGroup
import com.ralbetec.jalnoren.account.jalnoren.login.hqy.HqyLoginGroup
import com.ralbetec.jalnoren.account.jalnoren.login.hqymember.HqyMemberLoginGroup
import com.ralbetec.jalnoren.account.jalnoren.login.member.MemberLoginGroup
import com.ralbetec.jalnoren.account.jalnoren.login.normal.NormalLoginGroup
import com.ralbetec.jalnoren.account.base.base.BaseLogin
import com.ralbetec.jalnoren.account.base.bean.LoginAnalyticsBean
import com.ralbetec.jalnoren.account.base.interfaces.ILoginListener
import com.ralbetec.jalnoren.account.core.bean.jalnoren.ThirdLoginDataBean
import com.ralbetec.jalnoren.base.proxy.LogUtil

object CommonLoginData : BaseLogin(), ILoginControl {

    /**
     * 全局封装类
     *
     * 内部类
     */
    class Login {
        //登录方式
        var style: Int = 1

        //监听器
        var listener: ILoginListener? = null

        //页面窗口分组器
        var loginDialogGroup: ILoginDialogGroup? = null

        //上下文
        var activity: Activity? = null

        //统计数据
        var analytics: LoginAnalyticsBean? = null
    }

    /**
     * 当前登录数据
     */
    var login: Login? = null

    override fun onChangeConfig(@ILoginListener.ConfigType loginType: Int, change: Boolean) {
        // The qualified super call picks the ILoginControl implementation of this method.
        super<ILoginControl>.onChangeConfig(loginType, change)
    }

    /**
     * 注册全局变量
     *
     * @return BaseLogin 用于完成注册
     */
    fun build(): BaseLogin {
        // Replaces any previous record without calling onEnd, which drops its listener, activity
        // and dialog group.
        login = Login()
        return this@CommonLoginData
    }

    fun getActivity(): Activity? {
        return login?.activity
    }
    /**
     * Holds the same value as getActivity(). The JvmName keeps the property getter from clashing
     * with that method on the JVM.
     */
    val activity: Activity? @JvmName("currentActivity") get() = login?.activity

    /**
     * 设置窗口样式
     *
     * @param style Int 窗口样式 1.普通样式 2.会员样式 3.Hqy样式 4.Hqy会员样式
     * @return BaseLogin 完成注册以后，继续用于填充数据
     */
    override fun setStyle(style: Int): BaseLogin {
        login?.style = style
        return this@CommonLoginData
    }

    override fun setListener(listener: ILoginListener?): BaseLogin {
        login?.listener = listener
        return this@CommonLoginData
    }

    /**
     * 完善统计参数
     *
     * @param analytics LoginAnalyticsBean 统计数据
     * @return BaseLogin 完成注册以后，继续用于填充数据
     */
    override fun setAnalytics(analytics: LoginAnalyticsBean?): BaseLogin {
        login?.analytics = analytics
        return this@CommonLoginData
    }

    override fun start(activity: Activity) {
        login?.activity = activity

        // Styles 1 to 4 each select a group; for example, style 3 selects HqyLoginGroup. A style
        // such as 5 reaches else, where onEnd notifies the listener and clears the record, and no
        // dialog is shown.
        when (login?.style) {
            1 -> {
                login?.loginDialogGroup = NormalLoginGroup()
            }
            2 -> {
                login?.loginDialogGroup = MemberLoginGroup()
            }
            3 -> {
                login?.loginDialogGroup = HqyLoginGroup()
            }
            4 -> {
                login?.loginDialogGroup = HqyMemberLoginGroup()
            }
            else -> {
                onEnd()
                return
            }
        }
        // Exposure analytics are sent before the first screen is shown, and are skipped when no
        // analytics bean was set.
        onStart()
        showAutoLogin()
    }

    override fun onEnd() {
        LogUtil.e("Account", "Login onEnd")
        // Acts only while a flow is active, so a second onEnd call does not notify the listener
        // again.
        login?.let {
            it.listener?.onEnd()
            it.activity = null
            login = null
        }
    }

    override fun cancel() {
        LogUtil.e("Account", "Login cancel")
        // Unlike onEnd, cancel and success keep the record, so the flow stays active until onEnd
        // is called.
        login?.listener?.cancel()
        login?.analytics?.let {
            LoginAnalytics.sendLoginClose(it.source, it.location)
        }
    }

    override fun onStart() {
        LogUtil.e("Account", "Login onStart")
        login?.listener?.onStart()
        login?.analytics?.let {
            LoginAnalytics.sendLoginExposure(it.source, it.location)
        }
    }

    override fun success() {
        LogUtil.e("Account", "Login success")
        login?.listener?.success()
        login?.analytics?.let {
            LoginAnalytics.sendLoginSuccess(it.source, it.location)
        }
    }

    override fun showAutoLogin() {
        // Each show method does nothing when no flow is active or start() has not set a dialog
        // group.
        login?.loginDialogGroup?.showAutoLogin()
    }

    override fun showLogin() {
        login?.loginDialogGroup?.showLogin()
    }

    override fun showSmsLogin() {
        login?.loginDialogGroup?.showSmsLogin()
    }

    override fun showSmsCheck(phone: String?) {
        login?.loginDialogGroup?.showSmsCheck(phone)
    }

    override fun showForgetPassword() {
        login?.loginDialogGroup?.showForgetPassword()
    }

    override fun showThirdBind(data: ThirdLoginDataBean?) {
        login?.loginDialogGroup?.showThirdBind(data)
    }
}
