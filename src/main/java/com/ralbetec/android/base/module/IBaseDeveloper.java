package com.ralbetec.android.base.module;

import com.ralbetec.android.base.IModule;

/**
 * 开发者模块
 */
public interface IBaseDeveloper extends IModule {

    /**
     * @return true 时即使 debug 也使用正式域名
     */
    boolean releaseConfigDomain();
}
