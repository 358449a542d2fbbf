/*
 * Holds the account center's host settings and the user and baby data decoded from SpUtil. Each
 * host setter keeps its value in a field and persists it. Each host getter falls back to the
 * stored value and then to a default when the field is empty, and adds a trailing '/' to any
 * non-empty host. refreshUserInfo and refreshBabyInfo must run to reload the JSON, because the
 * data getters only return what the last refresh cached.
 */
package com.ralbetec.android.account.base;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ralbetec.android.account.base.bean.BabyInfo;
import com.ralbetec.android.account.base.bean.UserBean;
import com.ralbetec.android.account.base.interfaces.IAccountPersonal;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.android.base.IModule;
import com.ralbetec.android.base.module.IBaseDeveloper;
import com.ralbetec.android.base.util.SpUtil;
import com.ralbetec.android.util.GsonUtils;

import java.util.List;

public class BBAccountCenterImpl implements IAccountPersonal {

    private String releaseHostUrl;
    private String orderCenterHostUrl;
    private String debugHostUrl;
    private boolean isDebug;
    private UserBean userBean;
    private List<BabyInfo> babyInfoList;


    public void setReleaseUrl(String releaseHost) {
        releaseHostUrl = releaseHost;
        SpUtil.getInstance().set(AccountCenterConstants.SPF_PERSONAL_RELEASE_HOST, releaseHost);
    }

    public void setOrderCenterHost(String orderCenterHost) {
        orderCenterHostUrl = orderCenterHost;
        SpUtil.getInstance().set(AccountCenterConstants.SPF_ORDER_RELEASE_HOST, orderCenterHost);
    }

    public void setDebugUrl(String debugHost) {
        debugHostUrl = debugHost;
        SpUtil.getInstance().set(AccountCenterConstants.SPF_PERSONAL_DEBUG_HOST, debugHost);
    }

    /**
     * Unlike the hosts, this flag is not persisted, so every new instance starts with debug off.
     */
    public void setDebugModule(boolean isDebug) {
        this.isDebug = isDebug;
    }

    public String getHost() {
        boolean isForecastEnv = false;
        // The developer module is looked up on every call, so a change to its release-domain
        // setting takes effect on the next getHost.
        IModule developer = BBModuleManager.checkModule("developer");
        if (developer != null && developer instanceof IBaseDeveloper) {
            // 开发者模块要求使用正式域名时，忽略 debug 模式
            isForecastEnv = ((IBaseDeveloper) developer).releaseConfigDomain();
        }
        if (isDebug && !isForecastEnv) {
            if (TextUtils.isEmpty(debugHostUrl)) {
                debugHostUrl = SpUtil.getInstance().get(AccountCenterConstants.SPF_PERSONAL_DEBUG_HOST, AccountCenterConstants.DEFAULT_DEBUG_HOST_URL);
            }
            // The slash is added only to the returned string; for example, a stored host "x" is
            // returned as "x/", but the field keeps "x".
            return debugHostUrl.endsWith("/") ? debugHostUrl : (debugHostUrl + "/");
        } else {
            if (TextUtils.isEmpty(releaseHostUrl)) {
                releaseHostUrl = SpUtil.getInstance().get(AccountCenterConstants.SPF_PERSONAL_RELEASE_HOST, AccountCenterConstants.DEFAULT_RELEASE_HOST_URL);
            }
            return releaseHostUrl.endsWith("/") ? releaseHostUrl : (releaseHostUrl + "/");
        }
    }

    /**
     * 获取订单中心服务器域名
     *
     * @return 返回订单中心服务器域名
     */

    public String getOrderCenterHost() {
        if (TextUtils.isEmpty(orderCenterHostUrl)) {
            orderCenterHostUrl = SpUtil.getInstance().get(AccountCenterConstants.SPF_ORDER_RELEASE_HOST, "");
        }
        // With no default, an unset order host stays empty instead of becoming "/". Because the
        // field stays empty, storage is read again on every call.
        return (TextUtils.isEmpty(orderCenterHostUrl) || orderCenterHostUrl.endsWith("/")) ? orderCenterHostUrl : (orderCenterHostUrl + "/");
    }

    public boolean isDebug() {
        return isDebug;
    }

    public void refreshUserInfo() {
        String userJson = SpUtil.getInstance().get(AccountCenterConstants.SPF_LOGIN_USER_DATA, "");
        // An empty stored string means no user is saved, and it clears the cached user.
        if (!TextUtils.isEmpty(userJson)) {
            userBean = GsonUtils.fromJson(userJson, UserBean.class);
        } else {
            userBean = null;
        }
    }

    public void refreshBabyInfo() {
        String babyInfoJson = SpUtil.getInstance().get(AccountCenterConstants.SPF_BABY_INFO_DATA, "");
        if (!TextUtils.isEmpty(babyInfoJson)) {
            // The TypeToken keeps the generic element type, so Gson builds BabyInfo objects
            // instead of generic maps.
            babyInfoList = GsonUtils.fromJson(babyInfoJson, new TypeToken<List<BabyInfo>>() {
            }.getType());
        } else {
            babyInfoList = null;
        }
    }

    @Override
    public UserBean getUserBean() {
        return userBean;
    }

    @Override
    public List<BabyInfo> getBabyInfoList() {
        return babyInfoList;
    }

}
