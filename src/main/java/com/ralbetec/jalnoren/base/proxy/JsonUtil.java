/*
 * Static JSON helpers that pass straight to GsonUtils.
 */
package com.ralbetec.jalnoren.base.proxy;

import com.ralbetec.android.util.GsonUtils;

import java.lang.reflect.Type;

/**
 * Json 工具，交给 {@link GsonUtils}
 */
public class JsonUtil {

    public static String toJson(Object object) {
        return GsonUtils.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GsonUtils.fromJson(json, clazz);
    }

    /**
     * This overload is for generic targets such as a list of beans, which a Class cannot describe.
     */
    public static <T> T fromJson(String json, Type type) {
        return GsonUtils.fromJson(json, type);
    }
}
