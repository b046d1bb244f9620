package com.bellano.api;

import android.text.TextUtils;

import com.ixronex.utils.EncryptUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds the signed parameter set of a request: system parameters, then auth parameters, then the
 * URL's own, then the caller's (a later one replaces an earlier one of the same name), signed with
 * the salt.
 */
final class LegacyParamsUtil {
    /** Name of the signature parameter. */
    static final String SIGN_KEY = "_sign";
    /** Name of the system parameter holding the request time. */
    static final String TIME_KEY = "_t";

    private LegacyParamsUtil() {
    }

    /**
     * With shouldSaveCache the request time is left out, so the same call gives the same
     * parameters (and URL), which the cache is keyed by. With a salt, "_sign" is added: the MD5 of
     * "k=v" pairs in key order joined by '&', followed by the salt. Null values become "".
     */
    static Map<String, String> generateRequestParams(boolean shouldSaveCache,
            Map<String, String> builtInParams, Map<String, String> authParams,
            Map<String, String> urlParams, Map<String, String> originParams, String salt) {
        Map<String, String> result = new TreeMap<String, String>();
        putAll(result, builtInParams);
        putAll(result, authParams);
        putAll(result, urlParams);
        putAll(result, originParams);
        if (shouldSaveCache) {
            result.remove(TIME_KEY);
        }
        result.remove(SIGN_KEY);
        if (!TextUtils.isEmpty(salt)) {
            result.put(SIGN_KEY, sign(result, salt));
        }
        return result;
    }

    /**
     * The URL (its own query folded into the parameters) with the signed parameters as its query.
     */
    static String getUrlWithQueryString(String url, Map<String, String> builtInParams,
            Map<String, String> authParams, Map<String, String> params, String salt,
            boolean shouldSaveCache) {
        if (url == null) {
            url = "";
        }
        String fragment = "";
        int hash = url.indexOf('#');
        if (hash >= 0) {
            fragment = url.substring(hash);
            url = url.substring(0, hash);
        }
        Map<String, String> urlParams = null;
        int mark = url.indexOf('?');
        if (mark >= 0) {
            urlParams = parseQuery(url.substring(mark + 1));
            url = url.substring(0, mark);
        }
        Map<String, String> all = generateRequestParams(shouldSaveCache, builtInParams, authParams,
                urlParams, params, salt);
        String query = Utils.encodeParameters(all, "UTF-8");
        return (TextUtils.isEmpty(query) ? url : url + "?" + query) + fragment;
    }

    static String sign(Map<String, String> sortedParams, String salt) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : sortedParams.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        sb.append(salt);
        return EncryptUtil.instance().strToMD5(sb.toString());
    }

    /** Decodes "a=1&b=2"; a pair without '=' gets "". */
    static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new HashMap<String, String>();
        if (TextUtils.isEmpty(query)) {
            return map;
        }
        for (String pair : query.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            try {
                map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                map.put(key, value);
            }
        }
        return map;
    }

    private static void putAll(Map<String, String> to, Map<String, String> from) {
        if (from == null) {
            return;
        }
        for (Map.Entry<String, String> entry : from.entrySet()) {
            if (entry.getKey() != null) {
                to.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
    }
}
