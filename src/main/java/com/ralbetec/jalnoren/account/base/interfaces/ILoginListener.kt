/*
 * Abstract login listener in which every lifecycle hook must be implemented, while onChangeConfig
 * is optional and ignored unless overridden.
 */
package com.ralbetec.jalnoren.account.base.interfaces

/**
 * 登录监听：onStart，然后 success 或 cancel，最后 onEnd
 */
abstract class ILoginListener {

    @Retention(AnnotationRetention.RUNTIME)
    annotation class ConfigType

    abstract fun onStart()

    abstract fun success()

    abstract fun cancel()

    abstract fun onEnd()

    /**
     * 默认忽略配置变化
     */
    open fun onChangeConfig(@ConfigType configType: Int, isHide: Boolean) {
    }
}
