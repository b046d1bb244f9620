/*
 * Splits the query part of a URL into a map of decoded names and values. It is a stateless static
 * helper that cannot be instantiated.
 */
package com.ixronex.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * URL helpers.
 */
public final class AMUtils {

    private AMUtils() {
    }

    /**
     * The query parameters of a URL, decoded: "http://a/b?x=1&y=%E4%B8%AD" gives {x=1, y=中}. A
     * name without '=' gets "". Empty for a URL without a query.
     */
    public static Map<String, String> parseUriDecode(String url) {
        Map<String, String> params = new HashMap<String, String>();
        if (TextUtils.isEmpty(url)) {
            return params;
        }
        // Everything after the first '?' is the query, and a URL with no '?' yields the empty map.
        int mark = url.indexOf('?');
        if (mark < 0) {
            return params;
        }
        String query = url.substring(mark + 1);
        // A fragment ends the query, so "a?x=1#top" gives {x=1}, not x -> "1#top".
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        // Empty pieces from "&&" or a trailing '&' are skipped. A repeated name keeps its last
        // value because put overwrites.
        for (String pair : query.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            // Only the first '=' splits, so "x=a=b" gives x -> "a=b".
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            try {
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // A malformed escape such as "%zz" makes URLDecoder throw, and the pair is then
                // stored raw.
                params.put(key, value);
            }
        }
        return params;
    }
}
