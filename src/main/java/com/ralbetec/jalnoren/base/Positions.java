/*
 * Loads position.json from the assets on the first lookup, into a map keyed by lower-cased layer
 * name. After that it answers x, y and action-list lookups for one item in one layer. Every lookup
 * goes through the synchronized item method, so only one thread can run the lazy load.
 */
package com.ralbetec.jalnoren.base;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wiyun.engine.nodes.Director;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 位置数据 assets/position.json：层名（不分大小写）下每个物件的 x、y 和动作参数
 */
final class Positions {

    private static Map<String, JsonObject> layers;

    private Positions() {
    }

    private static synchronized JsonObject item(String layer, String key) {
        if (layers == null) {
            layers = new HashMap<>();
            try (Reader reader = new InputStreamReader(Director.getInstance().getContext().getAssets().open("position.json"), "UTF-8")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                    // Locale.ROOT keeps lower-casing the same on every device locale, so
                    // "MainLayer" and "mainlayer" find the same section.
                    layers.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue().getAsJsonObject());
                }
            } catch (IOException e) {
                throw new IllegalStateException("position.json", e);
            }
        }
        JsonObject section = layers.get(layer.toLowerCase(Locale.ROOT));
        // Item keys, unlike layer names, must match exactly. A missing layer or item throws, and
        // callers never get null.
        JsonObject item = section == null ? null : section.getAsJsonObject(key);
        if (item == null) {
            throw new IllegalArgumentException("no position " + layer + "/" + key);
        }
        return item;
    }

    static float x(String layer, String key) {
        return item(layer, key).get("x").getAsFloat();
    }

    static float y(String layer, String key) {
        return item(layer, key).get("y").getAsFloat();
    }

    static List<Float> action(String layer, String key, String action) {
        List<Float> values = new ArrayList<>();
        // The named array is read as floats in order; for example, [1, 0.5] becomes [1.0, 0.5].
        JsonArray array = item(layer, key).getAsJsonArray(action);
        for (JsonElement e : array) {
            values.add(e.getAsFloat());
        }
        return values;
    }
}
