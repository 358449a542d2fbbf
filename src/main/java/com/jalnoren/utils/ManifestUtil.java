/*
 * Reads one manifest meta-data string and strips everything up to the first colon. Without a
 * colon, indexOf gives -1 and the whole value is kept: "str:123" gives "123", while "abc" stays
 * "abc". Missing meta-data, a missing key or a non-string value all give an empty string.
 */
package com.jalnoren.utils;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.jalnoren.app.App;

public class ManifestUtil {

    /**
     * manifest 的 meta-data 值，去掉 "类型:" 前缀（数字值写成 "str:123" 才会按字符串读出）；没有时为空字符串
     */
    public static String getValueWithSubString(String metaKey) {
        try {
            Bundle metaData = App.get().getPackageManager()
                    .getApplicationInfo(App.get().getPackageName(), PackageManager.GET_META_DATA).metaData;
            String value = metaData == null ? null : metaData.getString(metaKey);
            if (value == null) {
                return "";
            }
            return value.substring(value.indexOf(':') + 1);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
