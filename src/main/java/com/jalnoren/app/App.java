package com.jalnoren.app;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.jalnoren.plugin.paybase.PluginPayBase;
import com.ralbetec.jalnoren.base.ModuleManager;

/**
 * 应用入口，保存自身以便 {@link #get()} 获取；记录前台的页面、渠道和是否为 debug 包
 */
public class App extends Application {

    private static App instance;

    /**
     * 当前在前台的页面
     */
    public Activity curActivity;
    /**
     * 首页，由首页自己设置
     */
    public Activity mainActivity;
    /**
     * manifest 中 meta-data CHANNEL 的值
     */
    public String channel = "";
    public boolean debug;

    public static App get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        debug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        try {
            Bundle metaData = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null && metaData.getString("CHANNEL") != null) {
                channel = metaData.getString("CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        PluginPayBase payBase = new PluginPayBase(this);
        ModuleManager.addModule(payBase.getModuleName(), payBase);
        payBase.initSDK();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                curActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (curActivity == activity) {
                    curActivity = null;
                }
                if (mainActivity == activity) {
                    mainActivity = null;
                }
            }
        });
    }

    public Activity getCurAct() {
        return curActivity;
    }

    public Activity getMainActivity() {
        return mainActivity;
    }
}
