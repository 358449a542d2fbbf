/*
 * Mutable holder for a child's name, birthday in milliseconds and sex code, with plain getters and
 * setters and no validation.
 */
package com.ralbetec.jalnoren.account.base.bean;

/**
 * 宝宝信息
 */
public class BabyInfoBean {
    private String name;
    /** 毫秒，0 未设置 */
    private long birthday;
    /** 1 男，2 女，0 未设置 */
    private int sex;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Only 0 counts as unset; any other value reads as set, including codes other than 1 and 2.
     */
    public boolean isNotSetSex() {
        return sex == 0;
    }
}
