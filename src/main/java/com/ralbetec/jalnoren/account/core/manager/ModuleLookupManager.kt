/*
 * Passes a module name and a default module to BaseManagerTemplate. isAvailable compares by
 * identity, so it is false exactly when getImpl hands back the default instance.
 */
package com.ralbetec.jalnoren.account.core.manager

import com.ralbetec.jalnoren.account.base.BaseManagerTemplate

/**
 * 按名称查找登录模块，未注册时不可用，get() 返回什么都不做的默认模块
 */
open class ModuleLookupManager<T>(private val moduleName: String, private val defaultModule: T) :
    BaseManagerTemplate<T>() {

    fun get(): T = getImpl()

    fun isAvailable(): Boolean = get() !== defaultModule

    override fun getDefaultModule(): T = defaultModule

    override fun getModuleName(): String = moduleName
}
