/*
 * Opens the dialogs of the password login flow on the activity held in CommonLoginData, one dialog
 * per ILoginDialogGroup method. Every method does nothing when that activity is null.
 */
package com.ralbetec.jalnoren.account.jalnoren.login.normal

import com.ralbetec.jalnoren.account.jalnoren.interfaces.ILoginDialogGroup
import com.ralbetec.jalnoren.account.jalnoren.manager.AutoLoginManager
import com.ralbetec.jalnoren.account.jalnoren.repository.CommonLoginData
import com.ralbetec.jalnoren.account.core.bean.jalnoren.ThirdLoginDataBean

/**
 * @Description: 账号密码登录时弹窗管理类
 */
class NormalLoginGroup : ILoginDialogGroup {
    /**显示登录页*/
    override fun showLogin() {
        // run makes the activity the receiver, so this is the Context handed to each dialog.
        CommonLoginData.activity?.run {
            LoginDialog(this).show()
        }
    }
    /**显示三方账户绑定确认弹窗*/
    override fun showThirdBind(data: ThirdLoginDataBean) {
        CommonLoginData.activity?.run {
            BindThirdAccountDialog(this, data).show()
        }
    }
    /**显示自动登录弹窗*/
    override fun showAutoLogin() {
        CommonLoginData.activity?.run {
            // Auto-login is handed to AutoLoginManager along with CommonLoginData function
            // references, so its success, end, cancel and switch-to-SMS outcomes all come back
            // through CommonLoginData.
            AutoLoginManager.autoLogin(
                this,
                1,
                CommonLoginData::success,
                CommonLoginData::onEnd,
                CommonLoginData::cancel,
                CommonLoginData::showSmsLogin
            )
        }
    }
    /**显示短信登录页*/
    override fun showSmsLogin() {
        CommonLoginData.activity?.run {
            LoginSmsDialog(this).show()
        }
    }
    /**显示短信验证码校验页面*/
    override fun showSmsCheck(phone: String) {
        CommonLoginData.activity?.run {
            SmsCheckDialog(this, phone).show()
        }
    }
    /**显示忘记密码修改界面*/
    override fun showForgetPassword() {
        CommonLoginData.activity?.run {
            ForgetPasswordDialog(this).show()
        }
    }
}
