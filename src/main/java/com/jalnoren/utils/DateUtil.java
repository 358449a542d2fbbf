/*
 * Formats epoch millis as yyyy-MM-dd with a new formatter per call, in the default time zone.
 */
package com.jalnoren.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * @return yyyy-MM-dd
     */
    public static String getDateByTimeStamp(long timeStamp) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(timeStamp));
    }
}
