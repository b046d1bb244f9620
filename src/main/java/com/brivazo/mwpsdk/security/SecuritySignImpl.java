/*
 * Builds the text that a request signature is computed over and passes it, with the app key and
 * the SDK context from SdkConfig, to UrlTokenMaker's native token generator. getSign checks its
 * inputs and then calls getQuery, which joins the values of the "mw-" prefixed parameters in
 * sorted key order, then ts, then nonce, then the MD5 hex of the body, with "&" between them.
 */
package com.brivazo.mwpsdk.security;

import android.content.Context;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mwpsdk.common.SdkConfig;
import com.brivazo.mwpsdk.util.NetworkUtils;
import com.brivazo.token.UrlTokenMaker;

import java.util.Map;
import java.util.TreeMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SecuritySignImpl implements ISign {

    private static final Logger LOGGER = LoggerFactory.getLogger(SecuritySignImpl.class);

    public SecuritySignImpl() {
        try {
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    @Override
    public String getSign(Map<String, String> params, String ts, String nonce, @Nullable String body, String appKey) {
        if (params == null || ts == null || nonce == null || appKey == null) {
            LOGGER.error("params or appKey is null. appKey=" + appKey);
        } else {
            String query = getQuery(params, ts, nonce, body);
            return UrlTokenMaker.generateNewUrlTokenNative((Context) SdkConfig.instance().getContext(), appKey, query);
        }
        return null;
    }

    /**
     * 需要顺序一样
     *
     * @param params
     * @param ts
     * @param nonce
     * @return
     */
    @NotNull
    public String getQuery(@NotNull Map<String, String> params, @NotNull String ts, @NotNull String nonce, @Nullable String body) {
        // The TreeMap copy sorts keys in natural String order, so maps with the same entries
        // always give the same text whatever order the caller's map iterates in; a null key would
        // make the copy throw.
        TreeMap<String, String> data = new TreeMap<String, String>(params);
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            String key = entry.getKey();
            // Only the values are appended, never the keys, and keys without the "mw-" prefix are
            // skipped; e.g. {"mw-b":"2", "x":"9", "mw-a":null} with ts "100" and nonce "n1" gives
            // "&2&100&n1&" followed by the body hash.
            if (key.startsWith("mw-")) {
                String value = entry.getValue();
                builder.append(convertNull2Default(value)).append("&");
            }
        }
        builder.append(ts).append("&");
        builder.append(nonce).append("&");
        // A null body and an empty body produce the same hash, so they sign identically.
        final String bodyStr = convertNull2Default(body);
        String bizMd5 = NetworkUtils.md5(bodyStr);
        builder.append(bizMd5);
        return builder.toString();
    }

    private static String convertNull2Default(String value) {
        return value == null ? "" : value;
    }
}
