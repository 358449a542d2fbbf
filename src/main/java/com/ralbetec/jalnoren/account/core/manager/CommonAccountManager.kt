/*
 * Gives access to the current common account module through one shared manager held in the
 * companion. getInstance delegates to the template's getImpl, which works from the module name and
 * default module this class supplies. Calling injection registers a module under the shared name,
 * passes it to AccountImpl and sets isAvailable. Modules should be injected before code depends on
 * isAvailable.
 */
package com.ralbetec.jalnoren.account.core.manager

import com.ralbetec.jalnoren.account.base.base.BaseAccountModule
import com.ralbetec.jalnoren.account.core.AccountImpl
import com.ralbetec.jalnoren.account.core.base.BaseCommonAccountModule
import com.ralbetec.jalnoren.account.core.constants.AccountModuleName
import com.ralbetec.jalnoren.base.BBModule
import com.ralbetec.jalnoren.base.ModuleManager
import com.ralbetec.jalnoren.account.base.BaseManagerTemplate

/**
 * Description: <CommonAccountManager><br>
 */
class CommonAccountManager : BaseManagerTemplate<BaseCommonAccountModule>() {

    companion object {
        /**
         * Registration and lookup both use this key, so changing it after injection points later
         * lookups at a different slot.
         */
        @JvmField
        var accountModuleName: String? = AccountModuleName.MODULE_ACCOUNT_COMMON
        @JvmField
        var isAvailable: Boolean = false
        private val manager: CommonAccountManager = CommonAccountManager()

        @JvmStatic
        fun getInstance(): BaseCommonAccountModule {
            return manager.getImpl()
        }

        @JvmStatic
        fun injection(module: BBModule<BaseCommonAccountModule>) {
            ModuleManager.addModule(accountModuleName, module)
            // Reads the module back from ModuleManager rather than using the argument. The `as`
            // cast throws if what is stored there is not a BaseAccountModule.
            AccountImpl.setModule(ModuleManager.getModule(accountModuleName) as BaseAccountModule)
            isAvailable = true
        }
    }

    /**
     * Fallback that keeps getInstance returning a usable module when nothing has been injected.
     */
    override fun getDefaultModule(): BaseCommonAccountModule? {
        return BaseCommonAccountModule.DEFAULT
    }

    override fun getModuleName(): String? {
        return accountModuleName
    }
}
