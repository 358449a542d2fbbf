/*
 * Base for showing account dialogs: logout, modify password, set password and change bound phone.
 * Each takes a Context, a Style value and an optional listener. Every method is an empty open
 * function, so a subclass overrides only the dialogs it supports and the rest do nothing.
 * @JvmOverloads lets Java callers omit the listener.
 */
package com.ralbetec.jalnoren.account.base.base

import android.content.Context
import androidx.annotation.IntDef
import com.ralbetec.jalnoren.account.base.interfaces.IChangePhoneListener
import com.ralbetec.jalnoren.account.base.interfaces.ILogoutListener
import com.ralbetec.jalnoren.account.base.interfaces.IModifyPasswordListener
import com.ralbetec.jalnoren.account.base.interfaces.ISetupPasswordListener

abstract class BaseWindow {
    /**
     * Restricts style arguments to 0 (Normal) or 1 (Member) for annotation checks; nothing here
     * rejects other ints at runtime.
     */
    @IntDef(Style.Normal, Style.Member)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Style {
        companion object {
            const val Normal = 0
            const val Member = 1
        }
    }

    /**
     * 退出弹窗
     */
    @JvmOverloads
    open fun showLogoutDialog(
        context: Context,
        @Style style: Int,
        listener: ILogoutListener? = null
    ) {
    }

    /**
     * 修改登录密码弹窗
     */
    @JvmOverloads
    open fun showModifyPasswordDialog(
        context: Context,
        @Style style: Int,
        listener: IModifyPasswordListener? = null
    ) {
    }

    /**
     * 设置登录密码弹窗
     */
    @JvmOverloads
    open fun showSetupPasswordDialog(
        context: Context,
        @Style style: Int,
        listener: ISetupPasswordListener? = null
    ) {
    }

    /**
     * 更改绑定手机号
     */
    @JvmOverloads
    open fun showChangePhoneDialog(
        context: Context,
        @Style style: Int,
        listener: IChangePhoneListener? = null
    ) {
    }

    object DEFAULT : BaseWindow()
}
