/*
 * Stand-in for the analytics SDK's manager: its page tracker keeps and logs each page view.
 */
package com.ralbetec.jalnoren.analysis.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AnalysisManagerImpl {

    public static class Aiolos {
        public final List<String> pages = new ArrayList<>();

        public void viewActivating(String page) {
            pages.add(page);
            Log.i("Analysis", "page " + page);
        }
    }

    private static final AnalysisManagerImpl instance = new AnalysisManagerImpl();
    private final Aiolos aiolos = new Aiolos();

    public static AnalysisManagerImpl getInstance() {
        return instance;
    }

    public Aiolos aiolos() {
        return aiolos;
    }
}
