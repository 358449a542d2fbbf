/*
 * isNetActive delegates to the account core's NetUtil, and createRequestBody turns any bean into a
 * UTF-8 JSON body with a new Gson.
 */
package com.jalnoren.utils;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NetUtil {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static boolean isNetActive() {
        return com.ralbetec.jalnoren.account.core.utils.NetUtil.isNetActive();
    }

    /**
     * @return bean 的 JSON 请求体
     */
    public static RequestBody createRequestBody(Object bean) {
        return RequestBody.create(JSON, new Gson().toJson(bean));
    }
}
