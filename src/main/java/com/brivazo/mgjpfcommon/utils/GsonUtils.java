/*
 * Converts between JSON and objects with Gson, making a new Gson instance for each call.
 */
package com.brivazo.mgjpfcommon.utils;

import com.google.gson.Gson;

/**
 * Json相关工具
 * - parseSafely中Gson异常不向外抛
 */
public class GsonUtils {
    public static <T> T fromJson(String json, Class<T> clazz){
        return new Gson().fromJson(json, clazz);
    }

    /**
     * convert json to java bean
     */
    public static <T> T parseSafely(String json, Class<T> clazz) {
        T t = null;
        try {
            // Any exception from Gson is logged in debug mode and yields null.
            t = fromJson(json, clazz);
        } catch (Exception e) {
            LogUtils.logStackTrace(e);
        }
        return t;
    }

    public static String toJson(Object obj) {
        // Null maps to null, not to a JSON string.
        return obj == null ? null : new Gson().toJson(obj);
    }

}
