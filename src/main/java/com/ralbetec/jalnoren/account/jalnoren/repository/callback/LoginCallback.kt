/*
 * Handles a login in two stages: store the shared user info and start the account refresh, then
 * call the allDataUpdateSuccess hook when the refresh finishes.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository.callback

import com.ralbetec.android.account.base.bean.UserBean
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ILoginCallBack
import com.ralbetec.jalnoren.account.core.bean.jalnoren.UserInfoBean
import com.ralbetec.jalnoren.account.jalnoren.business.AccountBusiness
import com.ralbetec.jalnoren.account.jalnoren.manager.LogManager
import com.ralbetec.jalnoren.account.jalnoren.repository.AccountRepository

/**
 * 登录成功后共享登录信息，更新账号的全部数据，完成后回调 allDataUpdateSuccess
 */
open class LoginCallback : CommonCallback(), ILoginCallBack {

    override fun loginSuccess(userBean: UserBean) {
        LogManager.logCallback("loginSuccess ${userBean.accountID}")
        // Saved before the state change is announced, so work started by it can read the new user.
        AccountRepository.saveUserInfo(UserInfoBean(userBean.accountID, userBean.shareSignType, userBean.shareSign))
        AccountBusiness.loginStateChange { allDataUpdateSuccess(userBean) }
    }

    open fun allDataUpdateSuccess(userBean: UserBean) {
        LogManager.logCallback("allDataUpdateSuccess ${userBean.accountID}")
    }

    /**
     * This default only logs; a caller that needs phone binding must override it.
     */
    override fun needBindPhone() {
        LogManager.logCallback("needBindPhone")
    }
}
