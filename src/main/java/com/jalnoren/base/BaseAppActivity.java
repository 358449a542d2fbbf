/*
 * Fixes the start-up order for subclass activities: the view from initContentView is set first,
 * then initView and initListener run, so both can look up views.
 */
package com.jalnoren.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * 页面基类：依次 initContentView、initView、initListener
 */
public abstract class BaseAppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initContentView());
        initView();
        initListener();
    }

    protected abstract View initContentView();

    protected abstract void initView();

    protected abstract void initListener();
}
