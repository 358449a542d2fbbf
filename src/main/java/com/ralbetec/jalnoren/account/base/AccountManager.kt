/*
 * Forwards each call to the module that AccountImpl.getAccountModule() returns at that moment. The
 * property getter runs again on every access, so a replaced module takes effect at once.
 * @JvmStatic lets Java call these as static methods.
 */
package com.ralbetec.jalnoren.account.base

import com.ralbetec.jalnoren.account.base.base.BaseAccountModule
import com.ralbetec.jalnoren.account.base.base.BaseBabyData
import com.ralbetec.jalnoren.account.base.base.BaseInAppOrderData
import com.ralbetec.jalnoren.account.base.base.BaseLogin
import com.ralbetec.jalnoren.account.base.base.BaseUserData
import com.ralbetec.jalnoren.account.base.base.BaseWindow
import com.ralbetec.jalnoren.account.core.AccountImpl

/**
 * 账号入口，由已注册的账号模块应答，未注册时返回各 DEFAULT
 */
object AccountManager {

    private val module: BaseAccountModule
        get() = AccountImpl.getAccountModule()

    @JvmStatic
    fun getUserData(): BaseUserData<*> = module.getUserData()

    @JvmStatic
    fun login(): BaseLogin = module.login()

    @JvmStatic
    fun getBabyData(): BaseBabyData = module.getBabyData()

    @JvmStatic
    fun getInAppOrderData(): BaseInAppOrderData = module.getInAppOrderData()

    @JvmStatic
    fun getWindow(): BaseWindow = module.getWindow()
}
