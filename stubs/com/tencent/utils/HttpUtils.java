// Stand-in for the Tencent QQ open SDK (com.tencent.utils.HttpUtils): sends a request with the
// bundle's values as form fields (in the query for GET, in the body otherwise) and returns the
// answer's text.
package com.tencent.utils;

import android.content.Context;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class HttpUtils {

    private static final int TIMEOUT_MILLIS = 15000;

    /**
     * @throws IOException when the server can't be reached or answers with a status of 400 or more
     */
    public static String request(Context context, String url, String method, Bundle params) throws IOException {
        String form = encode(params);
        boolean get = "GET".equalsIgnoreCase(method);
        String target = url;
        if (get && form.length() > 0) {
            target = url + (url.contains("?") ? "&" : "?") + form;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod(get ? "GET" : method.toUpperCase());
            if (!get) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(form.getBytes("UTF-8"));
                out.close();
            }
            int status = connection.getResponseCode();
            if (status >= 400) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /** "a=1&b=x+y" from the bundle's values (null values are left out). */
    private static String encode(Bundle params) throws IOException {
        StringBuilder form = new StringBuilder();
        if (params != null) {
            for (String key : params.keySet()) {
                Object value = params.get(key);
                if (value == null) {
                    continue;
                }
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(key, "UTF-8")).append('=')
                        .append(URLEncoder.encode(value.toString(), "UTF-8"));
            }
        }
        return form.toString();
    }
}
