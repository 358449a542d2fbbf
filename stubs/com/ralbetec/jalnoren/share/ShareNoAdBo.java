/*
 * Stand-in for the ad service's share-to-remove-ads offer, which this program does not hold: with
 * no ads shown there is nothing to offer, so it adds no view.
 */
package com.ralbetec.jalnoren.share;

import android.util.Log;

import com.wiyun.engine.nodes.Node;

public class ShareNoAdBo {

    public void checkUpdate() {
        Log.i("ShareNoAdBo", "no ad offer to update");
    }

    public void addView(Node layer) {
        Log.i("ShareNoAdBo", "no ad offer on " + layer.getClass().getSimpleName());
    }
}
