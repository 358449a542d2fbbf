/*
 * Coupon source by page type; the one-argument form asks for PAGE_UNUSED, and each callback
 * carries the page type back, so one callback can serve several tabs.
 */
package com.jalnoren.plugin.payview.data.repository;

import com.jalnoren.plugin.payview.coupon.bean.CouponBean;

import java.util.List;

/**
 * 当前账号的优惠券，按页签：0 未使用，1 已使用，2 已过期；结果在主线程回调
 */
public interface CouponRepository {

    int PAGE_UNUSED = 0;

    interface CouponListCallback {
        void onCouponList(List<CouponBean> list, int pageType);
    }

    /**
     * 可使用的优惠券
     */
    void requestCouponList(CouponListCallback callback);

    void requestCouponList(int pageType, CouponListCallback callback);
}
