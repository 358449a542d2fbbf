/*
 * Sets up process-wide state at start-up and keeps it reachable through a static singleton.
 * onCreate stores the instance first, then reads the debuggable flag and the manifest meta-data.
 * It then configures the account center, registers channel-specific login modules, and initialises
 * account data and the pay module. It also installs a lifecycle callback that keeps curActivity on
 * the last resumed activity, and clears it and mainActivity when they are destroyed.
 */
package com.jalnoren.app;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.jalnoren.plugin.paybase.PluginPayBase;
import com.ralbetec.android.account.base.BBAccountCenter;
import com.ralbetec.jalnoren.account.core.AccountImpl;
import com.ralbetec.jalnoren.account.core.constants.AccountModuleName;
import com.ralbetec.jalnoren.account.jalnoren.CommonAccountHelper;
import com.ralbetec.jalnoren.account.thirdsignin.ThirdSignInStandIn;
import com.ralbetec.jalnoren.base.ModuleManager;

/**
 * 应用入口，保存自身以便 {@link #get()} 获取；记录前台的页面、渠道和是否为 debug 包。
 * 启动时接上账号中心（域名取自 manifest 的 ACCOUNT_HOST）、账号模块、支付模块和 A 钥匙，
 * 渠道为华为或小米时接上该应用商店的账号登录
 */
public class App extends Application {

    public static final String CHANNEL_HUAWEI = "huawei";
    public static final String CHANNEL_XIAOMI = "xiaomi";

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
        // Must come first, because App.get() returns null until this assignment.
        instance = this;
        debug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // Starting from an empty Bundle lets the lookups below fall back to defaults when the
        // meta-data can't be read or is absent.
        Bundle metaData = new Bundle();
        try {
            Bundle manifestData = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (manifestData != null) {
                metaData = manifestData;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Empty rather than null when CHANNEL is missing, so the equals checks here and in ApkUtil
        // compare against a real value.
        channel = metaData.getString("CHANNEL", "");
        String accountHost = metaData.getString("ACCOUNT_HOST");
        BBAccountCenter.getDefault().setDebug(debug).setReleaseHost(accountHost).setDebugHost(accountHost);
        // An exact, case-sensitive match picks at most one store login; any other channel
        // registers neither.
        if (CHANNEL_HUAWEI.equals(channel)) {
            ModuleManager.addModule(AccountModuleName.MODULE_LOGIN_HUAWEI, new ThirdSignInStandIn("HuaWei"));
        } else if (CHANNEL_XIAOMI.equals(channel)) {
            ModuleManager.addModule(AccountModuleName.MODULE_LOGIN_XIAOMI, new ThirdSignInStandIn("XiaoMi"));
        }
        CommonAccountHelper.INSTANCE.init();
        AccountImpl.INSTANCE.getAccountModule().initAccountData();
        PluginPayBase payBase = new PluginPayBase(this);
        ModuleManager.addModule(payBase.getModuleName(), payBase);
        payBase.initSDK();
        KeyChainProxy.frameInit();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Every resume overwrites the field, so it tracks the most recently resumed
                // activity, and a pause leaves it set.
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
                // Clears only when the destroyed activity is still the tracked one, so destroying
                // a background activity keeps the foreground reference.
                if (curActivity == activity) {
                    curActivity = null;
                }
                if (mainActivity == activity) {
                    mainActivity = null;
                }
            }
        });
    }

    /**
     * Null before the first resume or after that activity is destroyed.
     */
    public Activity getCurAct() {
        return curActivity;
    }
}
