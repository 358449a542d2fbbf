/*
 * Answers two debug questions from the App singleton, each false when App.get returns null: the
 * app's own debug field, and the installed package's debuggable flag.
 */
package com.ralbetec.jalnoren.base;

import android.content.pm.ApplicationInfo;

import com.jalnoren.app.App;

/**
 * 应用环境
 */
public class BBHelper {

    /**
     * @return 应用是否为 debug 包
     */
    public static boolean isDebug() {
        App app = App.get();
        return app != null && app.debug;
    }

    /**
     * @return 安装包是否可调试
     */
    public static boolean isDebugApp() {
        App app = App.get();
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
