/*
 * Static helpers for building request URLs and query strings, URL-encoding text and hashing text
 * to MD5 hex. createURL and the Map form of createUrl both encode their parameters through
 * createQueryString as UTF-8. Both then join the result to the base with "?", or with "&" when the
 * base already contains a "?". md5 is the hash that SecuritySignImpl.getQuery applies to request
 * bodies.
 */
package com.brivazo.mwpsdk.util;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NetworkUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(NetworkUtils.class);

    public NetworkUtils() {
        try {
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    /**
     * The query is appended after "?" when url has none yet, otherwise after "&".
     * Returns null when the result is not a valid URL.
     */
    public static URL createURL(@NotNull String url, HashMap<String, String> pamars) {
        try {
            StringBuilder urlBuilder = new StringBuilder(url);
            if (pamars != null) {
                // Parameter order follows the HashMap's iteration order, so the order in the URL
                // is not defined.
                String query = createQueryString(pamars, "utf-8");
                if (StringUtils.isNotBlank(query)) {
                    urlBuilder.append(url.contains("?") ? "&" : "?").append(query);
                }
            }
            return new URL(urlBuilder.toString());
        } catch (Exception e) {
            LOGGER.error("[createUrl]createUrl new URL newInstance", e);
            return null;
        }
    }

    /**
     * Returns the url unchanged when params is null or when building the query throws.
     */
    public static String createUrl(@NotNull String url, @Nullable Map<String, String> params){
        try {
            if (params != null) {
                String query = createQueryString(params, "utf-8");
                url = createUrl(url, query);
            }
        } catch (Exception e) {
            LOGGER.error("[createUrl]createUrl new Url newInstance", e);
        }
        return url;
    }

    public static String createUrl(@NotNull String host, @Nullable String query) {
        try {
            StringBuilder urlBuilder = new StringBuilder(host);
            // A host that already holds a query string gets the query joined with "&".
            if (StringUtils.isNotBlank(query)) {
                // A blank query leaves host unchanged, so no lone "?" or "&" is appended.
                urlBuilder.append(host.contains("?") ? "&" : "?").append(query);
            }
            return urlBuilder.toString();
        } catch (Exception e) {
            LOGGER.error("[createUrl]createUrl new Url newInstance", e);
            return host;
        }
    }


    /**
     * 将Map中的key-value形式转换成key1=value1&key2=value2的形式. <br>
     */
    public static String createQueryString(Map<String, String> params, @Nullable String charset) {
        // A null or blank charset falls back to utf-8.
        if (StringUtils.isBlank(charset)) {
            charset = "utf-8";
        }
        StringBuilder query = new StringBuilder();
        if (params != null) {
            Set<Entry<String, String>> paramSet = params.entrySet();
            // The explicit iterator lets "&" go only between entries, never after the last; an
            // unsupported charset makes every entry throw, so the result is empty.
            for (Iterator<Entry<String, String>> iterator = paramSet.iterator(); iterator.hasNext(); ) {
                Entry<String, String> param = iterator.next();
                try {
                    query.append(URLEncoder.encode(param.getKey(), charset)).append("=")
                            .append(URLEncoder.encode("" + param.getValue(), charset));
                    if (iterator.hasNext()) {
                        query.append("&");
                    }
                } catch (Throwable e) {
                    LOGGER.error("getQueryStr newInstance ---" + e.toString());
                }
            }
        }
        return query.toString();
    }

    /**
     * encode
     */
    public static String encode(@NotNull String str) {
        return encode(str, "utf-8");
    }

    /**
     * encode
     */
    public static String encode(@NotNull String str, @Nullable String charset) {
        // Returns null when the charset is not supported.
        String result = null;
        if (StringUtils.isBlank(charset)) {
            charset = "utf-8";
        }
        try {
            result = URLEncoder.encode(str, charset);
        } catch (UnsupportedEncodingException e) {
            LOGGER.error("encode newInstance ---" + e.toString());
        }
        return result;
    }


    public static String md5(String value) {
        // Returns "" for null input and when MD5 is not available.
        String md5 = "";
        if (value != null) {
            try {
                MessageDigest digester = MessageDigest.getInstance("MD5");
                // getBytes() uses the platform default charset, so non-ASCII text is hashed as
                // bytes in that charset.
                byte[] result = digester.digest(value.getBytes());
                StringBuffer buffer = new StringBuffer();
                for (byte b : result) {
                    // Masking gives 0..255; adding 0x100 forces three hex digits, and dropping the
                    // first digit keeps exactly two, e.g. 0x0a becomes 266, then "10a", then "0a".
                    int number = b & 0xff;
                    String hex = Integer.toString(number + 0x100, 16);
                    buffer.append(hex.substring(1));
                }
                md5 = buffer.toString();
            } catch (NoSuchAlgorithmException e) {
                LOGGER.error("md5 newInstance", e);
            }
        }
        return md5;
    }
}
