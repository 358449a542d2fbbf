/*
 * Coupon data filled by deserialization; amount is a string for the price format, and expireTime
 * is epoch millis that the list formats with DateUtil.
 */
package com.jalnoren.plugin.payview.coupon.bean;

/**
 * 优惠券，金额单位为元，有效期为毫秒
 */
public class CouponBean {
    private long id;
    private String name;
    private String amount;
    private long expireTime;

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
