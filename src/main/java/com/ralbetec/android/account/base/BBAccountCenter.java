/*
 * Gives a lazily created process-wide singleton that forwards host settings and cached account
 * data to a BBAccountCenterImpl. The constructor loads the stored user and baby JSON at once, so
 * the getters return cached values without touching storage. The update methods write new JSON to
 * SpUtil and then re-read it, which keeps the cache and storage in step. The static IPC methods
 * skip the cache and return the raw stored JSON, or an empty string.
 */
package com.ralbetec.android.account.base;

import com.ralbetec.android.account.base.bean.BabyInfo;
import com.ralbetec.android.account.base.bean.UserBean;
import com.ralbetec.android.account.base.interfaces.IAccountPersonal;
import com.ralbetec.android.base.util.SpUtil;
import com.ralbetec.android.ipc.annotation.IPCAnnotation;
import com.ralbetec.android.util.GsonUtils;

import java.util.List;

public class BBAccountCenter implements IAccountPersonal {

    /**
     * The holder class is only initialized on the first getDefault call, and class initialization
     * makes that creation thread-safe without locking.
     */
    private static class SingletonHolder {
        public static final BBAccountCenter instant = new BBAccountCenter();
    }

    private BBAccountCenterImpl mImpl;

    public static BBAccountCenter getDefault() {
        return BBAccountCenter.SingletonHolder.instant;
    }

    private BBAccountCenter() {
        mImpl = new BBAccountCenterImpl();
        refreshUserInfo();
        refreshBabyInfo();
    }

    /**
     * Each setter persists its value through the impl and returns this, so configuration calls can
     * be chained.
     */
    public BBAccountCenter setReleaseHost(String host) {
        if (null != mImpl) {
            mImpl.setReleaseUrl(host);
        }
        return this;
    }

    /**
     * 设置订单中心服务域名
     */
    public BBAccountCenter setOrderCenterHost(String host) {
        if (null != mImpl) {
            mImpl.setOrderCenterHost(host);
        }
        return this;
    }

    public BBAccountCenter setDebugHost(String host) {
        if (null != mImpl) {
            mImpl.setDebugUrl(host);
        }
        return this;
    }

    public BBAccountCenter setDebug(boolean isDebug) {
        if (mImpl != null) {
            mImpl.setDebugModule(isDebug);
        }
        return this;
    }

    public String getHost() {
        if (mImpl != null) {
            return mImpl.getHost();
        }
        return null;
    }

    /**
     * 获取订单中心服务器域名
     */
    public String getOrderCenterHost() {
        if (mImpl != null) {
            return mImpl.getOrderCenterHost();
        }
        return null;
    }

    public boolean isDebug() {
        return mImpl != null && mImpl.isDebug();
    }

    /**
     * 更新用户数据
     */
    public void refreshUserInfo() {
        if (mImpl != null) {
            mImpl.refreshUserInfo();
        }
    }

    /**
     * 更新宝宝数据
     */
    public void refreshBabyInfo() {
        if (mImpl != null) {
            mImpl.refreshBabyInfo();
        }
    }

    @Override
    public UserBean getUserBean() {
        if (mImpl != null) {
            return mImpl.getUserBean();
        }
        return null;
    }

    @Override
    public List<BabyInfo> getBabyInfoList() {
        if (mImpl != null) {
            return mImpl.getBabyInfoList();
        }
        return null;
    }

    public void updateUserInfo(UserBean userInfo) {
        // A null user is stored as an empty string, which the refresh turns into a null cached
        // user, so getUserBean then returns null.
        SpUtil.getInstance().set(AccountCenterConstants.SPF_LOGIN_USER_DATA, userInfo != null ? GsonUtils.toJson(userInfo) : "");
        refreshUserInfo();
    }

    public void updateBabyInfoInfo(List<BabyInfo> list) {
        // Null and empty lists are both stored as an empty string, so getBabyInfoList afterwards
        // returns null, never an empty list.
        boolean isEmpty = list == null || list.isEmpty();
        SpUtil.getInstance().set(AccountCenterConstants.SPF_BABY_INFO_DATA, isEmpty ? "" : GsonUtils.toJson(list));
        refreshBabyInfo();
    }

    /**
     * Reads storage instead of the cached fields, so the caller gets the JSON last written by
     * either update method, or an empty string if none was.
     */
    @IPCAnnotation
    public static String getUserBeanToStringForIPC() {
        return SpUtil.getInstance().get(AccountCenterConstants.SPF_LOGIN_USER_DATA, "");
    }

    @IPCAnnotation
    public static String getBabyInfoToStringForIPC() {
        return SpUtil.getInstance().get(AccountCenterConstants.SPF_BABY_INFO_DATA, "");
    }
}
