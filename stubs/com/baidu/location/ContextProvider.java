// Stand-in for the Baidu location SDK's ContextProvider (com.baidu.location): the application
// context the SDK's parts (sensor tracker, location store) work in. A LocationClient or
// SDKInitializer sets it.
package com.baidu.location;

import android.content.Context;

public final class ContextProvider {

    private static Context serviceContext;

    private ContextProvider() {
    }

    public static Context getServiceContext() {
        return serviceContext;
    }

    public static void setServiceContext(Context context) {
        serviceContext = context == null ? null : context.getApplicationContext();
    }
}
