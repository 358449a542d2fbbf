/*
 * Stand-in for the analytics SDK's event recorder: it keeps and logs each event it gets, its id
 * and values joined by '|'.
 */
package com.ralbetec.jalnoren.base.proxy;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AnalysisManager {

    public static final List<String> events = new ArrayList<>();

    public static void recordEvent(String... idAndValues) {
        String event = TextUtils.join("|", idAndValues);
        events.add(event);
        Log.i("Analysis", event);
    }
}
