/*
 * Fetches coupons from the account server with Retrofit and RxJava. Each request posts a one-entry
 * map {"pageType": n} to coupon/list on the io scheduler and delivers the result on the main
 * thread. The subscription is handed to the owner through addSubscription. A response whose code
 * isn't "0" and a network error both reach the callback as a null list with the same pageType, so
 * callers handle every failure on one path.
 */
package com.jalnoren.plugin.payview.data.repository;

import com.jalnoren.bean.BaseRespBean;
import com.jalnoren.net.observer.BaseObserver;
import com.jalnoren.plugin.payview.coupon.bean.CouponBean;
import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper;
import com.ralbetec.jalnoren.vm.core.vm.BaseViewModel;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 从账号服务器取优惠券，请求随 owner 清除而取消；失败时回调空列表
 */
public class CouponRepositoryImpl implements CouponRepository {

    /**
     * Created per request from the user network manager, so it uses that manager's base URL.
     */
    interface CouponService {
        @POST("coupon/list")
        Observable<BaseRespBean<List<CouponBean>>> getCouponList(@Body Map<String, Integer> body);
    }

    private final BaseViewModel owner;

    public CouponRepositoryImpl(BaseViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void requestCouponList(CouponListCallback callback) {
        requestCouponList(PAGE_UNUSED, callback);
    }

    @Override
    public void requestCouponList(int pageType, CouponListCallback callback) {
        owner.addSubscription(BBNetWorkHelper.getUserNetWorkManager().create(CouponService.class)
                .getCouponList(Collections.singletonMap("pageType", pageType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseRespBean<List<CouponBean>>>() {
                    @Override
                    public void onNext(BaseRespBean<List<CouponBean>> response) {
                        // Any code but "0" gives null instead of the response data.
                        callback.onCouponList(response.isSuccess() ? response.getData() : null, pageType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super keeps BaseObserver's error log before the null result is passed
                        // on.
                        super.onError(e);
                        callback.onCouponList(null, pageType);
                    }
                }));
    }
}
