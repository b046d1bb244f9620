package com.ixronex.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The system parameters every API request of an app carries: app, device ids, sources, version,
 * device and network facts and the request time.
 */
public final class SystemParamsHelper {
    private static final Map<String, SystemParamsHelper> sInstances = new HashMap<String, SystemParamsHelper>();

    private final String app;

    private SystemParamsHelper(String app) {
        this.app = app == null ? "" : app;
    }

    /** One helper per app name. */
    public static synchronized SystemParamsHelper getInstance(String app) {
        String key = app == null ? "" : app;
        SystemParamsHelper helper = sInstances.get(key);
        if (helper == null) {
            helper = new SystemParamsHelper(key);
            sInstances.put(key, helper);
        }
        return helper;
    }

    /**
     * A new map on each call, which the caller may change. "_t" is the time of the call in
     * seconds. A value that cannot be read is sent as "".
     */
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("_app", app);
        params.put("_atype", "android");
        params.put("_sdklevel", String.valueOf(Build.VERSION.SDK_INT));
        params.put("_t", String.valueOf(System.currentTimeMillis() / 1000));
        params.put("_did", safe(MGInfo.getDeviceId()));
        params.put("_did2", safe(MGInfo.getOld611Did()));
        params.put("_fs", safe(MGInfo.getFirstSource()));
        params.put("_cpsSource", safe(MGInfo.getCpsSource()));
        params.put("_channel", safe(MGInfo.getChannel()));
        params.put("_av", getSimpleVersion(MGInfo.getVersionName()));
        params.put("_network", String.valueOf(MGInfo.getNetworkClass()));
        params.put("minfo", safe(MGInfo.getDeviceInfo()));
        Context context = ApplicationContextGetter.instance().get();
        if (context != null) {
            params.put("_swidth", String.valueOf(context.getResources().getDisplayMetrics().widthPixels));
        }
        return params;
    }

    /** The version name's digits only: "8.1.0" gives "810"; "" for an empty name. */
    public static String getSimpleVersion(String versionName) {
        if (TextUtils.isEmpty(versionName)) {
            return "";
        }
        return versionName.replaceAll("[^0-9]", "");
    }

    private static String safe(String value) {
        return value == null ? "" : value;
    }
}
