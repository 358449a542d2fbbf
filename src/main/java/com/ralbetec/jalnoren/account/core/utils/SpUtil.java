/*
 * Singleton access to the private account_sdk preferences file, fetched again through App on each
 * call.
 */
package com.ralbetec.jalnoren.account.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalnoren.app.App;

/**
 * 账号 SDK 的 SharedPreferences
 */
public class SpUtil {

    private static final String SP_NAME = "account_sdk";
    private static final SpUtil instance = new SpUtil();

    public static SpUtil getInstance() {
        return instance;
    }

    private SharedPreferences getSp() {
        return App.get().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * @param isCommit true 时立即写入
     */
    public void putString(String key, String value, boolean isCommit) {
        // commit writes synchronously and blocks the caller; apply queues the write to run in the
        // background.
        SharedPreferences.Editor editor = getSp().edit().putString(key, value);
        if (isCommit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public String getString(String key, String defValue, boolean isCommit) {
        return getSp().getString(key, defValue);
    }
}
