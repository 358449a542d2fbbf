/*
 * Puts the personal-center presenters behind callback-style entry points for password, SMS and
 * token login, and for logout. Each login method checks its input first. On bad input it reports a
 * message through funFail and never builds a presenter. Valid input reaches the presenter together
 * with a callback object that routes the result to the caller's lambdas.
 */
package com.ralbetec.jalnoren.account.jalnoren.business

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.ralbetec.android.account.personalcenter.mvp.persent.LoginPersonalCenterPresenter
import com.ralbetec.android.account.personalcenter.mvp.persent.LogoutPersonalCenterPresenter
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.LogoutCallback
import com.ralbetec.jalnoren.account.core.utils.AccountCheckUtil
import com.ralbetec.jalnoren.network.bean.ErrorEntity

object LoginBusiness {


    fun login(
        phone: String,
        password: String,
        funSuccess: () -> Unit,
        funFail: (String) -> Unit,
        funEquipmentLimit: () -> Unit
    ) {

        // check returns a message for invalid input, or null when phone and password pass. A
        // non-null message ends the call here.
        val errMsg = AccountCheckUtil.check(phone, password)
        if (errMsg != null) {
            funFail.invoke(errMsg)
            return
        }

        LoginPersonalCenterPresenter(null).loginByPwdOrSms(
            phone,
            password,
            "",
            LoginWithPasswordCallback(
                funSuccess,
                funFail,
                funEquipmentLimit
            )
        )
    }

    fun smsLogin(
        fragmentActivity: FragmentActivity?, phone: String, code: String,
        funSuccess: () -> Unit,
        funFail: (String) -> Unit
    ) {

        val errMsg = AccountCheckUtil.checkPhoneAndCode(phone, code)
        if (errMsg != null) {
            funFail.invoke(errMsg)
            return
        }

        // Unlike the other entry points, this presenter is built with the caller's activity, which
        // may be null.
        val presenter = LoginPersonalCenterPresenter(fragmentActivity)
        presenter.phoneLoginOrRegister(phone, code, SmsLoginCallback(funSuccess, funFail))
    }

    fun autoLogin(
        token: String, funSuccess: () -> Unit,
        funFail: (Boolean, String) -> Unit
    ) {
        if (TextUtils.isEmpty(token)) {
            // The false flag comes from this local check. Results from the presenter reach funFail
            // through AutoLoginCallback instead.
            funFail.invoke(false, "Token为空")
            return
        }

        val presenter = LoginPersonalCenterPresenter(null)
        presenter.openOne235Login(token, 0, null, AutoLoginCallback(funSuccess, funFail))
    }

    fun logout(
        funSuccess: (() -> Unit)?, funFull: ((String) -> Unit)?
    ) {
        val presenter = LogoutPersonalCenterPresenter(null)
        // Both lambdas are nullable, so a caller can log out and ignore the outcome. Each override
        // runs its super call before notifying the caller.
        presenter.logout(object : LogoutCallback() {


            override fun logoutSuccess() {
                super.logoutSuccess()
                funSuccess?.invoke()
            }

            override fun fullErrorInfo(error: ErrorEntity) {
                super.fullErrorInfo(error)
                funFull?.invoke(error.errMsg)
            }
        })
    }

}
