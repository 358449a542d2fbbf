/*
 * Stand-in for the app's analytics SDK: it keeps and logs each event and page view.
 */
package com.jalnoren.analytics;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AiolosAnalytics {

    private static final AiolosAnalytics instance = new AiolosAnalytics();

    public final List<String> events = new ArrayList<>();

    public static AiolosAnalytics get() {
        return instance;
    }

    public void recordEvent(String... idAndValues) {
        events.add(TextUtils.join("|", idAndValues));
        Log.i("AiolosAnalytics", events.get(events.size() - 1));
    }

    public void viewActivating(String page) {
        recordEvent("page", page);
    }
}
