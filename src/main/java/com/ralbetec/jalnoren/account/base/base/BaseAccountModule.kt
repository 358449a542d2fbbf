/*
 * Defines what an account module must provide. It covers the account-data steps (init, submit,
 * clear, check, manual update) and logout. It also gives accessors for user, login, member, baby,
 * in-app order, window and third-party-login helpers. Most optional accessors fall back to a
 * helper's DEFAULT object, so callers get a non-null object even when a module overrides nothing.
 * getAccountModule is the exception and returns null.
 */
package com.ralbetec.jalnoren.account.base.base

import com.ralbetec.jalnoren.account.base.interfaces.IUserUpdateStateListener

abstract class BaseAccountModule {
    /**
     * 初始化账户数据
     */
    abstract fun initAccountData()

    /**
     * 提交账户数据
     */
    abstract fun submitAccountData()

    /**
     * 清除账户数据
     */
    abstract fun clearAccountData()

    /**
     * 校验账户数据
     * @param funSuccess 校验成功回调
     * @param funFail 校验失败回调
     */
    abstract fun checkAccountData(funSuccess: (() -> Unit)?, funFail: (() -> Unit)?)

    /**
     * 手动更新账户信息
     * @param listener 数据更新监听器
     */
    abstract fun updateAccountData(listener: IUserUpdateStateListener?)

    /**
     * 退出登录
     * @param funSuccess 退出登录成功回调
     * @param funFull 退出登录失败回调
     */
    abstract fun logout(funSuccess: (() -> Unit)?, funFull: ((message: String?) -> Unit)?)

    /**
     * Without an override, callers receive BaseMemberData.DEFAULT rather than null, so they can
     * call into it unconditionally.
     */
    open fun getMemberData(): BaseMemberData<*> = BaseMemberData.DEFAULT

    /**
     * 获取用户的相关数据相关函数
     */
    abstract fun getUserData(): BaseUserData<*>

    /**
     * 获取登录相关数据
     */
    abstract fun login(): BaseLogin

    /**
     * 获取宝宝的相关数据相关函数
     */
    open fun getBabyData(): BaseBabyData = BaseBabyData.DEFAULT

    /**
     * 获取InAppOrder的相关数据相关函数
     */
    open fun getInAppOrderData(): BaseInAppOrderData = BaseInAppOrderData.DEFAULT

    /**
     * 获取弹窗相关函数
     */
    open fun getWindow(): BaseWindow = BaseWindow.DEFAULT

    /**
     * 获取三方登录
     */
    open fun getThirdAccount(): BaseThirdAccount = BaseThirdAccount.DEFAULT

    /**
     * 获取账户功能模块，默认为空
     */
    open fun getAccountModule(): BaseAccount? {
        return null
    }

    open fun isUpdateUserInfo(): Boolean {
        return false
    }

    open fun updateUserInfoVar(isUpdate: Boolean) {
    }

    /**
     * The base version ignores cleanState and always reports no expiry; the flag only has meaning
     * in overrides.
     */
    open fun isLogHasExpired(cleanState: Boolean): Boolean {
        return false
    }

    open fun loadGainCoupon(funSuccess: (() -> Unit)?, funFull: ((message: String?) -> Unit)?) {

    }

    /**
     * Convenience overloads pass null for every callback, so the caller gets no success or failure
     * notice, and implementations must accept null callbacks.
     */
    fun checkAccountData() {
        checkAccountData(null, null)
    }

    fun updateAccountData() {
        updateAccountData(null)
    }

    fun logout() {
        logout(null, null)
    }

    fun loadGainCoupon() {
        loadGainCoupon(null, null)
    }

    /**
     * Fallback module for when no real one is installed. Every operation is a no-op that never
     * invokes its callbacks, and the data accessors return the helpers' own DEFAULT objects.
     */
    object DEFAULT: BaseAccountModule() {
        override fun initAccountData() {
        }

        override fun submitAccountData() {
        }

        override fun clearAccountData() {
        }

        override fun checkAccountData(funSuccess: (() -> Unit)?, funFail: (() -> Unit)?) {
        }

        override fun getUserData(): BaseUserData<*> = BaseUserData.DEFAULT

        override fun login(): BaseLogin = BaseLogin.DEFAULT

        override fun updateAccountData(listener: IUserUpdateStateListener?) {
        }

        override fun logout(funSuccess: (() -> Unit)?, funFull: ((message: String?) -> Unit)?) {
        }
    }
}
