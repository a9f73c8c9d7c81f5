/*
 * Stand-in for OkGo 3.x's HttpParams (com.lzy.okgo), which no registry serves: the request
 * parameters, each key holding one or more text values in insertion order.
 */
package com.lzy.okgo.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds text values only; OkGo's HttpParams also holds file parameters.
 */
public class HttpParams {
    private final Map<String, List<String>> values = new LinkedHashMap<>();

    public void put(String key, String value) {
        put(key, value, true);
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value), true);
    }

    public void put(String key, long value) {
        put(key, String.valueOf(value), true);
    }

    public void put(String key, float value) {
        put(key, String.valueOf(value), true);
    }

    public void put(String key, double value) {
        put(key, String.valueOf(value), true);
    }

    public void put(String key, boolean value) {
        put(key, String.valueOf(value), true);
    }

    /** Replaces the key's values, or adds to them when replace is false. A null key or value is skipped. */
    public void put(String key, String value, boolean replace) {
        if (key == null || value == null) return;
        List<String> list = values.get(key);
        if (list == null || replace) {
            list = new ArrayList<>();
            values.put(key, list);
        }
        list.add(value);
    }

    /** Puts every key of the other params, replacing the values held here for the same key. */
    public void putAll(HttpParams other) {
        for (Map.Entry<String, List<String>> entry : other.values.entrySet()) {
            values.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
    }

    public Map<String, List<String>> asMap() {
        return Collections.unmodifiableMap(values);
    }
}
