/*
 * Stand-in for the Umeng analytics SDK: it keeps and logs each event.
 */
package com.jalnoren.umeng;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class UmengAnalytics {

    private static final UmengAnalytics instance = new UmengAnalytics();

    public final List<String> events = new ArrayList<>();

    public static UmengAnalytics get() {
        return instance;
    }

    public void sendEvent(String id, String label) {
        record(id, label);
    }

    public void sendEventWithMap(String id, String key, String value) {
        record(id, key, value);
    }

    /**
     * Events stay only in this list and the log, unlike the Umeng SDK, which reports them to its
     * service.
     */
    private void record(String... idAndValues) {
        events.add(TextUtils.join("|", idAndValues));
        Log.i("UmengAnalytics", events.get(events.size() - 1));
    }
}
