/*
 * Keeps the process's Application in a static field set once at startup, and casts a Context's
 * application context to the type the caller asks for.
 */
package com.ixronex.application;

import android.app.Application;
import android.content.Context;

/**
 * 用于Application的获取
 */
public class TSAppUtil {

    public static Application sApp;

    /**Application里进行的初始化*/
    public static void setApplicationContext(Application app){
        sApp = app;
    }

    /**
     * Unchecked cast: clazz only fixes T, so a wrong type fails with ClassCastException where the
     * result is assigned.
     */
    public static <T> T getApp(Context context, Class<T> clazz) {
        return (T) context.getApplicationContext();
    }

    public <T extends Application> T getApp(Context context) {
        T app = (T) context.getApplicationContext();
        if (app == null) {
            throw new IllegalArgumentException("context argument exception");
        }
        return app;
    }
}
