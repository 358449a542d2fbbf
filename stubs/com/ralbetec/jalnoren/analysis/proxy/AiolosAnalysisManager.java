/*
 * Stand-in for the analytics SDK's common-parameter manager: it keeps and logs each parameter it
 * is given.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class AiolosAnalysisManager {

    private static final AiolosAnalysisManager instance = new AiolosAnalysisManager();

    public final Map<String, String> commonParams = new HashMap<>();

    public static AiolosAnalysisManager getInstance() {
        return instance;
    }

    public void setCS(String key, String value) {
        commonParams.put(key, value);
        Log.i("AiolosAnalysis", key + "=" + value);
    }

    /** Android reports this address to apps since 6.0. */
    public String getMac() {
        return "02:00:00:00:00:00";
    }
}
