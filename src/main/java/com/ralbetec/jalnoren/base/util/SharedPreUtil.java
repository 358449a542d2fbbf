/*
 * Reads and writes game progress in the private "game" preferences of the App context. Each write
 * uses apply, so it shows in memory at once and reaches disk later.
 */
package com.ralbetec.jalnoren.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalnoren.app.App;

/**
 * 游戏进度：未保存的整数为 0，未保存的开关为 true
 */
public class SharedPreUtil {

    private static SharedPreferences sp() {
        return App.get().getSharedPreferences("game", Context.MODE_PRIVATE);
    }

    public static int getValueInt(String key) {
        return sp().getInt(key, 0);
    }

    public static void setValue(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static boolean getValueBoolean(String key) {
        // Defaults to true, so a flag such as isFirstUse stays on until something stores false.
        return sp().getBoolean(key, true);
    }

    public static void setValue(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
