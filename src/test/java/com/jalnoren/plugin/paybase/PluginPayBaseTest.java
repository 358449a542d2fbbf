/*
 * Checks that PluginPayBase reads its app id from manifest meta-data in initSDK, and that the HTTP
 * config is built by the first pay and then shared. The meta-data is written into Robolectric's
 * package info before the plugin is built. setServerMode then changes that shared config in place,
 * which is why the later assertions read the same instance.
 */
package com.jalnoren.plugin.paybase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.jalnoren.app.App;
import com.ralbetec.jalnoren.pay.http.JalnoRenPayHttpApi;
import com.ralbetec.jalnoren.pay.http.PayBean;
import com.ralbetec.jalnoren.pay.http.PayHttpConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginPayBaseTest {

    @Test
    public void initFromManifestAndTheHttpConfigBuiltOnceWithItsServerMode() {
        PackageInfo info = shadowOf(App.get().getPackageManager()).getInternalMutablePackageInfo(App.get().getPackageName());
        // The "str:" prefix is expected to be dropped, leaving only the id in the pay config.
        info.applicationInfo.metaData.putString("and_xiaomi_app_id_sdk_id", "str:2882303761");
        PluginPayBase payBase = new PluginPayBase(App.get());
        // onExit is called before initSDK, so the assertions show that initSDK builds the config
        // even after an exit.
        payBase.onExit();
        payBase.initSDK();
        assertEquals("2882303761", JalnoRenPayHttpApi.getPayConfig().getXiaomiAppId());
        assertTrue(JalnoRenPayHttpApi.getPayConfig().isEnableOppoLoginMode());

        payBase.setServerMode(3);
        payBase.pay(new PayBean("a", "b", "1"), new NoPay());
        PayHttpConfig config = JalnoRenPayHttpApi.getHttpConfig();
        assertEquals(3, config.getServerMode());
        payBase.getPayChannel(false, channels -> { });
        // getPayChannel reuses the config that pay created instead of building a new one.
        assertSame(config, JalnoRenPayHttpApi.getHttpConfig());
        payBase.setServerMode(5);
        // A mode set after creation is seen on that same config object.
        assertEquals(5, config.getServerMode());
    }

    static class NoPay implements com.ralbetec.jalnoren.pay.http.IPayCallback {
        @Override
        public void onPaySuccess(PayBean payBean) {
        }

        @Override
        public void onPayFail(PayBean payBean, String msg) {
        }
    }
}
