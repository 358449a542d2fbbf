/*
 * Stores strings in the private "account_center" preferences through a singleton that is created
 * on the first getInstance() call. getSp() looks up the preferences through App.get() on every
 * call instead of keeping them.
 */
package com.ralbetec.android.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalnoren.app.App;

/**
 * 应用的 SharedPreferences
 */
public class SpUtil {

    private static final String SP_NAME = "account_center";

    private static class SingletonHolder {
        public static final SpUtil instant = new SpUtil();
    }

    public static SpUtil getInstance() {
        return SingletonHolder.instant;
    }

    private SharedPreferences getSp() {
        return App.get().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void set(String key, String value) {
        // apply() writes to disk in the background, but a get() right afterwards already sees the
        // new value.
        getSp().edit().putString(key, value).apply();
    }

    public String get(String key, String def) {
        return getSp().getString(key, def);
    }
}
