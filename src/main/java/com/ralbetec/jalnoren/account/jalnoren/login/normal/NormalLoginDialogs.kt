/*
 * Plain-styled login dialogs that reuse the Hqy dialogs unchanged, plus three flows built on SMS
 * codes. Two of them extend the member SMS dialog and change only what happens around its login:
 * one fixes the target phone, and one binds a third-party account after the login. The
 * forgot-password dialog sits on BaseLoginSmsDialog with its own layout. It sends a reset captcha
 * through the base sendCode, checks the inputs locally, and then asks the presenter to reset the
 * password. Cancel and a successful reset both end in showLogin.
 */
package com.ralbetec.jalnoren.account.jalnoren.login.normal

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ISmsCodeCallBack
import com.ralbetec.android.account.personalcenter.mvp.persent.ModifyPersonalCenterPresenter
import com.ralbetec.android.account.personalcenter.mvp.persent.SmsCodePersonalCenterPresenter
import com.ralbetec.jalnoren.account.core.bean.jalnoren.ThirdLoginDataBean
import com.ralbetec.jalnoren.account.core.utils.AccountCheckUtil
import com.ralbetec.jalnoren.account.core.utils.CommonUtil
import com.ralbetec.jalnoren.account.jalnoren.R
import com.ralbetec.jalnoren.account.jalnoren.business.ThirdAccountBusiness
import com.ralbetec.jalnoren.account.jalnoren.login.base.BaseLoginSmsDialog
import com.ralbetec.jalnoren.account.jalnoren.login.hqy.HqyLoginDialog
import com.ralbetec.jalnoren.account.jalnoren.login.hqymember.HqyMemberLoginSmsDialog
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.ModifyCallback
import com.ralbetec.jalnoren.network.bean.ErrorEntity

/**
 * 普通样式的密码登录
 */
class LoginDialog(context: Context) : HqyLoginDialog(context)

/**
 * 普通样式的验证码登录
 */
class LoginSmsDialog(context: Context) : HqyMemberLoginSmsDialog(context)

/**
 * 给指定手机号发验证码并登录
 */
open class SmsCheckDialog(context: Context, private val phone: String) : HqyMemberLoginSmsDialog(context) {

    /**
     * Runs after the base setup, so the preset number is written last; disabling the field keeps
     * the code and the login tied to that number.
     */
    override fun initViews() {
        super.initViews()
        findViewById<EditText>(R.id.et_phone).apply {
            setText(phone)
            isEnabled = false
        }
    }
}

/**
 * 用手机验证码登录，再绑定已授权的三方账号；绑定失败时账号仍已登录
 */
open class BindThirdAccountDialog(context: Context, private val data: ThirdLoginDataBean) :
    HqyMemberLoginSmsDialog(context) {

    override fun initViews() {
        super.initViews()
        // Hiding the password entry leaves the SMS login, and so the bind in onSmsLoginSucceed, as
        // the only way through this dialog.
        findViewById<View>(R.id.tv_pwd_login).visibility = View.GONE
    }

    override fun onSmsLoginSucceed() {
        // Both outcomes end in loginSucceed because the SMS login has already succeeded; a failed
        // bind only adds a toast with its message first.
        ThirdAccountBusiness.bindThirdAccount(data, { loginSucceed() }) {
            showToast(it)
            loginSucceed()
        }
    }
}

/**
 * 忘记密码：用手机验证码重设密码，完成或取消后回到密码登录
 */
open class ForgetPasswordDialog(context: Context) : BaseLoginSmsDialog(context), View.OnClickListener {

    /**
     * Flag read by the base class, set at construction.
     */
    init {
        isPasswordDialog = true
    }

    override fun setContentViewResID(): Int = R.layout.account_dialog_forget_password

    override fun initViews() {
        // One listener serves all three views; onClick tells them apart by id, and any id other
        // than send and confirm counts as cancel.
        for (id in intArrayOf(R.id.tv_sendverify, R.id.tv_confirm, R.id.tv_cancel)) {
            findViewById<View>(id).setOnClickListener(this)
        }
    }

    /**
     * Base hook for the send-code button's state and label, pointed at this layout's own
     * tv_sendverify.
     */
    override fun changeCodeText(isEnabled: Boolean, text: String) {
        findViewById<TextView>(R.id.tv_sendverify).apply {
            this.isEnabled = isEnabled
            this.text = text
        }
    }

    /**
     * Asks for the reset-password captcha instead of a login captcha; the base supplies the
     * callback.
     */
    override fun sendCaptcha(phone: String, callBack: ISmsCodeCallBack) {
        SmsCodePersonalCenterPresenter(context).sendResetPasswordCaptcha(phone, callBack)
    }

    private fun text(id: Int) = findViewById<EditText>(id).text.toString()

    override fun onClick(v: View) {
        // Drops a quick repeated tap so a second code or reset request is not sent.
        if (CommonUtil.isFastDoubleClick()) {
            return
        }
        when (v.id) {
            R.id.tv_sendverify -> sendCode(text(R.id.et_phone))
            R.id.tv_confirm -> resetPassword(text(R.id.et_phone), text(R.id.et_verify), text(R.id.et_password))
            else -> showLogin()
        }
    }

    private fun resetPassword(phone: String, code: String, password: String) {
        // Elvis chaining checks the password only when phone and code pass, so with a bad code and
        // a bad password only the code message shows.
        val errMsg = AccountCheckUtil.checkPhoneAndCode(phone, code) ?: AccountCheckUtil.checkPassword(password)
        if (errMsg != null) {
            showToast(errMsg)
            return
        }
        ModifyPersonalCenterPresenter(context).resetPassword(phone, code, password, object : ModifyCallback() {
            override fun resetPasswordSuccess() {
                super.resetPasswordSuccess()
                showToast("密码已重置，请重新登录")
                // Back to password login, so the user signs in with the new password.
                showLogin()
            }

            override fun fullErrorInfo(error: ErrorEntity) {
                super.fullErrorInfo(error)
                // The dialog stays open with the server message so the user can correct and retry.
                showToast(error.errMsg)
            }
        })
    }
}
