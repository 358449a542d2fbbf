/*
 * Checks how the account module is wired. CommonAccountManager.injection registers a module, after
 * which ModuleManager, AccountImpl and AccountManager all return it; with no module, every
 * AccountManager answer is the shared DEFAULT object. The Module wrapper and the stub account
 * module exist only to be injected. tearDown clears AccountImpl's module so later tests start
 * without one. The last test shows that BaseManagerTemplate keeps the answer of its first lookup,
 * so a module registered later reaches only templates created afterwards.
 */
package com.ralbetec.jalnoren.account.base

import com.ralbetec.jalnoren.account.base.base.BaseInAppOrderData
import com.ralbetec.jalnoren.account.base.base.BaseLogin
import com.ralbetec.jalnoren.account.base.base.BaseUserData
import com.ralbetec.jalnoren.account.base.base.BaseWindow
import com.ralbetec.jalnoren.account.base.interfaces.IUserUpdateStateListener
import com.ralbetec.jalnoren.account.core.AccountImpl
import com.ralbetec.jalnoren.account.core.base.BaseCommonAccountModule
import com.ralbetec.jalnoren.account.core.manager.CommonAccountManager
import com.ralbetec.jalnoren.base.BBModule
import com.ralbetec.jalnoren.base.ModuleManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountModuleFrameworkTest {

    /**
     * A minimal BBModule that returns the wrapped impl. Its version, name and dependency values
     * are fixed, and no test here checks them.
     */
    private class Module<T>(private val impl: T) : BBModule<T>() {
        override fun getModuleImpl() = impl
        override fun getVersionCode() = 1
        override fun getVersionName() = "1"
        override fun getModuleName() = "test"
        override fun desc(): String? = null
        override fun listDependencies() = arrayOf<String>()
        override fun release() {}
    }

    /**
     * A distinct window instance, so assertSame can tell the injected module's window apart from
     * BaseWindow.DEFAULT.
     */
    private val window = object : BaseWindow() {}

    /**
     * An account module whose data calls return the shared defaults and whose actions do nothing.
     * Only its identity and its window are checked.
     */
    private val module = object : BaseCommonAccountModule() {
        override fun getWindow() = window
        override fun getUserData(): BaseUserData<*> = BaseUserData.DEFAULT
        override fun login(): BaseLogin = BaseLogin.DEFAULT
        override fun initAccountData() {}
        override fun submitAccountData() {}
        override fun clearAccountData() {}
        override fun checkAccountData(funSuccess: (() -> Unit)?, funFail: (() -> Unit)?) {}
        override fun updateAccountData(listener: IUserUpdateStateListener?) {}
        override fun logout(funSuccess: (() -> Unit)?, funFull: ((String?) -> Unit)?) {}
    }

    @After
    fun tearDown() {
        // AccountImpl keeps its module between tests, so it is reset here.
        AccountImpl.setModule(null)
    }

    @Test
    fun injectedModuleAnswersThroughAccountManagerAndAccountImpl() {
        // Injection is expected to register the module under the name commonAccount and also in
        // AccountImpl.
        CommonAccountManager.injection(Module<BaseCommonAccountModule>(module))

        assertTrue(CommonAccountManager.isAvailable)
        assertSame(module, ModuleManager.getModule("commonAccount"))
        assertSame(module, AccountImpl.getModule())
        assertSame(module, AccountImpl.getAccountModule())
        assertSame(window, AccountManager.getWindow())
    }

    @Test
    fun withoutModuleEveryAnswerIsDefault() {
        AccountImpl.setModule(null)

        assertSame(BaseUserData.DEFAULT, AccountManager.getUserData())
        assertFalse(AccountManager.getUserData().isLogin())
        assertEquals("", AccountManager.getUserData().loginInfoJson)
        // The default login builder returns itself from each setter, so a chain of calls still
        // ends on BaseLogin.DEFAULT.
        assertSame(BaseLogin.DEFAULT, AccountManager.login().setStyle(2).setListener(null))
        assertSame(BaseInAppOrderData.DEFAULT, AccountManager.getInAppOrderData())
        assertSame(null, AccountManager.getBabyData().getBabyInfo())
        assertSame(BaseWindow.DEFAULT, AccountManager.getWindow())
    }

    @Test
    fun templateLooksModuleUpOnceThenKeepsDefault() {
        class Template : BaseManagerTemplate<String>() {
            override fun getDefaultModule() = "default"
            override fun getModuleName() = "lateModule"
        }
        // The first lookup happens while no lateModule is registered, so the template falls back
        // to its default.
        val early = Template()
        assertEquals("default", early.impl)

        ModuleManager.addModule("lateModule", Module("registered"))
        // Registering the module afterwards does not change a template that has already done its
        // lookup.
        assertEquals("default", early.impl)
        // A template created after registration finds the registered module.
        assertEquals("registered", Template().impl)
    }
}
