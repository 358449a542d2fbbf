/*
 * Base for login-flow dialogs that send page changes and results through CommonLoginData. Page
 * switches call closeDialog, which hides this dialog without ending the flow, and then ask
 * CommonLoginData for the next page. The overridden dismiss runs loginEnd, so a plain dismiss
 * reports the end of the flow. loginCancel and loginSucceed report their result first and then
 * dismiss, giving the result followed by the end.
 */
package com.ralbetec.jalnoren.account.jalnoren.login.base

import android.content.Context

import com.ralbetec.jalnoren.account.jalnoren.repository.CommonLoginData
import com.ralbetec.jalnoren.account.core.PasswordDialogCallback
import com.ralbetec.jalnoren.account.core.base.BaseDialog
import com.ralbetec.jalnoren.account.core.bean.jalnoren.ThirdLoginDataBean
import com.ralbetec.jalnoren.account.core.dialog.LoadingDialog
import com.ralbetec.jalnoren.base.proxy.LogUtil

abstract class BaseAccountDialog(context: Context) : BaseDialog(context) {
    /**
     * Must be set before show or dismiss for PasswordDialogCallback page show and hide notices to
     * fire.
     */
    var isPasswordDialog: Boolean = false
    val loadingDialog: LoadingDialog = LoadingDialog(context)

    /**
     * 显示登陆界面
     */
    fun showLogin() {
        closeDialog()
        CommonLoginData.showLogin()
    }


    /**
     * 显示短信登陆界面
     */
    fun showSmsLogin() {
        closeDialog()
        CommonLoginData.showSmsLogin()
    }


    /**
     * 显示短信验证界面
     */
    fun showSmsCheck(phone: String) {
        closeDialog()
        CommonLoginData.showSmsCheck(phone)
    }

    /**
     * 显示忘记密码界面
     */
    fun showForgetPassword() {
        closeDialog()
        CommonLoginData.showForgetPassword()
    }

    fun showBindThirdAccountDialog(thirdLoginDataBean: ThirdLoginDataBean) {
        closeDialog()
        CommonLoginData.showThirdBind(thirdLoginDataBean)
    }


    /**
     * 登陆取消
     */
    fun loginCancel() {
        LogUtil.e("Account", "loginCancel")
        CommonLoginData.cancel()
        dismiss()
    }

    /**
     * 登陆成功
     */
    fun loginSucceed() {
        LogUtil.e("Account", "loginSucceed")
        CommonLoginData.success()
        dismiss()
    }

    /**
     * 登陆结束
     */
    fun loginEnd() {
        LogUtil.e("Account", "loginEnd")
        // Calls the parent dismiss directly, because this class's dismiss would call loginEnd
        // again and loop.
        super.dismiss()
        CommonLoginData.onEnd()
    }

    /**
     * 关闭弹框，不回调
     */
    open fun closeDialog() {
        LogUtil.e("Account", "closeDialog")
        // Bypasses the overridden dismiss, so neither onEnd nor PasswordDialogCallback.onPageHide
        // fires on a page switch.
        super.dismiss()
    }

    override fun onBackPressed() {
        LogUtil.e("Account", "onBackPressed")
        // Back press counts as a cancel, which then ends the flow through dismiss.
        loginCancel()
    }

    override fun show() {
        LogUtil.e("Account", "show")
        if (isPasswordDialog) {
            PasswordDialogCallback.onPageShow()
        }
        super.show()
    }

    override fun dismiss() {
        LogUtil.e("Account", "dismiss")
        if (isPasswordDialog) {
            PasswordDialogCallback.onPageHide()
        }
        loginEnd()
    }
}
