/*
 * Describes one entry of a user's vipTypeList: its type, whether it has lapsed, and its start and
 * end times as longs.
 */
package com.ralbetec.android.account.base.bean;

/**
 * 会员信息
 */
public class VipTypeInfoBean {
    /** 1 会员 */
    private int vipType;
    /** 0 有效，1 过期 */
    private int vipExpiry;
    private long vipStartTime;
    private long vipEndTime;

    public int getVipType() {
        return vipType;
    }

    public int getVipExpiry() {
        return vipExpiry;
    }

    public long getVipStartTime() {
        return vipStartTime;
    }

    public long getVipEndTime() {
        return vipEndTime;
    }
}
