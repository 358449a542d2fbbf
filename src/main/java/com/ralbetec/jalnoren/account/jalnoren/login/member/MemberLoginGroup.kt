/*
 * Maps each step of the member login flow to the dialog that shows it, opening every dialog on
 * CommonLoginData.activity. When that activity is null, each method does nothing.
 */
package com.ralbetec.jalnoren.account.jalnoren.login.member

import com.ralbetec.jalnoren.account.jalnoren.interfaces.ILoginDialogGroup
import com.ralbetec.jalnoren.account.jalnoren.login.normal.BindThirdAccountDialog
import com.ralbetec.jalnoren.account.jalnoren.manager.AutoLoginManager
import com.ralbetec.jalnoren.account.jalnoren.repository.CommonLoginData
import com.ralbetec.jalnoren.account.core.bean.jalnoren.ThirdLoginDataBean

/**
 * 宝贝登录组
 */
class MemberLoginGroup:ILoginDialogGroup{
    /**
     * Auto login is handed to AutoLoginManager with the value 1 and four callbacks that forward to
     * CommonLoginData: success, end, cancel and, as the trailing lambda, a switch to SMS login.
     */
    override fun showAutoLogin() {
        CommonLoginData.activity?.let {
            AutoLoginManager.autoLogin(it,1,
                { CommonLoginData.success() }, {  CommonLoginData.onEnd()}, {  CommonLoginData.cancel()}){  CommonLoginData.showSmsLogin()}
        }
    }
    override fun showLogin() {
        CommonLoginData.activity?.let {
            MemberLoginDialog(it).show()
        }
    }

    override fun showSmsLogin() {
        CommonLoginData.activity?.let {
            MemberLoginSmsDialog(it).show()
        }
    }

    override fun showSmsCheck(phone: String) {
        CommonLoginData.activity?.let {
            MemberSmsCheckDialog(it,phone).show()
        }
    }

    override fun showForgetPassword() {
       CommonLoginData.activity?.let {
           MemberForgetPasswordDialog(it).show()
       }
    }

    /**
     * Binding a third-party account reuses BindThirdAccountDialog from the normal login package.
     */
    override fun showThirdBind(data: ThirdLoginDataBean) {
        CommonLoginData.activity?.let {
            BindThirdAccountDialog(it,data).show()
        }
    }
}
