/*
 * Holds app keys in one eagerly created instance.
 */
package com.jalnoren.managers;

import android.text.TextUtils;

import com.jalnoren.utils.ManifestUtil;

/**
 * 应用的各平台 key
 */
public class AppKeyManager {

    private static final AppKeyManager instance = new AppKeyManager();

    /**
     * 微信 appid，由应用设置；为空时取 manifest
     */
    public String mWxAppid = "";

    public static AppKeyManager get() {
        return instance;
    }

    /**
     * @return value，为空时取 manifest 中 metaKey 的值
     */
    public static String getValueWithMetadate(String value, String metaKey) {
        // An empty or null value falls back to the manifest; for example, an unset mWxAppid reads
        // metaKey via ManifestUtil, which returns "" when the key is absent.
        return TextUtils.isEmpty(value) ? ManifestUtil.getValueWithSubString(metaKey) : value;
    }
}
