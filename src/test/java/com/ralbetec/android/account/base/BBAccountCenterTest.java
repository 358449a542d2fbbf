/*
 * Tests BBAccountCenter's choice of host and how it persists user and baby data. Hosts and user
 * data are written through SpUtil, so a new BBAccountCenterImpl, or a BBAccountCenter built by
 * reflection, reads back what the earlier instance stored. The default center is shared across
 * tests, so each test that turns debug on resets it in finally.
 */
package com.ralbetec.android.account.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;

import com.jalnoren.app.App;

import com.ralbetec.android.account.base.bean.BabyInfo;
import com.ralbetec.android.account.base.bean.UserBean;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.android.base.module.IBaseDeveloper;
import com.ralbetec.android.base.util.SpUtil;
import com.ralbetec.android.util.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BBAccountCenterTest {

    /**
     * The default singleton; anything set on it outlives the test, hence the resets in the finally
     * blocks.
     */
    private final BBAccountCenter center = BBAccountCenter.getDefault();

    @Test
    public void hostFollowsDebugModeAndAddsTrailingSlash() {
        // The release host lacks a trailing slash and gets one from getHost; the debug host
        // already ends in one and is kept as it is.
        center.setReleaseHost("http://release.test").setDebugHost("http://debug.test/");
        assertEquals("http://release.test/", center.setDebug(false).getHost());
        assertEquals("http://debug.test/", center.setDebug(true).getHost());

        // With a developer module registered, getHost returns the release host even though debug
        // is still on; registering null removes it again.
        IBaseDeveloper developer = () -> true;
        BBModuleManager.registerModule("developer", developer);
        try {
            assertEquals("http://release.test/", center.getHost());
        } finally {
            BBModuleManager.registerModule("developer", null);
            center.setDebug(false);
        }
    }

    @Test
    public void debuggableAppReachesTheManifestsAccountHost() {
        // Marking the app debuggable and running onCreate again turns the center to debug and
        // points it at the manifest's account host.
        App.get().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        App.get().onCreate();
        try {
            assertTrue(center.isDebug());
            assertEquals("http://127.0.0.1:8080/", center.getHost());
        } finally {
            center.setDebug(false);
        }
    }

    @Test
    public void storedHostIsReadBackAfterRestartElseDefault() {
        // With both stored hosts cleared, a new impl falls back to the default release host.
        SpUtil.getInstance().set(AccountCenterConstants.SPF_PERSONAL_RELEASE_HOST, null);
        SpUtil.getInstance().set(AccountCenterConstants.SPF_PERSONAL_DEBUG_HOST, null);
        assertEquals(AccountCenterConstants.DEFAULT_RELEASE_HOST_URL, new BBAccountCenterImpl().getHost());
        center.setReleaseHost("http://stored.test");
        center.setOrderCenterHost("http://order.test");

        // A new impl acts as a restart: it reads the hosts stored by setReleaseHost and
        // setOrderCenterHost, each with a slash added.
        BBAccountCenterImpl restarted = new BBAccountCenterImpl();
        assertEquals("http://stored.test/", restarted.getHost());
        assertEquals("http://order.test/", restarted.getOrderCenterHost());
        // The debug host was cleared above, so debug mode yields the default debug host.
        restarted.setDebugModule(true);
        assertEquals(AccountCenterConstants.DEFAULT_DEBUG_HOST_URL, restarted.getHost());
    }

    @Test
    public void userIsStoredRefreshedAndCleared() {
        // Nested vipTypeList entries are parsed too, as the vipEndTime check shows.
        UserBean user = GsonUtils.fromJson("{\"accountID\":7,\"phone\":\"13800000000\",\"isPayVip\":1,"
                + "\"vipTypeList\":[{\"vipType\":1,\"vipEndTime\":99}]}", UserBean.class);
        center.updateUserInfo(user);
        assertEquals(7, center.getUserBean().getAccountID());
        assertEquals(99, center.getUserBean().getVipTypeList().get(0).getVipEndTime());
        // The IPC string is the Gson JSON of the stored user.
        assertEquals(GsonUtils.toJson(user), BBAccountCenter.getUserBeanToStringForIPC());

        // another process wrote the store: refresh picks it up
        SpUtil.getInstance().set(AccountCenterConstants.SPF_LOGIN_USER_DATA, "{\"phone\":\"13900000000\"}");
        // refreshUserInfo reads the stored JSON again, so the phone changes although
        // updateUserInfo was not called.
        center.refreshUserInfo();
        assertEquals("13900000000", center.getUserBean().getPhone());

        // A null user clears the stored one, and the IPC string becomes empty rather than null.
        center.updateUserInfo(null);
        assertNull(center.getUserBean());
        assertEquals("", BBAccountCenter.getUserBeanToStringForIPC());
    }

    @Test
    public void babyListIsStoredReadBackAfterRestartAndClearedWhenEmpty() throws Exception {
        List<BabyInfo> list = new ArrayList<>();
        list.add(GsonUtils.fromJson("{\"babyID\":3,\"nickName\":\"Mi\",\"birthday\":1000,\"sex\":2}", BabyInfo.class));
        center.updateBabyInfoInfo(list);
        BabyInfo baby = center.getBabyInfoList().get(0);
        assertEquals(3, baby.getBabyID());
        assertEquals("Mi", baby.getNickName());
        assertEquals(2, baby.getSex());
        assertEquals(GsonUtils.toJson(list), BBAccountCenter.getBabyInfoToStringForIPC());
        // The private constructor is called by reflection to build a fresh center that has to load
        // the list from storage.
        Constructor<BBAccountCenter> restart = BBAccountCenter.class.getDeclaredConstructor();
        restart.setAccessible(true);
        assertEquals(3, restart.newInstance().getBabyInfoList().get(0).getBabyID());

        // An empty list counts as none: getBabyInfoList returns null, not an empty list.
        center.updateBabyInfoInfo(Collections.emptyList());
        assertNull(center.getBabyInfoList());
        assertEquals("", BBAccountCenter.getBabyInfoToStringForIPC());
    }
}
