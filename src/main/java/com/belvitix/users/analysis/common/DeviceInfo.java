package com.belvitix.users.analysis.common;

import android.content.Context;

/**
 * Device part of the analysis module, bound to the application context. Its one subclass,
 * dao.DeviceDao, is made with that context and a flag, which are kept here as given.
 */
public class DeviceInfo {

    protected final Context applicationContext;
    protected final boolean b;

    public DeviceInfo(Context applicationContext, boolean b) {
        this.applicationContext = applicationContext;
        this.b = b;
    }
}
