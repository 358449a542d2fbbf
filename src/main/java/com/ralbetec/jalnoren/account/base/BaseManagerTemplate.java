/*
 * Resolves a module proxy by name through ModuleManager, caches it in impl, and falls back to the
 * subclass's getDefaultModule() when the lookup throws or yields null. Subclasses supply only the
 * module name and the default.
 */
package com.ralbetec.jalnoren.account.base;

import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.base.proxy.LogUtil;

public abstract class BaseManagerTemplate<T> {

    private T impl;//模块代理对象
    private boolean hasInit = false;

    /**
     * 获取模块代理，不存在时返回默认的代理对象
     *
     * @return 模块代理对象
     */
    public T getImpl() {
        if (impl == null && !hasInit) {
            synchronized (this) {
                if(impl != null) return impl;//--防止在锁等待过程中已被初始化

                try {
                    // 根据模块名获取模块代理对象
                    impl = (T) ModuleManager.getModule(getModuleName());
                } catch (Exception e) {
                        e.printStackTrace();
                }
                // Set even when the lookup threw or returned null, so later calls skip the lookup
                // and go straight to the default.
                hasInit = true;
            }
        }

        if (impl == null) {
            if (BBHelper.isDebug()) {
                LogUtil.e("AccountDefault", new Throwable());
            }
            return getDefaultModule();
        }
        return impl;
    }


    public abstract T getDefaultModule();


    public abstract String getModuleName();

}
