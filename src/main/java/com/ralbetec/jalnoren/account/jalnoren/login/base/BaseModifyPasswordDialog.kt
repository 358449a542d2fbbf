/*
 * Base for the modify-password and setup-password dialogs. updatePassword checks input locally,
 * then sends the change through ModifyPersonalCenterPresenter. On success it notifies the listener
 * and dismisses. Local and server failures both go through fail, which shows a toast and notifies
 * the listener. show and dismiss also report page visibility to PasswordDialogCallback and to the
 * listener.
 */
package com.ralbetec.jalnoren.account.jalnoren.login.base

import android.content.Context
import com.ralbetec.android.account.personalcenter.mvp.persent.ModifyPersonalCenterPresenter
import com.ralbetec.jalnoren.account.base.interfaces.IModifyPasswordListener
import com.ralbetec.jalnoren.account.core.PasswordDialogCallback
import com.ralbetec.jalnoren.account.core.base.BaseDialog
import com.ralbetec.jalnoren.account.core.utils.AccountCheckUtil
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.ModifyCallback
import com.ralbetec.jalnoren.network.bean.ErrorEntity

/**
 * 修改密码：校验输入后提交，成功时关闭弹窗，失败时提示并告诉监听者；设置密码弹窗也以它为基类
 */
abstract class BaseModifyPasswordDialog(context: Context, protected val listener: IModifyPasswordListener?) :
    BaseDialog(context) {

    fun updatePassword(account: String, currentPassword: String, newPassword: String) {
        // Checks run in order and the first hit wins. The new password's length is checked last,
        // so abc as both passwords reports the same-password message, not the length one.
        val errMsg = when {
            account.isEmpty() -> "请先登录"
            currentPassword.isEmpty() -> "请输入当前密码"
            currentPassword == newPassword -> "新密码不能与当前密码相同"
            else -> AccountCheckUtil.checkPassword(newPassword)
        }
        if (errMsg != null) {
            fail(errMsg)
            return
        }
        ModifyPersonalCenterPresenter(context).modifyPassword(currentPassword, newPassword, object : ModifyCallback() {
            override fun modifyPasswordSuccess() {
                super.modifyPasswordSuccess()
                // The listener hears success before dismiss, and then also gets its dismiss
                // callback.
                listener?.success()
                dismiss()
            }

            override fun fullErrorInfo(error: ErrorEntity) {
                super.fullErrorInfo(error)
                fail(error.errMsg)
            }
        })
    }

    protected fun fail(msg: String) {
        showToast(msg)
        listener?.fail(msg)
    }

    override fun show() {
        // Visibility callbacks fire only after the base show call has returned.
        super.show()
        PasswordDialogCallback.onPageShow()
        listener?.show()
    }

    override fun dismiss() {
        super.dismiss()
        // Every dismiss path, whether success or cancel, reports the page hidden.
        PasswordDialogCallback.onPageHide()
        listener?.dismiss()
    }
}
