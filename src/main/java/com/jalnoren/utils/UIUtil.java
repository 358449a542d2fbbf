/*
 * Device id lookup and main-thread posting. The handler is bound to the main looper once, so tasks
 * posted from any thread run on the UI thread, and postTaskDelay waits delayMillis first.
 */
package com.jalnoren.utils;

import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.jalnoren.app.App;

public class UIUtil {

    /**
     * @return 设备标识，取不到时为 null
     */
    public static String getDsn() {
        return Settings.Secure.getString(App.get().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 在主线程执行
     */
    public static void postTaskSafely(Runnable task) {
        mainHandler.post(task);
    }

    public static void postTaskDelay(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }
}
