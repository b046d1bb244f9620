/*
 * Stores string values under an app-name-prefixed key in three places at once: system settings, a
 * SharedPreferences file, and a file in a hidden folder under the public Downloads directory.
 * saveValue writes all three in that order. getValue reads them in the same order, and when an
 * earlier store is empty but a later one has the value, it copies the value back into the earlier
 * ones. All three stores use the same prefixed key, so a saved value is found in whichever store
 * still holds it.
 */
package com.ixronex.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import com.ixronex.utils.FileUtils.MGJFileUtils;
import com.brivazo.hotpatch.BreakPreverified;

import java.io.File;

public class EnhancedStorage {

    private static final String ENHANCED_STORAGE_SUFFIX = "_enhanced_storage";

    public EnhancedStorage() {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    private static Context getContext() {
        return ApplicationContextGetter.instance().get();
    }

    private static ContentResolver getContentResolver() {
        return getContext().getContentResolver();
    }

    /**
     * Creates the hidden folder on first use; the mkdirs result is not checked, so on failure the
     * returned File points into a folder that does not exist.
     */
    private static File getKeyFile(String key) {
        // 用于放在download公共目录
        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File downloadsHiddenDir = new File(downloadsDir, getAppHiddenEnhancedStorageDir());
        if (!downloadsHiddenDir.exists()) {
            downloadsHiddenDir.mkdirs();
        }
        return new File(downloadsHiddenDir, key);
    }

    /**
     * With app name "Foo" and key "uid" this gives "Foo_uid", which serves as the settings key,
     * the preferences key and the file name alike.
     */
    private static String getAppKey(final String key) {
        return SysInfo.getAppName() + "_" + key;
    }

    /**
     * The leading dot hides the folder in Unix-style listings, e.g. ".Foo_enhanced_storage".
     */
    private static String getAppHiddenEnhancedStorageDir() {
        return "." + SysInfo.getAppName() + ENHANCED_STORAGE_SUFFIX;
    }

    private static String getAppPrefsName() {
        return SysInfo.getAppName() + ENHANCED_STORAGE_SUFFIX;
    }

    public static String getValue(final String key) {
        String appKey = getAppKey(key);

        // system settings cache
        String value = getFromSystemSettingsSafely(appKey);

        // TextUtils.isEmpty treats both null and "" as missing, so a stored empty string counts as
        // absent and the next store is tried.
        if (TextUtils.isEmpty(value)) {
            // sharedpreferences cache
            SharedPreferences sharedPreferences = getContext()
                    .getSharedPreferences(getAppPrefsName(), 0);

            value = sharedPreferences.getString(appKey, "");

            // Preferences already hold the value, so only system settings needs refilling.
            if (!TextUtils.isEmpty(value)) {
                saveToSystemSettingsSafely(appKey, value);
            } else {
                // File cache
                value = MGJFileUtils.readFileToString(getKeyFile(appKey));
                // Only the file had the value: restore both earlier stores so the next read stops
                // at system settings.
                if (!TextUtils.isEmpty(value)) {
                    saveToSystemSettingsSafely(appKey, value);
                    // push to xml cache
                    sharedPreferences.edit().putString(appKey, value).commit();
                }

            }
        }

        return value;
    }

    /**
     * Writes all three stores without checking that any succeeded; settings failures are swallowed
     * and the commit() result is dropped.
     */
    public static void saveValue(final String key, final String value) {
        String appKey = getAppKey(key);

        // system settings cache
        saveToSystemSettingsSafely(appKey, value);

        // sharedpreferences cache
        getContext().getSharedPreferences(getAppPrefsName(), 0)
                .edit().putString(appKey, value).commit();

        // File cache
        MGJFileUtils.writeAllStringToFile(value, getKeyFile(appKey));
    }

    /**
     * Settings.System.putString can throw, for example a SecurityException without write-settings
     * permission; any exception is ignored so callers go on to the other stores.
     */
    private static void saveToSystemSettingsSafely(final String key, final String value) {
        try {
            Settings.System.putString(getContentResolver(), key, value);
        } catch (final Exception e) {
            // ignore
        }
    }

    /**
     * Gives null when the key is absent or the read throws; getValue treats that the same as
     * empty.
     */
    private static String getFromSystemSettingsSafely(final String key) {
        String result = null;
        try {
            result = Settings.System.getString(getContentResolver(), key);
        } catch (final Exception e) {
            // ignore
        }
        return result;
    }

}
