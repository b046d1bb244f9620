package com.ixronex.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide shared objects: one Gson, one main-thread Handler and one map for passing data
 * between screens.
 */
public class MGSingleInstance {

    private static Gson sGson;
    private static Handler sHandler;
    private static final Map<String, Object> sMapData = new ConcurrentHashMap<>();

    public static synchronized Gson ofGson() {
        if (sGson == null) sGson = new Gson();
        return sGson;
    }

    public static synchronized Handler ofHandler() {
        if (sHandler == null) sHandler = new Handler(Looper.getMainLooper());
        return sHandler;
    }

    public static Map<String, Object> ofMapData() {
        return sMapData;
    }
}
