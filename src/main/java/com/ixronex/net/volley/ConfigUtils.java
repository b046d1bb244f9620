/*
 * Builds the client source tag that APIHelper sends as the source query parameter, and can read a
 * source value from a JSON string.
 */
package com.ixronex.net.volley;

import android.content.Context;
import android.text.TextUtils;

import com.ixronex.utils.PackageUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 渠道相关接口
 */
public final class ConfigUtils {

    private static final String CLIENT = "AMCustomer";
    private static final String PLATFORM = "ANDROID";
    private static final String CONFIG_FILENAME = "config.json";
    private static final String DEFAULT_SOURCE = "android_300_default";

    private static String sSource;

    /**
     * 获取source
     * <p/>
     * 规定如下
     * <p/>
     * platform_版本号_client_渠道号
     */
    public static String getSource(Context context) {
        // Example: version 3.0.0 on channel store1 gives ANDROID_3.0.0_AMCustomer_store1.
        return PLATFORM + "_" + PackageUtil.getVersion(context)
                + "_" + CLIENT + "_"
                + PackageUtil.getChannel(context);
    }

    /**
     * 解析json，取出source值
     */
    private static String parseJson(String json) {
        // DEFAULT_SOURCE is returned for empty input, for JSON that fails to parse, and for an
        // object without a source key.
        String source = DEFAULT_SOURCE;

        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // source
                source = jsonObject.optString("source", DEFAULT_SOURCE);
            } catch (JSONException e) {
            }
        }

        return source;
    }
}
