/*
 * Checks whether a user session exists, and either verifies it through the personal-center
 * presenter or tries to restore a login shared through local storage. loginAuto is the entry
 * point: with a session it hands both lambdas to LoginAutoCallback, and without one it runs
 * synLoginStatus and then reports failure. synLoginStatus reads a stored UserInfoBean, signs in
 * with its account id, sign type and sign, and then blanks the stored entry. Login-state analytics
 * are sent on success, on error and when nothing is stored.
 */
package com.ralbetec.jalnoren.account.jalnoren.business

import android.text.TextUtils
import com.ralbetec.android.account.base.bean.UserBean
import com.ralbetec.android.account.personalcenter.mvp.persent.LoginPersonalCenterPresenter
import com.ralbetec.jalnoren.account.jalnoren.CommonUserData
import com.ralbetec.jalnoren.account.jalnoren.analysis.LoginAnalytics
import com.ralbetec.jalnoren.account.jalnoren.manager.LogManager
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.LoginCallback
import com.ralbetec.jalnoren.account.jalnoren.repository.storage.DataStorage
import com.ralbetec.jalnoren.account.core.bean.jalnoren.UserInfoBean
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.network.bean.ErrorEntity

object CheckUserBusiness {

    /**
     * 检查账号
     */
    fun loginAuto(funSuccess: (() -> Unit)? = null, funFail: (() -> Unit)? = null) {
        // Without a session, funFail fires right after the restore attempt. The callbacks given to
        // loginShareSign never call funSuccess or funFail, so a restored login is not reported
        // back to this caller.
        if (!CommonUserData.isLogin()) {
            synLoginStatus()
            funFail?.invoke()
            return
        }
        LoginPersonalCenterPresenter(null).loginAuto(
            LoginAutoCallback(
                funSuccess,
                funFail
            )
        )
    }

    /**
     * Restores a login shared through local storage, then clears the stored data.
     */
    private fun synLoginStatus() {
        LogManager.log("synLoginStatus1")
        DataStorage.initData()
        var json = DataStorage.readData("0001")
        LogManager.log("synLoginStatus json empty:${TextUtils.isEmpty(json)}")
        var bean: UserInfoBean? = null
        // Empty stored JSON leaves bean null, so the else branch only sends analytics and the
        // stored entry is left untouched.
        if (!TextUtils.isEmpty(json)) {
            bean = JsonUtil.fromJson(json, UserInfoBean::class.java)
        }
        if (bean != null) {
            LogManager.log("synLoginStatus loginShareSign")
            LoginPersonalCenterPresenter(null).loginShareSign(
                bean.getAccount_id(),
                bean.getAccount_sign_type(),
                bean.getAccount_sign(),
                object : LoginCallback() {
                    override fun allDataUpdateSuccess(userBean: UserBean) {
                        super.allDataUpdateSuccess(userBean)
                        LoginAnalytics.sendAccountLoginState()
                        LogManager.log("synLoginStatus loginSuccess")
                    }

                    override fun fullErrorInfo(error: ErrorEntity) {
                        super.fullErrorInfo(error)
                        LoginAnalytics.sendAccountLoginState()
                        LogManager.log("synLoginStatus fullErrorInfo")
                    }
                })
            // The entry is blanked right after the sign-in call is made, not inside the callbacks,
            // so the shared data is dropped whether that sign-in succeeds or fails.
            DataStorage.writeData("0001", "")
        } else {
            LoginAnalytics.sendAccountLoginState()
        }
    }
}
