package com.taltedex.amutil.application;

import android.app.Application;
import android.content.Context;

public class TSAppUtil {
    /**
     * Stays null until setApplication is called; ImageDynamicCutUtil reads it during class
     * initialisation.
     */
    public static Application application;

    /**
     * 设置application
     *
     * @param application
     */
    public static void setApplication(Application application) {
        TSAppUtil.application = application;
    }

    /**
     * @param context the context
     * @param clz     the {@link Application}'s class
     * @return Application
     */
    public static <T> T getAppContext(Context context, Class<T> clz) {
        // The cast is unchecked, so a wrong T only fails where the caller assigns the result.
        Context appContext = context.getApplicationContext();
        //noinspection unchecked
        return (T) appContext;
    }

    /**
     * get {@link Application} instance
     *
     * @return the Application' subtype
     */
    @SuppressWarnings("all")
    public <T extends Application> T getTypedApplication(Context context) {
        //noinspection unchecked
        T applicationContext = (T) context.getApplicationContext();//the return type is always <T>
        // This is an instance method, so a TSAppUtil object is needed to call it.
        if (applicationContext == null) {
            throw new IllegalArgumentException("context argument exception");
        }
        return applicationContext;
    }

}
