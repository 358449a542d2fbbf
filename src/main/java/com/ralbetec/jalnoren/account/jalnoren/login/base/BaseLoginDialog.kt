/*
 * Base for password login dialogs, which send the phone and password through LoginBusiness.
 */
package com.ralbetec.jalnoren.account.jalnoren.login.base

import android.content.Context
import com.ralbetec.jalnoren.account.jalnoren.business.LoginBusiness

/**
 * 密码登录：成功时结束登录流程，失败时提示服务器的说明
 */
abstract class BaseLoginDialog(context: Context) : BaseAccountDialog(context) {

    init {
        isPasswordDialog = true
    }

    fun login(phone: String, pwd: String) {
        // Each of the three outcome lambdas dismisses the uncancellable loading dialog before
        // reacting.
        loadingDialog.show()
        LoginBusiness.login(phone, pwd, {
            loadingDialog.dismiss()
            loginSucceed()
        }, {
            loadingDialog.dismiss()
            showToast(it)
        }) {
            loadingDialog.dismiss()
            showToast("该账号登录的设备已达上限，请在其他设备退出后再登录")
        }
    }
}
