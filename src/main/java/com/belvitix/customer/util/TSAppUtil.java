/*
 * Static shortcuts to the application object, its event bus and the system download manager.
 * getApp casts the context's application context, so it does not depend on the app field being
 * set; both bus getters return TSApp.getBus().
 */
package com.belvitix.customer.util;

import android.app.DownloadManager;
import android.content.Context;

import com.belvitix.customer.TSApp;
import com.squareup.otto.Bus;

/**
 * Static access to the running TSApp: TSApp.onCreate sets app.
 */
public class TSAppUtil {

    public static TSApp app;

    public static TSApp getApp(Context context) {
        return (TSApp) context.getApplicationContext();
    }

    public static Bus getBus() {
        return TSApp.getBus();
    }

    public static Bus getEventBus() {
        return TSApp.getBus();
    }

    public static DownloadManager getDownloadManager(Context context) {
        return (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }
}
