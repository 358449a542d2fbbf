/*
 * Stand-in for the ad service's banner, which this program does not hold: it shows no ad and
 * only logs where one was asked for.
 */
package com.ralbetec.jalnoren.ad;

import android.util.Log;

import com.wiyun.engine.nodes.Node;

public class AdBanner {

    public static void show(Node layer, int position, int size) {
        Log.i("AdBanner", "no ad on " + layer.getClass().getSimpleName() + " at " + position + " size " + size);
    }
}
