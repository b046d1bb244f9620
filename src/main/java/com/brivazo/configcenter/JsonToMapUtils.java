package com.brivazo.configcenter;

import java.util.Map;

/**
 * Turns a config center answer into the map form ConfigCenterHelper keeps: the "result" object,
 * with nested objects and arrays as maps (array items keyed "0", "1", ...).
 */
public class JsonToMapUtils {

    private static final JsonToMapUtils INSTANCE = new JsonToMapUtils();

    private JsonToMapUtils() {
    }

    public static JsonToMapUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Empty map for null, malformed JSON or a missing "result".
     */
    public Map<String, Object> transform(String json) {
        return ConfigCenterHelper.instance().jsonToMap(json);
    }
}
