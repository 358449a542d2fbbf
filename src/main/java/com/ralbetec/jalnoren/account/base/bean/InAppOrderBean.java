/*
 * Holds the sku of one purchased in-app item, exposed read-only.
 */
package com.ralbetec.jalnoren.account.base.bean;

/**
 * 已购买的应用内商品
 */
public class InAppOrderBean {
    private String sku;

    public String getSku() {
        return sku;
    }
}
