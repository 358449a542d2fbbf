/*
 * Base for app modules. Every hook here is empty, so subclasses override only the ones they need.
 * All modules report version 1 (1.0), with no dependencies and nothing to release.
 */
package com.ralbetec.jalnoren.baseservice.template;

import android.content.Context;

import com.ralbetec.jalnoren.base.BBModule;

/**
 * 应用模块：启动时 initSDK，随首页创建和销毁，退出应用时 onExit
 */
public abstract class BaseAppModule extends BBModule<Object> {

    protected final Context context;

    public BaseAppModule(Context context) {
        this.context = context;
    }

    public void initSDK() {
    }

    public void onHomePageCreate() {
    }

    public void onHomePageDestroy() {
    }

    public void onExit() {
    }

    @Override
    public int getVersionCode() {
        return 1;
    }

    @Override
    public String getVersionName() {
        return "1.0";
    }

    @Override
    public String[] listDependencies() {
        return new String[0];
    }

    @Override
    public void release() {
    }
}
