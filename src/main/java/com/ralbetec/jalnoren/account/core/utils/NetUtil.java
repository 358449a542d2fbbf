/*
 * Reports whether the system connectivity service sees an active, connected network. It answers
 * false when the service or the network info is missing.
 */
package com.ralbetec.jalnoren.account.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalnoren.app.App;

public class NetUtil {

    /**
     * @return 是否有可用的网络连接
     */
    public static boolean isNetActive() {
        ConnectivityManager manager = (ConnectivityManager) App.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
