/*
 * Product details without setters or a constructor, so only reflection-based deserialization fills
 * them; price is a string.
 */
package com.jalnoren.plugin.account.bean;

/**
 * 商品信息，价格单位为元
 */
public class SkuDetailBean {
    private String sku;
    private String name;
    private String price;

    public String getSku() {
        return sku;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
