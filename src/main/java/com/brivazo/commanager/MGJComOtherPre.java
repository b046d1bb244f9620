package com.brivazo.commanager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers which app version and which bundled component list (its timestamp) the saved
 * component configs were built from.
 */
class MGJComOtherPre {
    static final String OtherPreference = "MGJComOtherPreference";
    static final String KEY_APP_VERSION = "appVersion";
    static final String KEY_APP_TIMESTAMP = "appTimestamp";

    private final SharedPreferences mPreference;

    MGJComOtherPre(Context context) {
        mPreference = context.getSharedPreferences(OtherPreference, Context.MODE_PRIVATE);
    }

    /** "" when nothing was saved yet */
    String getAppVersion() {
        return mPreference.getString(KEY_APP_VERSION, "");
    }

    void saveAppVersion(String appVersion) {
        mPreference.edit().putString(KEY_APP_VERSION, appVersion == null ? "" : appVersion).commit();
    }

    String getAppTimestamp() {
        return mPreference.getString(KEY_APP_TIMESTAMP, "");
    }

    void setAppTimestamp(String timestamp) {
        mPreference.edit().putString(KEY_APP_TIMESTAMP, timestamp == null ? "" : timestamp).commit();
    }
}
