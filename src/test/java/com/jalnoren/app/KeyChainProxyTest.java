/*
 * Robolectric tests for KeyChainProxy. They cover plain put, get and remove, per-platform keys
 * stored under a platform prefix, and a closed sharing switch under which writes are not kept.
 */
package com.jalnoren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.jalnoren.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyChainProxyTest {

    private final KeyChainProxy proxy = KeyChainProxy.get();

    @Test
    public void putGetRemoveAndThePlatformPrefixes() {
        KeyChainProxy.frameInit();
        assertTrue(proxy.isAKeyChainUsable());

        proxy.putExtra("name", "Mi");
        assertEquals("Mi", proxy.getExtra("name", "none"));
        proxy.removeKey("name");
        assertEquals("none", proxy.getExtra("name", "none"));

        proxy.platformPutExtra("level", "3", KeyChainProxy.PLATFORM_GAME_2D);
        proxy.platformPutExtra("level", "7", KeyChainProxy.PLATFORM_WEB);
        // A game-2D write can be read through plain getExtra under the 2dgame- prefix, and the app
        // platform sees neither the web value nor the game value.
        assertEquals("3", proxy.getExtra("2dgame-level", ""));
        assertEquals("7", proxy.platformGetExtra("level", "", KeyChainProxy.PLATFORM_WEB));
        assertEquals("", proxy.platformGetExtra("level", "", KeyChainProxy.PLATFORM_APP));
        assertTrue(proxy.getAllData().contains("\"web-level\":\"7\""));
        proxy.platformRemoveKey("level", KeyChainProxy.PLATFORM_WEB);
        assertEquals("", proxy.getExtra("web-level", ""));
    }

    @Test
    public void closedSwitchKeepsNothing() {
        // The switch is committed before frameInit, so initialisation reads it as closed.
        App.get().getSharedPreferences(SpUtil.SP_NAME, Context.MODE_PRIVATE).edit()
                .putString("sharedspace_state_switch", "0").commit();
        KeyChainProxy.frameInit();

        proxy.putExtra("closed", "yes");
        assertEquals("default", proxy.getExtra("closed", "default"));
    }
}
