/*
 * Builds string request-parameter maps, either a one-entry map via single or by chaining add and
 * all on an internal HashMap. Each put replaces any earlier value for the same key.
 */
package com.brivazo.mgjpaysdk.api;

import com.brivazo.hotpatch.BreakPreverified;

import java.util.HashMap;
import java.util.Map;

public class ParamsBuilder {

    private final Map<String, String> params;

    /**
     * @return 包含单个参数键值对的Map
     */
    public static Map<String, String> single(String key, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        return params;
    }

    public ParamsBuilder() {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
        params = new HashMap<>(4);
    }

    public ParamsBuilder(String key, String value) {
        params = new HashMap<>(4);
        params.put(key, value);
    }

    public ParamsBuilder add(String key, String value) {
        params.put(key, value);
        return this;
    }

    public Map<String, String> build() {
        // Returns a fresh copy, so later add calls on this builder do not change maps already
        // handed out.
        return new HashMap<>(params);
    }

    /**
     * A null map is ignored; entries in the given map overwrite existing keys.
     */
    public ParamsBuilder all(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }
}
