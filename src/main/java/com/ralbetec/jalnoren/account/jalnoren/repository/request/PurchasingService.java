/*
 * Retrofit interface for purchase data on the account server. Each call posts with no body and
 * returns an Observable of the wrapped response.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository.request;

import com.ralbetec.jalnoren.account.base.bean.InAppOrderBean;
import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper;
import com.ralbetec.jalnoren.bbnetwork.BBResponse;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.POST;

/**
 * 当前账号已购买的会员商品和优惠券
 */
public interface PurchasingService {

    @POST("vip/goods")
    Observable<BBResponse<List<InAppOrderBean>>> getVipGoodsList();

    @POST("coupon/gain")
    Observable<BBResponse<Object>> gainCoupon();

    /**
     * Creates a new proxy from the account network manager on each call.
     */
    class Build {
        public static PurchasingService getService() {
            return BBNetWorkHelper.getAccountNetWorkManager().create(PurchasingService.class);
        }
    }
}
