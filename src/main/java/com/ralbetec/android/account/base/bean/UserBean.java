/*
 * Carries the user record that the login, phone and password endpoints return; presenters store it
 * with BBAccountCenter.updateUserInfo before calling back. Flags are ints compared against 1, not
 * booleans.
 */
package com.ralbetec.android.account.base.bean;

import java.util.List;

/**
 * 账号中心的用户数据
 */
public class UserBean {
    private long accountID;
    private String shareSign;
    private String shareSignType;
    private String phone;
    private String avatarUrl;
    private String nickName;
    private int sex;
    /** 1 已设置密码 */
    private int isPassword;
    /** 1 支付过会员 */
    private int isPayVip;
    private int isCodeCreate;
    /**
     * The field has no initializer, so it stays null unless filled in; check it before iterating.
     */
    private List<VipTypeInfoBean> vipTypeList;

    public long getAccountID() {
        return accountID;
    }

    public String getShareSign() {
        return shareSign;
    }

    public String getShareSignType() {
        return shareSignType;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSex() {
        return sex;
    }

    public int getIsPassword() {
        return isPassword;
    }

    public int getIsPayVip() {
        return isPayVip;
    }

    public int getIsCodeCreate() {
        return isCodeCreate;
    }

    public List<VipTypeInfoBean> getVipTypeList() {
        return vipTypeList;
    }
}
