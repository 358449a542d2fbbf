/*
 * Implements ILoginDialogGroup for the Hqy style: each show method opens the matching Hqy dialog,
 * or starts AutoLoginManager for auto login, using the activity held in CommonLoginData as the
 * context. When that activity is null, the request is dropped without any feedback. Every method
 * first offers the call to PatchProxy.proxy and returns early when it is supported. Dialogs are
 * created fresh on each call, and no reference to them is kept.
 */
package com.ralbetec.jalnoren.account.jalnoren.login.hqy

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralbetec.jalnoren.account.jalnoren.interfaces.ILoginDialogGroup
import com.ralbetec.jalnoren.account.jalnoren.manager.AutoLoginManager
import com.ralbetec.jalnoren.account.jalnoren.repository.CommonLoginData
import com.ralbetec.jalnoren.account.core.bean.jalnoren.ThirdLoginDataBean
import com.ralbetec.jalnoren.account.core.dialog.LoadingDialog

class HqyLoginGroup:ILoginDialogGroup {
    var changeQuickRedirect: ChangeQuickRedirect? = null

    var loadingDialog :LoadingDialog?=null
    override fun showAutoLogin() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, "showAutoLogin()", arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // The activity is read on every call, so a group instance follows whatever activity
        // CommonLoginData holds at that moment.
        val context: Context? = CommonLoginData.activity
        if (context != null) {
            // The four callbacks are references to CommonLoginData's success, onEnd, cancel and
            // showSmsLogin, so auto-login results go back to that shared object rather than to
            // this group.
            AutoLoginManager.autoLogin(context, 7, CommonLoginData::success, CommonLoginData::onEnd,
                    CommonLoginData::cancel, CommonLoginData::showSmsLogin)
        }
    }


    override fun showThirdBind(data: ThirdLoginDataBean) {
        if (PatchProxy.proxy(arrayOf<Any>(data), this, changeQuickRedirect, false, "showThirdBind(ThirdLoginDataBean)", arrayOf<Class<*>>(ThirdLoginDataBean::class.java), Void.TYPE).isSupported) {
            return
        }
        val context: Context? = CommonLoginData.activity
        if (context != null) {
            // The third-party login data is handed unchanged to the bind dialog.
            val thirdLoginDialog = HqyBindThirdAccountDialog(context, data)
            thirdLoginDialog.show()
        }
    }

    override fun showSmsCheck(phone: String) {
        if (PatchProxy.proxy(arrayOf<Any>(phone), this, changeQuickRedirect, false, "showSmsCheck(String)", arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
            return
        }
        val context: Context? = CommonLoginData.activity
        if (context != null) {
            // The phone string is passed through as given, with no validation here.
            val smsCheckDialog = HqySmsCheckDialog(context, phone)
            smsCheckDialog.show()
        }
    }

    override fun showLogin() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, "showLogin()", arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        val context: Context? = CommonLoginData.activity
        if (context != null) {
            // A new dialog is made per call, so calling this while one is still showing opens a
            // second one.
            val loginDialog = HqyLoginDialog(context)
            loginDialog.show()
        }
    }

    override fun showForgetPassword() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, "showForgetPassword()", arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        val context: Context? = CommonLoginData.activity
        if (context != null) {
            val loginForgetDialog = HqyForgetPasswordDialog(context)
            loginForgetDialog.show()
        }
    }

    override fun showSmsLogin() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, "showSmsLogin()", arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        val context: Context? = CommonLoginData.activity
        if (context != null) {
            val loginSmsDialog = HqyLoginSmsDialog(context)
            loginSmsDialog.show()
        }
    }
}
