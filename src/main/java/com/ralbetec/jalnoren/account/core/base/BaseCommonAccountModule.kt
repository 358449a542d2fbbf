/*
 * Defines the abstract base for common account modules and a built-in DEFAULT that does nothing:
 * it hands back the default login and user-data objects and ignores every account operation.
 */
package com.ralbetec.jalnoren.account.core.base

import com.ralbetec.jalnoren.account.base.base.BaseAccountModule
import com.ralbetec.jalnoren.account.base.base.BaseLogin
import com.ralbetec.jalnoren.account.base.base.BaseUserData
import com.ralbetec.jalnoren.account.base.interfaces.IUserUpdateStateListener

/**
 * Description: <BaseCommonAccountModule><br>
 */
abstract class BaseCommonAccountModule : BaseAccountModule() {



    /**
     * 用来初始化空的配置
     */
    object DEFAULT : BaseCommonAccountModule() {
        override fun login(): BaseLogin {
            return BaseLogin.DEFAULT
        }

        override fun getUserData(): BaseUserData<*> {
            return BaseUserData.DEFAULT
        }

        override fun clearAccountData() {
        }

        override fun updateAccountData(listener: IUserUpdateStateListener?) {
        }

        override fun initAccountData() {
        }

        override fun submitAccountData() {
        }

        /**
         * Neither callback is ever invoked, so callers waiting on logout or check results get no
         * answer from this module.
         */
        override fun logout(funSuccess: (() -> Unit)?, funFull: ((String?) -> Unit)?) {
        }

        override fun checkAccountData(funSuccess: (() -> Unit)?, funFail: (() -> Unit)?) {
        }

    }
}
