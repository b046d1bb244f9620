package com.bellano.dns;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps the HTTP DNS address table in the app's preferences, as JSON.
 */
final class LocalCacheUtils {
    private static final String PREFS = "bellano_http_dns";
    private static final String KEY_IP_DATA = "network_authority_ip_data";

    private LocalCacheUtils() {
    }

    /** Null when nothing is stored or what is stored cannot be read. */
    static synchronized NetworkAuthorityIpData readNetworkAuthorityIpData(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String json = sp.getString(KEY_IP_DATA, null);
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, NetworkAuthorityIpData.class);
        } catch (Exception e) {
            return null;
        }
    }

    static synchronized void writeNetworkAuthorityIpData(Context context, NetworkAuthorityIpData data) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        sp.edit().putString(KEY_IP_DATA, new Gson().toJson(data)).commit();
    }
}
