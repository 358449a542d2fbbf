/*
 * Holds one baby entry of the account center (id, nickname, birthday as a long, sex as an int),
 * read through getters only; the baby endpoints return lists of these.
 */
package com.ralbetec.android.account.base.bean;

/**
 * 账号中心的宝宝信息
 */
public class BabyInfo {
    private long babyID;
    private String nickName;
    private long birthday;
    private int sex;

    public long getBabyID() {
        return babyID;
    }

    public String getNickName() {
        return nickName;
    }

    public long getBirthday() {
        return birthday;
    }

    public int getSex() {
        return sex;
    }
}
