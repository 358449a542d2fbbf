/*
 * Reads strings from the private preferences file "app"; defValue comes back when the key is
 * missing.
 */
package com.jalnoren.utils;

import android.content.Context;

import com.jalnoren.app.App;

/**
 * 应用的 SharedPreferences
 */
public class SpUtil {

    public static final String SP_NAME = "app";

    public static String getString(String key, String defValue) {
        return App.get().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
