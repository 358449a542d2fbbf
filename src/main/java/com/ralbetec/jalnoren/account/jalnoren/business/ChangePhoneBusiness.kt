/*
 * Wraps the phone-change steps as callback-style calls: a captcha to the current account, a
 * captcha to a new phone, captcha verification, and the final phone change. Each call first
 * validates its input through AccountCheckUtil. A non-null result there is an error message, which
 * is passed to funFail, and no request is made. Otherwise a fresh presenter sends the request, and
 * its callback's success and fullErrorInfo hooks are mapped to the lambdas, with errMsg passed on
 * failure. No state is kept between calls, so the caller must carry the token and codes from one
 * step to the next.
 */
package com.ralbetec.jalnoren.account.jalnoren.business

import com.ralbetec.android.account.personalcenter.mvp.persent.ModifyPersonalCenterPresenter
import com.ralbetec.android.account.personalcenter.mvp.persent.SmsCodePersonalCenterPresenter
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.ModifyCallback
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.SmsCodeCallback
import com.ralbetec.jalnoren.account.core.utils.AccountCheckUtil
import com.ralbetec.jalnoren.network.bean.ErrorEntity

object ChangePhoneBusiness {
    fun sendAccountCaptcha(funSuccess: (() -> Unit)?, funFail: ((String) -> Unit)?) {
        val smsCodePersonalCenterPresenter = SmsCodePersonalCenterPresenter(null)
        smsCodePersonalCenterPresenter.sendAccountCaptcha(object : SmsCodeCallback() {
            override fun sendSmsSuccess() {
                super.sendSmsSuccess()
                funSuccess?.invoke()
            }

            override fun fullErrorInfo(error: ErrorEntity) {
                super.fullErrorInfo(error)
                funFail?.invoke(error.errMsg)
            }
        })
    }

    fun sendUpdatePhoneCaptcha(phone: String, funSuccess: (() -> Unit)?, funFail: ((String) -> Unit)?) {
        // checkPhone returns null for a valid number and an error message otherwise.
        val checkPhone = AccountCheckUtil.checkPhone(phone)
        if (checkPhone != null) {
            funFail?.invoke(checkPhone)
            return
        }

        val smsCodePersonalCenterPresenter = SmsCodePersonalCenterPresenter(null)
        smsCodePersonalCenterPresenter.sendUpdatePhoneCaptcha(phone, object : SmsCodeCallback() {
            override fun sendSmsSuccess() {
                super.sendSmsSuccess()
                funSuccess?.invoke()
            }

            override fun fullErrorInfo(error: ErrorEntity) {
                super.fullErrorInfo(error)
                funFail?.invoke(error.errMsg)
            }
        })
    }

    fun checkCaptchaNo(captchaNo: String, funSuccess: (() -> Unit)?, funFail: ((String) -> Unit)?) {
        val checkVerifyCode = AccountCheckUtil.checkVerifyCode(captchaNo)
        if (checkVerifyCode != null) {
            funFail?.invoke(checkVerifyCode)
            return
        }

        val smsCodePersonalCenterPresenter = SmsCodePersonalCenterPresenter(null)
        smsCodePersonalCenterPresenter.checkCaptchaNo(captchaNo, object : SmsCodeCallback() {
            // Verification success arrives through smsCheckPass, not sendSmsSuccess.
            override fun smsCheckPass() {
                super.smsCheckPass()
                funSuccess?.invoke()
            }

            override fun fullErrorInfo(error: ErrorEntity) {
                super.fullErrorInfo(error)
                funFail?.invoke(error.errMsg)
            }
        })
    }

    /**
     * Unlike the other calls, both callbacks here are required. The phone is checked only by
     * checkPhoneLength, not checkPhone.
     */
    fun changeAccountPhone(phone: String, code: String, token: String, funSuccess: (String) -> Unit, funFail: (String) -> Unit) {
        val checkPhoneLength = AccountCheckUtil.checkPhoneLength(phone)
        if (checkPhoneLength != null) {
            funFail(checkPhoneLength)
            return
        }

        val checkVerifyCode = AccountCheckUtil.checkVerifyCode(code)
        if (checkVerifyCode != null) {
            funFail(checkVerifyCode)
            return
        }

        val modifyPersonalCenterPresenter = ModifyPersonalCenterPresenter(null)
        // The presenter takes phone, token, code, which is a different order from this method's
        // phone, code, token parameters.
        modifyPersonalCenterPresenter.changeAccountPhone(phone, token, code, object : ModifyCallback() {
            override fun changeAccountPhoneSuccess(phone: String) {
                super.changeAccountPhoneSuccess(phone)
                // The phone passed on is the one reported by the callback, not the input argument.
                funSuccess(phone)
            }

            override fun fullErrorInfo(error: ErrorEntity) {
                super.fullErrorInfo(error)
                funFail(error.errMsg)
            }
        })
    }
}
