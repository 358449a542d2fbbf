package com.jalnoren.app;

import android.app.Application;

/**
 * 应用入口，保存自身以便 {@link #get()} 获取
 */
public class App extends Application {

    private static App instance;

    public static App get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
