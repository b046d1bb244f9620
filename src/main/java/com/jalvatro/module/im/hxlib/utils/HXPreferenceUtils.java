package com.jalvatro.module.im.hxlib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltedex.amutil.application.TSAppUtil;

/**
 * Keeps the IM notification settings (whether new messages raise a notification) in shared
 * preferences.
 */
public class HXPreferenceUtils {

    private static final String PREFERENCE_NAME = "hx_saveInfo";
    private static final String SHARED_KEY_SETTING_MSG_NOTIFICATION = "shared_key_setting_msg_notification";

    private static HXPreferenceUtils mPreferenceUtils;
    private final SharedPreferences mSharedPreferences;

    private HXPreferenceUtils(Context context) {
        mSharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        if (mPreferenceUtils == null) {
            mPreferenceUtils = new HXPreferenceUtils(context.getApplicationContext());
        }
    }

    /**
     * The instance made by init, or one on the application context when init has not run yet.
     */
    public static synchronized HXPreferenceUtils getInstance() {
        if (mPreferenceUtils == null) {
            if (TSAppUtil.application == null) {
                throw new IllegalStateException("HXPreferenceUtils: init(context) has not been called");
            }
            init(TSAppUtil.application);
        }
        return mPreferenceUtils;
    }

    public void setSettingMsgNotification(boolean enable) {
        mSharedPreferences.edit().putBoolean(SHARED_KEY_SETTING_MSG_NOTIFICATION, enable).apply();
    }

    /** New messages notify unless the user turned it off. */
    public boolean getSettingMsgNotification() {
        return mSharedPreferences.getBoolean(SHARED_KEY_SETTING_MSG_NOTIFICATION, true);
    }
}
