/*
 * Stand-in for the pay SDK's order, part of a billing service this program can't have.
 */
package com.ralbetec.jalnoren.pay.http;

public class PayBean {
    final String productId;
    private final String productName;
    private final String price;

    public PayBean(String productId, String productName, String price) {
        this.productId = productId;
        this.productName = productName;
        this.price = price;
    }

    @Override
    public String toString() {
        return "PayBean{" + productId + ", " + productName + ", " + price + "}";
    }
}
