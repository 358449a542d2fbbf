/*
 * Immutable product description passed to PayActivity inside an Intent, hence Serializable;
 * PayActivity shows the name and price and forwards all three fields to the pay module.
 */
package com.jalnoren.bean;

import java.io.Serializable;

/**
 * 要购买的商品
 */
public class PurchaseDataBean implements Serializable {
    private final String productId;
    private final String productName;
    /**
     * 价格（元），"0" 为免费
     */
    private final String price;

    public PurchaseDataBean(String productId, String productName, String price) {
        this.productId = productId;
        this.productName = productName;
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }
}
