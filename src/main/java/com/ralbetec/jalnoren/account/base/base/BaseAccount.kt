/*
 * Supplies the account module; the fold-change hook does nothing unless a subclass overrides it.
 */
package com.ralbetec.jalnoren.account.base.base

/**
 * 账号功能模块，持有当前的账号模块
 */
abstract class BaseAccount {

    abstract fun getAccountModule(): BaseAccountModule

    /**
     * 折叠屏切换
     */
    open fun onFoldChange(isChangeToPad: Boolean) {
    }
}
