/*
 * Shows short toasts with the application context, so callers need no activity; toastShort is an
 * alias.
 */
package com.jalnoren.utils;

import android.widget.Toast;

import com.jalnoren.app.App;

public class ToastUtil {

    public static void showToastShort(String msg) {
        Toast.makeText(App.get(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void toastShort(String msg) {
        showToastShort(msg);
    }
}
