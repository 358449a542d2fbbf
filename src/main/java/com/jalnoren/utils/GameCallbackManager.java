/*
 * Both methods lock the class, so callers on different threads don't interleave.
 */
package com.jalnoren.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用给游戏的回调：按事件记下最近一次的键和值，游戏通过 {@link #pollResult} 取走
 */
public class GameCallbackManager {

    private static final Map<String, String> results = new HashMap<>();

    public static synchronized void gameCallback(String event, String key, String value) {
        // Keyed as event/key; a second callback before a poll overwrites the first, so two logins
        // keep only the newer JSON.
        results.put(event + "/" + key, value);
        BBLogUtil.i("GameCallback", event + " " + key + "=" + value);
    }

    /**
     * @return 该事件最近一次回调的值并清除，没有时为 null
     */
    public static synchronized String pollResult(String event, String key) {
        return results.remove(event + "/" + key);
    }
}
