/*
 * Static helpers for app identity strings. buildChannelId joins the platform, the version name,
 * the app name and the channel with underscores. parseSource reads "source" from a JSON text and
 * falls back to DEFAULT_SOURCE.
 */
package com.taltedex.net.volley;

import android.content.Context;
import android.text.TextUtils;

import com.taltedex.amutil.PackageUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 全局通用的工具配置辅助类
 *
 */
public final class ConfigUtils {

    private static final String APP_NAME = "AMCustomer";
    private static final String PLATFORM = "ANDROID";
    private static final String CONFIG_FILE = "config.json";
    private static String sourceCache;
    private static final String DEFAULT_SOURCE = "android_300_default";


    /**
     * With version name "1.2.0" and channel "store", the result is
     * "ANDROID_1.2.0_AMCustomer_store".
     */
    public static String buildChannelId(Context context) {
        StringBuilder builder = new StringBuilder();
        builder.append(PLATFORM).append("_");
        builder.append(PackageUtil.getVersionName(context)).append("_");//版本号
        builder.append(APP_NAME).append("_");
        builder.append(PackageUtil.getChannel(context));//渠道号
        return builder.toString();
    }


    private static String parseSource(String content) {
        String source = DEFAULT_SOURCE;
        // Empty or null content, malformed JSON (the exception is swallowed below) and a missing
        // key all end in DEFAULT_SOURCE.
        if(TextUtils.isEmpty(content)) return source;
        try {
            JSONObject object = new JSONObject(content);
            source = object.optString("source", DEFAULT_SOURCE);
        } catch (JSONException e) {
        }
        return source;
    }


}
