/*
 * Immutable holder for an account id, signature type and signature, all set once through the
 * constructor and read back through getters named after the fields.
 */
package com.ralbetec.jalnoren.account.core.bean.jalnoren;

/**
 * 与其他应用共享的登录信息
 */
public class UserInfoBean {
    private final long account_id;
    private final String account_sign_type;
    private final String account_sign;

    public UserInfoBean(long account_id, String account_sign_type, String account_sign) {
        this.account_id = account_id;
        this.account_sign_type = account_sign_type;
        this.account_sign = account_sign;
    }

    public long getAccount_id() {
        return account_id;
    }

    public String getAccount_sign_type() {
        return account_sign_type;
    }

    public String getAccount_sign() {
        return account_sign;
    }
}
