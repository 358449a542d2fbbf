/*
 * Retrofit service for the account server; get() calls create on the user network manager each
 * time, and sysInAppOrder posts a prebuilt body such as NetUtil.createRequestBody output.
 */
package com.jalnoren.plugin.account.api;

import com.jalnoren.bean.BaseRespBean;
import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 账号相关的 retrofit 请求
 */
public interface AccountManage {

    /**
     * 同步应用内购买的订单
     */
    @POST("inAppOrder/sync")
    Observable<BaseRespBean<Object>> sysInAppOrder(@Body RequestBody body);

    static AccountManage get() {
        return BBNetWorkHelper.getUserNetWorkManager().create(AccountManage.class);
    }
}
