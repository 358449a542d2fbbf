/*
 * Supplies the concrete account module by overriding each BaseCommonAccountModule hook with either
 * a shared object or a call into a business or repository object. The data getters hand back
 * singleton objects, so every caller shares their state. login() differs in that it calls
 * CommonLoginData.build() each time it is asked. Action methods pass their nullable callbacks and
 * listener through unchanged to LoginBusiness, AccountBusiness, UpdateUserBusiness or
 * GainCouponRepository. The expiry check is answered by CommonAccountConfig.
 */
package com.ralbetec.jalnoren.account.jalnoren

import com.ralbetec.android.account.base.bean.UserBean
import com.ralbetec.android.account.base.bean.VipTypeInfoBean
import com.ralbetec.jalnoren.account.jalnoren.business.AccountBusiness
import com.ralbetec.jalnoren.account.jalnoren.business.LoginBusiness
import com.ralbetec.jalnoren.account.jalnoren.business.UpdateUserBusiness
import com.ralbetec.jalnoren.account.jalnoren.repository.CommonBabyData
import com.ralbetec.jalnoren.account.jalnoren.repository.CommonInAppOrderData
import com.ralbetec.jalnoren.account.jalnoren.repository.CommonLoginData
import com.ralbetec.jalnoren.account.jalnoren.repository.CommonMemberData
import com.ralbetec.jalnoren.account.jalnoren.repository.CommonWindow
import com.ralbetec.jalnoren.account.jalnoren.repository.GainCouponRepository
import com.ralbetec.jalnoren.account.base.base.BaseBabyData
import com.ralbetec.jalnoren.account.base.base.BaseInAppOrderData
import com.ralbetec.jalnoren.account.base.base.BaseLogin
import com.ralbetec.jalnoren.account.base.base.BaseMemberData
import com.ralbetec.jalnoren.account.base.base.BaseThirdAccount
import com.ralbetec.jalnoren.account.base.base.BaseUserData
import com.ralbetec.jalnoren.account.base.base.BaseWindow
import com.ralbetec.jalnoren.account.base.interfaces.IUserUpdateStateListener
import com.ralbetec.jalnoren.account.core.base.BaseCommonAccountModule

object CommonAccountImpl: BaseCommonAccountModule() {

    /**
     * Goes through build() on every call rather than returning a stored instance.
     */
    override fun login(): BaseLogin {
        return CommonLoginData.build()
    }

    override fun getUserData(): BaseUserData<UserBean> {
        return CommonUserData
    }

    override fun getMemberData(): BaseMemberData<VipTypeInfoBean> {
        return CommonMemberData
    }

    override fun getBabyData(): BaseBabyData {
        return CommonBabyData
    }

    override fun getInAppOrderData(): BaseInAppOrderData {
        return CommonInAppOrderData
    }

    override fun getWindow(): BaseWindow {
        return CommonWindow
    }

    /**
     * Returns the CommonThirdAccount object, which forwards its binding work to
     * ThirdAccountBusiness.
     */
    override fun getThirdAccount(): BaseThirdAccount {
        return CommonThirdAccount
    }

    /**
     * Both callbacks may be null and are handed to LoginBusiness as received.
     */
    override fun logout(funSuccess: (() -> Unit)?, funFull: ((msg: String?) -> Unit)?) {
        LoginBusiness.logout(funSuccess, funFull)
    }

    /**
     * The cleanState flag is passed straight to CommonAccountConfig.isLoginHasExpired, which
     * decides the result.
     */
    override fun isLogHasExpired(cleanState: Boolean): Boolean {
        return CommonAccountConfig.isLoginHasExpired(cleanState)
    }

    override fun initAccountData() {
        AccountBusiness.initAccountData()
    }

    /**
     * Maps to AccountBusiness.clearUserData, whose name differs from this hook's.
     */
    override fun clearAccountData() {
        AccountBusiness.clearUserData()
    }

    override fun submitAccountData() {
        AccountBusiness.submitAccountData()
    }

    override fun checkAccountData(funSuccess: (() -> Unit)?, funFail: (() -> Unit)?) {
        AccountBusiness.checkAccountData(funSuccess, funFail)
    }

    override fun updateAccountData(listener: IUserUpdateStateListener?) {
        UpdateUserBusiness.updateUserInfo(listener)
    }

    /**
     * Coupon gain goes to a repository rather than a business object, with the same nullable
     * success and failure callbacks.
     */
    override fun loadGainCoupon(funSuccess: (() -> Unit)?, funFull: ((msg: String?) -> Unit)?) {
        GainCouponRepository.gainCoupon(funSuccess, funFull)
    }
}
