package com.jalnoren.utils;

import android.provider.Settings;

import com.jalnoren.app.App;

public class UIUtil {

    /**
     * @return 设备标识，取不到时为 null
     */
    public static String getDsn() {
        return Settings.Secure.getString(App.get().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
