package com.brivazo.mwpsdk.util;

import java.util.Map;

public class CommonUtil {

    private CommonUtil() {
    }

    /**
     * Header names are matched ignoring case; null when headers or the header is missing.
     */
    public static String getHeaderValue(Map<String, String> headers, String key) {
        if (headers == null || key == null) {
            return null;
        }
        String value = headers.get(key);
        if (value != null) {
            return value;
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (key.equalsIgnoreCase(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Bytes of all keys and values (null ones count 0).
     */
    public static long calculateMapSize(Map<String, String> map) {
        long size = 0;
        if (map == null) {
            return size;
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getKey() != null) {
                size += entry.getKey().getBytes().length;
            }
            if (entry.getValue() != null) {
                size += entry.getValue().getBytes().length;
            }
        }
        return size;
    }
}
