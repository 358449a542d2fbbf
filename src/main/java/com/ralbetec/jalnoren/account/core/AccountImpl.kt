/*
 * Singleton holding the installed account module. getAccountModule substitutes
 * BaseAccountModule.DEFAULT when none is set, while getModule exposes the raw nullable value. Fold
 * changes are forwarded to ScreenFoldManager.
 */
package com.ralbetec.jalnoren.account.core

import com.ralbetec.jalnoren.account.base.base.BaseAccount
import com.ralbetec.jalnoren.account.base.base.BaseAccountModule
import com.ralbetec.jalnoren.account.core.manager.ScreenFoldManager

object AccountImpl : BaseAccount() {

    private var module: BaseAccountModule? = null

    fun getModule(): BaseAccountModule? {
        return module
    }

    fun setModule(module: BaseAccountModule?) {
        this.module = module
    }

    override fun getAccountModule(): BaseAccountModule {
        return module ?: BaseAccountModule.DEFAULT
    }

    override fun onFoldChange(isChangeToPad: Boolean) {
        ScreenFoldManager.forEachFoldChage(isChangeToPad)
    }
}
