/*
 * App-level checks through App.get(), usable only after App.onCreate; international means an exact
 * channel match, and the name is the manifest label.
 */
package com.jalnoren.utils;

import com.jalnoren.app.App;

public class ApkUtil {

    public static final String CHANNEL_INTERNATIONAL = "international";

    /**
     * 国际版由渠道 international 指定
     */
    public static boolean isInternationalApp() {
        return CHANNEL_INTERNATIONAL.equals(App.get().channel);
    }

    public static String getAppName() {
        return App.get().getApplicationInfo().loadLabel(App.get().getPackageManager()).toString();
    }
}
