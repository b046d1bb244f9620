/*
 * Holds one process-wide Application: init stores the given one, and getApplication returns it,
 * falling back to ApplicationContextGetter only while nothing is stored yet.
 */
package com.brivazo.mgjpaysdk;

import android.app.Application;

import com.ixronex.utils.ApplicationContextGetter;
import com.brivazo.hotpatch.BreakPreverified;

public class PFPaySdkInitializer {
    private static Application sApplication;

    public PFPaySdkInitializer() {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public static Application getApplication() {
        if(sApplication == null) {
            // The cast assumes the getter yields an Application, and the result is cached so later
            // calls skip the lookup.
            sApplication = (Application) ApplicationContextGetter.instance().get();
        }

        return sApplication;
    }

    public static void init(Application application) {
        sApplication = application;
    }
}
