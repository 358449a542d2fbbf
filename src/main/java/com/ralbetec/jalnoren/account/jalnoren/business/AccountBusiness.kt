/*
 * Keeps the account state in one place and passes most work on to other business objects.
 * initAccountData records the login state as a baseline. loginStateChange compares the current
 * state with that baseline, starts three async refreshes and notifies AccountCallback only after
 * all three report back. It then updates the analytics user fields and the one-click phone info.
 * initAccountData should run first so the baseline is set.
 */
package com.ralbetec.jalnoren.account.jalnoren.business

import com.ralbetec.android.account.base.bean.VipTypeInfoBean
import com.ralbetec.jalnoren.account.jalnoren.CommonAccountConfig
import com.ralbetec.jalnoren.account.jalnoren.CommonUserData
import com.ralbetec.jalnoren.account.jalnoren.repository.PurchasingRepository
import com.ralbetec.jalnoren.account.jalnoren.repository.RestConfigRepository
import com.ralbetec.jalnoren.account.base.AccountCallback
import com.ralbetec.jalnoren.account.base.interfaces.IUserUpdateStateListener
import com.ralbetec.jalnoren.account.core.manager.ShanyanLoginManager
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager
import com.ralbetec.jalnoren.baseservice.rest.RestTimeHelper
import com.ralbetec.jalnoren.base.proxy.LogUtil

object AccountBusiness {

    /**
     * The last login state seen; loginStateChange compares against it to detect a login or logout,
     * then overwrites it.
     */
    private var oldLoginState = false

    fun getOldLoginState() = oldLoginState

    fun setOldLoginState(oldLoginState: Boolean) {
        this.oldLoginState = oldLoginState
    }

    fun initAccountData() {
        // Without this baseline, the first loginStateChange for a user who is already logged in
        // would compare against false and report a change.
        oldLoginState = CommonUserData.isLogin()
        AccountCallback.onInitAccountData()
        getShanyanPhoneInfo()
    }

    fun clearUserData() {
        LoginBusiness.logout(null, null)
    }

    fun checkAccountData(funSuccess: (() -> Unit)? = null, funFail: (() -> Unit)? = null) {
        CheckUserBusiness.loginAuto(funSuccess, funFail)
    }

    fun updateAccountData(listener: IUserUpdateStateListener? = null) {
        UpdateUserBusiness.updateUserInfo(listener)
    }

    fun submitAccountData() {
        // Rest config is posted only while logged in and only when RestTimeHelper's update flag is
        // set.
        if (CommonUserData.isLogin() && RestTimeHelper.isUpdateRestConfig()) {
            RestConfigRepository.postRestConfig()
        }
    }

    fun loginStateChange(allDataUpdateSuccess: (() -> Unit)? = null) {
        val isLogin = CommonUserData.isLogin() //是否登录
        val isLoginStatusChange = oldLoginState != isLogin //登录状态是否发生改变
        if (isLoginStatusChange) {
            CommonAccountConfig.setLoginHasExpired(false)
            RestTimeHelper.setUpdateRestConfig(false)
        }
        // This counter is shared by the three completion callbacks below. If each calls back once,
        // the count goes 1, 2, 3 and listeners are notified on the third call. If one never calls
        // back, nobody is notified.
        var updateConfigCount = 0 //更新三个配置的完成次数
        val funUpdateConfigCallback = {
            LogUtil.e("funUpdateConfigCallback $updateConfigCount")
            updateConfigCount++
            if (updateConfigCount == 3) { //都走到了才算全部更新完毕
                //状态变化对外回调
                AccountCallback.loginStateChange(isLogin, isLoginStatusChange)
                AccountCallback.onChangeUserData(CommonUserData)
                allDataUpdateSuccess?.invoke()
            }
        }
        PurchasingRepository.updateVipGoodsList {
            funUpdateConfigCallback()
        }
        RestConfigRepository.updateRestConfig { funUpdateConfigCallback() }
        BabyInfoBusiness.updateBabyInfo { funUpdateConfigCallback() }
        loginAiolosAnalysis(isLoginStatusChange)
        getShanyanPhoneInfo()
        // The baseline is stored before the async callbacks finish. The closure has already
        // captured isLogin and isLoginStatusChange, so the later notification still reports the
        // values from this call.
        oldLoginState = isLogin
    }

    /**
     * 闪验 获取手机号信息
     */
    private fun getShanyanPhoneInfo() {
        //没有登录的时候才更新闪验相关信息
        if (!CommonUserData.isLogin()) {
            ShanyanLoginManager.get().getPhoneInfo()
        }
    }

    /**
     * Sets four analytics user fields. When userInfo is null, all four are set to empty strings.
     */
    private fun loginAiolosAnalysis(isLoginStatusChange: Boolean) {
        //用户信息埋点
        //uct——账号类型，4手机号和微信都绑定了
        //pho——手机号
        //pow——主动付费会员(1解锁，0锁定)
        val userInfo = CommonUserData.userInfo
        var uco = ""
        var uct = ""
        var pho = ""
        var pow = ""
        if (userInfo != null) {
            uco = userInfo.phone
            // Binary 0100 gives the string "4".
            uct = 0b0100.toString()   //4手机号和微信都绑定了
            pho = userInfo.phone
            if (!userInfo.vipTypeList.isNullOrEmpty()) {
                val vipTypeInfoBean: VipTypeInfoBean =
                    userInfo.vipTypeList.get(0)
                // "1" only when the first VIP entry has vipType 1 and vipExpiry 0. When the list
                // is null or empty, pow stays empty.
                pow = if (vipTypeInfoBean.vipType == 1 && vipTypeInfoBean.vipExpiry == 0)
                    "1" else "0"
            }
        }
        AiolosAnalysisManager.getInstance().setCS("uco", uco)
        AiolosAnalysisManager.getInstance().setCS("uct", uct)
        AiolosAnalysisManager.getInstance().setCS("pho", pho)
        AiolosAnalysisManager.getInstance().setCS("pow", pow)
    }

}
