/*
 * Declares a Retrofit POST call to the goods endpoint that emits SKU details as an RxJava
 * Observable.
 */
package com.jalnoren.plugin.account.api;

import com.jalnoren.bean.BaseRespBean;
import com.jalnoren.plugin.account.bean.SkuDetailBean;
import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper;

import java.util.List;

import retrofit2.http.POST;

import rx.Observable;

/**
 * Describe : 支付相关retrofit请求
 */
public interface PurchasingService {

    /**
     * 获取商品信息
     */
    @POST("goods")
    Observable<BaseRespBean<List<SkuDetailBean>>> getSkuDetail();

    class Build {
        public static PurchasingService getService() {
            // Creates the service from the Retrofit instance held by the user network manager.
            return BBNetWorkHelper.getUserNetWorkManager()
                    .create(PurchasingService.class);
        }
    }

}
