/*
 * Stand-in for the key chain component that KeyChainProxy loads by name, which this program does
 * not hold: it keeps its key-value pairs in a JSON file in the app's files folder. Before init it
 * holds nothing and ignores writes.
 */
package com.jalnoren.sharedspace;

import android.app.Application;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

public class AKeyChain {

    private static final AKeyChain instance = new AKeyChain();
    private final Gson gson = new Gson();
    private Map<String, String> data;
    private File file;
    private boolean debug;

    public static AKeyChain get() {
        return instance;
    }

    public synchronized void init(Application application) {
        file = new File(application.getFilesDir(), "akeychain.json");
        data = new LinkedHashMap<>();
        if (file.exists()) {
            try (Reader reader = new FileReader(file)) {
                Map<String, String> saved = gson.fromJson(reader, new TypeToken<Map<String, String>>() {
                }.getType());
                if (saved != null) {
                    data.putAll(saved);
                }
            } catch (IOException e) {
                Log.e("AKeyChain", "read", e);
            }
        }
    }

    public synchronized boolean isAKeyChainUsable() {
        return data != null;
    }

    public void onForeground() {
        log("onForeground");
    }

    public void onStop() {
        log("onStop");
    }

    public void setDebug() {
        debug = true;
    }

    public synchronized String getAllData() {
        return data == null ? "" : gson.toJson(data);
    }

    public synchronized String getExtra(String key, String defValue) {
        String value = data == null ? null : data.get(key);
        return value == null ? defValue : value;
    }

    public synchronized void putExtra(String key, String value) {
        if (data != null) {
            data.put(key, value);
            save();
        }
    }

    public synchronized void removeKey(String key) {
        if (data != null && data.remove(key) != null) {
            save();
        }
    }

    private void save() {
        try (Writer writer = new FileWriter(file)) {
            gson.toJson(data, writer);
        } catch (IOException e) {
            Log.e("AKeyChain", "save", e);
        }
    }

    private void log(String msg) {
        if (debug) {
            Log.d("AKeyChain", msg);
        }
    }
}
