package com.ralbetec.jalnoren.ds.base.base

import android.app.Application

/**
 * 默认的空实现，不做任何记录或拦截
 */
internal object DefaultDebugSystem : IDebugSystem {

    /**
     * Widgets are ignored here, like pages and controllers, so nothing is kept or tracked.
     */
    override fun addWidget(widget: BaseWidget) {

    }

    /**
     * 不记录 BasePage 子类页面
     *
     * @param page BasePage 子类页面
     */
    override fun addPage(page: BasePage) {

    }

    /**
     * 不记录 BaseController 子类
     *
     * @param controller BaseController 子类
     */
    override fun addController(controller: BaseController) {

    }

    /**
     * 不拦截页面生命周期回调
     *
     * @param callback 页面生命周期监听回调 [Application.ActivityLifecycleCallbacks]
     * @return 原样返回传入的 [Application.ActivityLifecycleCallbacks]
     */
    override fun conversionActivityLifecycleCallback(callback: Application.ActivityLifecycleCallbacks): Application.ActivityLifecycleCallbacks {
        // The same instance is handed back, so no wrapper sits between the callback and its
        // lifecycle events.
        return callback
    }
}
