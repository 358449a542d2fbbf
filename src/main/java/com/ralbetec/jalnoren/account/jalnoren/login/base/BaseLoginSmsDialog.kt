/*
 * Base for SMS-code login dialogs. sendCode validates the phone, disables the code button and
 * requests a code through sendCaptcha. On success it runs a 60 s countdown that re-enables the
 * button. smsLogin and thirdLogin finish login through LoginBusiness and ThirdAccountBusiness, and
 * the timer is kept so that onStop can cancel it.
 */
package com.ralbetec.jalnoren.account.jalnoren.login.base

import android.content.Context
import android.os.CountDownTimer
import androidx.fragment.app.FragmentActivity
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ISmsCodeCallBack
import com.ralbetec.android.account.personalcenter.mvp.persent.SmsCodePersonalCenterPresenter
import com.ralbetec.jalnoren.account.core.utils.AccountCheckUtil
import com.ralbetec.jalnoren.account.jalnoren.business.LoginBusiness
import com.ralbetec.jalnoren.account.jalnoren.business.ThirdAccountBusiness
import com.ralbetec.jalnoren.account.jalnoren.repository.CommonLoginData
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.SmsCodeCallback
import com.ralbetec.jalnoren.network.bean.ErrorEntity

/**
 * 短信验证码登录：发送验证码后倒计时 60 秒才能重发
 */
abstract class BaseLoginSmsDialog(context: Context) : BaseAccountDialog(context) {

    /**
     * Set only after a send succeeds, so it stays null before then and onStop has nothing to
     * cancel.
     */
    private var countDown: CountDownTimer? = null

    /**
     * 验证码按钮的状态和文字
     */
    abstract fun changeCodeText(isEnabled: Boolean, text: String)

    fun sendCode(phone: String) {
        val errMsg = AccountCheckUtil.checkPhone(phone)
        if (errMsg != null) {
            showToast(errMsg)
            return
        }
        // The button is disabled before the request so repeated taps cannot send twice; a failure
        // re-enables it.
        changeCodeText(false, "60s")
        sendCaptcha(phone, object : SmsCodeCallback() {
            override fun sendSmsSuccess() {
                super.sendSmsSuccess()
                countDown = object : CountDownTimer(60_000, 1_000) {
                    override fun onTick(millisUntilFinished: Long) =
                        changeCodeText(false, "${(millisUntilFinished + 999) / 1000}s")

                    override fun onFinish() = changeCodeText(true, "重新获取")
                }.start()
            }

            override fun fullErrorInfo(error: ErrorEntity) {
                super.fullErrorInfo(error)
                changeCodeText(true, "重新获取")
                showToast(error.errMsg)
            }
        })
    }

    /**
     * Open so subclasses can route the code request elsewhere; by default it asks for a login
     * captcha.
     */
    protected open fun sendCaptcha(phone: String, callBack: ISmsCodeCallBack) {
        SmsCodePersonalCenterPresenter(context).sendLoginCaptcha(phone, callBack)
    }

    fun smsLogin(phone: String, code: String) {
        loadingDialog.show()
        // The safe cast passes null when the stored activity is absent or is not a
        // FragmentActivity.
        LoginBusiness.smsLogin(CommonLoginData.getActivity() as? FragmentActivity, phone, code, {
            loadingDialog.dismiss()
            onSmsLoginSucceed()
        }) {
            loadingDialog.dismiss()
            showToast(it)
        }
    }

    /**
     * Hook letting subclasses replace or extend the default login completion.
     */
    protected open fun onSmsLoginSucceed() = loginSucceed()

    fun thirdLogin() {
        // With no stored activity, third-party login returns without doing anything.
        val activity = CommonLoginData.getActivity() ?: return
        // The third lambda receives authorized third-party data that needs binding and opens the
        // bind dialog with it.
        ThirdAccountBusiness.thirdLogin(activity, { loginSucceed() }, { showToast(it) }) {
            showBindThirdAccountDialog(it)
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops the countdown whenever the dialog stops, so ticks no longer update the button.
        countDown?.cancel()
    }
}
