/*
 * Static helpers for the request layer: null cleanup, form encoding and size counting of parameter
 * maps, URL query and scheme checks, runtime detection of optional network libraries by class
 * name, listeners that copy request progress into a NetworkEvent, header copying, and reduction of
 * exception text to a short keyword. The class holds no state.
 */
package com.bellano.api;

import android.text.TextUtils;
import android.util.Log;

import com.ixronex.net.AMRequest;
import com.ixronex.net.AMRequestListener;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

final class Utils {

    /**
     * Replaces null values with empty strings in the caller's map; entries with a null key are
     * left untouched.
     */
    public static void paramsNullToEmpty(Map<String, String> map) {
        if (map == null || map.size() == 0) {
            return;
        }
        Set<Entry<String, String>> entries = map.entrySet();
        for (Entry<String, String> entry : entries) {
            if (entry == null || entry.getKey() == null) {
                continue;
            }
            if (entry.getValue() == null) {
                entry.setValue("");
            }
        }
    }

    /**
     * Builds key=value pairs joined by '&' in the map's iteration order, writing empty strings
     * back into the map for null values; for example a=1 and b=null give a=1&b=. The map must not
     * be null, and an unsupported encoding gives an empty string.
     */
    public static String encodeParameters(Map<String, String> map, String paramsEncoding) {
        StringBuilder encodedParams = new StringBuilder(128);
        try {
            Set<Entry<String, String>> entries = map.entrySet();
            for (Entry<String, String> entry : entries) {
                if (entry == null || entry.getKey() == null) {
                    continue;
                }
                if (entry.getValue() == null) {
                    entry.setValue("");
                }
                encodedParams.append(
                        URLEncoder.encode(entry.getKey(), paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder
                        .encode(entry.getValue(), paramsEncoding));
                encodedParams.append('&');
            }
            if (encodedParams.length() > 0) {
                // Drops the '&' appended after the last pair; an empty map stays an empty string.
                encodedParams.deleteCharAt(encodedParams.length() - 1);
            }
            return encodedParams.toString();
        } catch (UnsupportedEncodingException uee) {
            Log.d("BaseApi", "encodeParameters UnsupportedEncodingException ", uee);
        }
        return "";
    }

    /**
     * Sums key and value byte lengths in the platform's default charset, e.g. id=42 counts 4; null
     * keys or values count 0.
     */
    public static long calculateMapSize(Map<String, String> map) {
        long sum = 0;
        if (map != null) {
            for (Entry<String, String> entry : map.entrySet()) {
                if (entry != null) {
                    String k = entry.getKey();
                    String v = entry.getValue();
                    long kByte = k == null ? 0 : k.getBytes().length;
                    long vByte = v == null ? 0 : v.getBytes().length;
                    sum += kByte + vByte;
                }
            }
        }
        return sum;
    }

    /**
     * True when the query holds a non-empty mbook parameter, e.g. ?mbook=7 is true but ?mbook= is
     * false; a URL that cannot be parsed gives false.
     */
    public static boolean hasMbook(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            List<NameValuePair> params = URLEncodedUtils.parse(new URL(url).toURI(), "UTF-8");
            for (NameValuePair param : params) {
                String key = param.getName();
                String value = param.getValue();
                if ("mbook".equals(key) && !TextUtils.isEmpty(value)) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 判断是否是服务器失败，[400,500)之间的是客户端错误，[500, 600)是服务器错误
     *
     * @param statusCode http status code
     * @return true means server failure, otherwise false.
     */
    public static boolean isServerFailure(int statusCode) {
        // Both ranges count, e.g. 404 and 503 give true while 399 and 600 give false.
        return statusCode >= 400 && statusCode < 600;
    }

    /**
     * Each of these three checks loads the class by name and reports whether it is present at
     * runtime.
     */
    static boolean hasCronet() {
        boolean support = false;
        try {
            Class.forName("org.chromium.net.UrlRequestContext");
            support = true;
        } catch (ClassNotFoundException e) {
        }
        return support;
    }

    static boolean hasMwp() {
        boolean support = false;
        try {
            Class.forName("com.brivazo.mwpsdk.adapter.MWPRequestManager");
            support = true;
        } catch (ClassNotFoundException e) {
        }
        return support;
    }

    static boolean hasHttpDns() {
        boolean support = false;
        try {
            Class.forName("com.bellano.dns.HttpDnsManager");
            support = true;
        } catch (ClassNotFoundException e) {
        }
        return support;
    }

    /**
     * Copies listener callbacks into the event: request size only for posts, status, end time and
     * response size at the end, and both header maps; sizes are cast to int. The event must not be
     * null.
     */
    static AMRequestListener newRequestListener(final NetworkEvent event, final boolean post) {
        return new AMRequestListener() {
            @Override
            public void onStart(long startTime, long postSize) {
                if (post) {
                    event.mRequestSize = (int) postSize;
                }
            }

            @Override
            public void onRequestHeader(Map<String, String> requestHeaders) {
                event.mRequestHeaders = requestHeaders;
            }

            @Override
            public void onEnd(int statusCode, long endTime, long downloadSize) {
                event.mSysCode = statusCode;
                event.mRequestStop = endTime;
                event.mResponseSize = (int) downloadSize;
            }

            @Override
            public void onResponseHeader(Map<String, String> responseHeaders) {
                event.mResponseHeaders = responseHeaders;
            }
        };
    }

    /**
     * Same as the two-argument variant, but response headers are also forwarded to the interceptor
     * when one is given.
     */
    static AMRequestListener newRequestListener(final NetworkEvent event, final boolean post,
            final Interceptor interceptor) {
        return new AMRequestListener() {
            @Override
            public void onStart(long startTime, long postSize) {
                if (post) {
                    event.mRequestSize = (int) postSize;
                }
            }

            @Override
            public void onRequestHeader(Map<String, String> requestHeaders) {
                event.mRequestHeaders = requestHeaders;
            }

            @Override
            public void onEnd(int statusCode, long endTime, long downloadSize) {
                event.mSysCode = statusCode;
                event.mRequestStop = endTime;
                event.mResponseSize = (int) downloadSize;
            }

            @Override
            public void onResponseHeader(Map<String, String> responseHeaders) {
                event.mResponseHeaders = responseHeaders;
                if (null != interceptor) {
                    interceptor.onResponseHeader(responseHeaders);
                }
            }
        };
    }

    /**
     * Copies headers to the builder, skipping entries whose key or value is null or empty.
     */
    static void addHeaders(Map<String, String> headers, AMRequest.Builder builder) {
        if (headers == null || headers.size() == 0 || builder == null) {
            return;
        }
        Set<Entry<String, String>> entries = headers.entrySet();
        for (Entry<String, String> entry : entries) {
            if (entry == null) {
                continue;
            }
            if (TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(entry.getValue())) {
                continue;
            }

            builder.addHeader(entry.getKey(), entry.getValue());
        }
    }

    static boolean isHttpsScheme(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String trim = url.trim();
        if (trim.startsWith("https://")) {
            return true;
        } else {
            return false;
        }
    }

    static String getNetworkExceptionKeyword(String exceptionMsg) {
        // Null, empty input and the text null all return the text null.
        if ("null".equals(exceptionMsg) || TextUtils.isEmpty(exceptionMsg)) {
            exceptionMsg = "null";
            return exceptionMsg;
        }

        int mark = exceptionMsg.indexOf("net::");
        // A chromium request exception keeps everything from net:: on, e.g.
        // org.chromium.net.UrlRequestException: failed net::ERR_TIMED_OUT gives
        // net::ERR_TIMED_OUT.
        if (exceptionMsg.contains("org.chromium.net.UrlRequestException") && mark > 0) {
            // ChromiumError mark字眼的业务异常中带有描述性异常,先定位"net::"
            exceptionMsg = exceptionMsg.substring(mark);
        } else {
            // keep only the part before the first ':'
            mark = exceptionMsg.indexOf(":");
            // A colon at index 0 or no colon leaves the text whole;
            // java.net.SocketTimeoutException: timeout gives java.net.SocketTimeoutException.
            if (mark > 0) {
                exceptionMsg = exceptionMsg.substring(0, mark);
            }
        }
        return exceptionMsg;
    }

    Utils() {
    }
}
