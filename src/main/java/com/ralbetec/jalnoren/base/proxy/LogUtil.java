/*
 * Error-level logging to Android Log, with a fixed default tag.
 */
package com.ralbetec.jalnoren.base.proxy;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, Throwable throwable) {
        // The message is empty; the log line carries the throwable's stack trace.
        Log.e(tag, "", throwable);
    }
}
