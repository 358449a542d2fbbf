/*
 * Broadcasts account events: callers invoke this object's methods, and each one is forwarded to
 * every listener in turn. The list is copy-on-write, so a listener may add or remove listeners
 * while it is being notified. Such a change applies from the next broadcast on.
 */
package com.ralbetec.jalnoren.account.base

import com.ralbetec.jalnoren.account.base.base.BaseUserData
import com.ralbetec.jalnoren.account.base.bean.BabyInfoBean
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 账号数据变化的通知中心，业务层调用，已注册的监听者按注册顺序收到
 */
object AccountCallback {

    /**
     * 默认忽略所有通知，子类只重写需要的
     */
    abstract class Listener {
        open fun onInitAccountData() {}
        open fun loginStateChange(isLogin: Boolean, isLoginStatusChange: Boolean) {}
        open fun onChangeUserData(userData: BaseUserData<*>) {}
        open fun onChangeBabyInfo(babyInfo: BabyInfoBean?) {}
        open fun onChangeInAppOrder() {}
    }

    private val listeners = CopyOnWriteArrayList<Listener>()

    @JvmStatic
    fun addListener(listener: Listener) {
        // addIfAbsent keeps a listener from being registered twice, so it is notified once per
        // event.
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    fun onInitAccountData() = listeners.forEach { it.onInitAccountData() }

    fun loginStateChange(isLogin: Boolean, isLoginStatusChange: Boolean) =
        listeners.forEach { it.loginStateChange(isLogin, isLoginStatusChange) }

    fun onChangeUserData(userData: BaseUserData<*>) = listeners.forEach { it.onChangeUserData(userData) }

    fun onChangeBabyInfo(babyInfo: BabyInfoBean?) = listeners.forEach { it.onChangeBabyInfo(babyInfo) }

    fun onChangeInAppOrder() = listeners.forEach { it.onChangeInAppOrder() }
}
