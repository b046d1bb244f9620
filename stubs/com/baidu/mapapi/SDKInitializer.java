// Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi). No map engine or key check
// is involved: initialising hands the application context to the location parts.
package com.baidu.mapapi;

import android.content.Context;

import com.baidu.location.ContextProvider;

public final class SDKInitializer {

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        ContextProvider.setServiceContext(context);
    }
}
