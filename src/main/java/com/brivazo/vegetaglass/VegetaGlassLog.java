package com.brivazo.vegetaglass;

import android.util.Log;

import com.brivazo.utils.MGVegetaGlass;

/**
 * Debug log of the statistics module; prints only in debug mode (a debuggable build, or
 * MGVegetaGlass.setDebugMode()).
 */
public class VegetaGlassLog {

    private static final String TAG = "VegetaGlass";

    public static void d(String message) {
        if (MGVegetaGlass.instance().getDebugMode()) {
            Log.d(TAG, message);
        }
    }
}
