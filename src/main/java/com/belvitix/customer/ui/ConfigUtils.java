/*
 * Builds a source tag from fixed platform and app names plus the running app's version name and
 * channel, and reads a "source" field from a JSON string, falling back to a default.
 */
package com.belvitix.customer.ui;

import android.content.Context;
import android.text.TextUtils;

import com.belvitix.customer.util.TSAppUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigUtils {

    private final static String CONFIG_FILE = "config.json";

    private static final String PLATFORM = "ANDROID";

    private static final String APP_NAME = "AMCustomer";

    private static final String DEFAULT_SOURCE = "android_300_default";

    private static String source;

    public static String getSourceTag(Context context) {
        // Example: versionName "3.0.0" and channel "store" give "ANDROID_3.0.0_AMCustomer_store".
        return PLATFORM + "_" + TSAppUtil.getApp(context).versionName + "_" + APP_NAME + "_" + TSAppUtil.getApp(context).channel;
    }

    /**
     * Returns DEFAULT_SOURCE for null or empty input, for malformed JSON, and when the "source"
     * key is absent.
     */
    private static String parseSource(String jsonSource) {
        String parsed = DEFAULT_SOURCE;
        if (!TextUtils.isEmpty(jsonSource)) {
            try {
                parsed = new JSONObject(jsonSource)
                        .optString("source", DEFAULT_SOURCE);
            } catch (JSONException e) {
            }
        }
        return parsed;
    }
}
