/*
 * Builds string parameter maps, either as a one-entry map through single or by chaining add from a
 * first pair.
 */
package com.brivazo.mgjpfcommon.utils;

import java.util.HashMap;
import java.util.Map;

public class ParamsBuilder {
    private final Map<String, String> params;

    /**
     * 直接构造map
     */
    public static Map<String, String> single(String key, String value) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(key, value);
        return params;
    }

    public ParamsBuilder(String key, String value) {
        params = new HashMap<String, String>(4);
        params.put(key, value);
    }

    /**
     * A repeated key replaces the earlier value.
     */
    public ParamsBuilder add(String key, String value) {
        params.put(key, value);
        return this;
    }

    public Map<String, String> build() {
        // Returns a copy, so later add calls don't change maps already built.
        return new HashMap<String, String>(params);
    }
}
