/*
 * Request body for the order sync, set only through the constructor and without getters; Gson in
 * NetUtil.createRequestBody reads the private fields, so field names become JSON keys.
 */
package com.jalnoren.plugin.account.bean;

import java.util.ArrayList;

/**
 * 同步应用内订单的请求
 */
public class PostSysInAppOrderBean {
    private final ArrayList<String> goodIdents;
    private final String appName;
    private final String phone;
    private final String type;
    private final String channel;

    public PostSysInAppOrderBean(ArrayList<String> goodIdents, String appName, String phone, String type, String channel) {
        this.goodIdents = goodIdents;
        this.appName = appName;
        this.phone = phone;
        this.type = type;
        this.channel = channel;
    }
}
