/*
 * Base for the typed Volley requests. The constructor copies the headers, and the setters
 * configure the user agent, body, gzip flag, priority and progress listener before the request is
 * queued. When Volley sends, getHeaders() adds the User-Agent and Content-Encoding headers and
 * reports the start, and getBody() builds the body bytes once and caches them. On completion,
 * parseNetworkResponse() or parseNetworkError() reports the end to the listener; on success, the
 * subclass's parseResponse() turns the raw response into the typed result, which deliverResponse()
 * hands to the listener.
 */
package com.ixronex.net;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * What the executor's Volley requests share: headers with the user agent, an AMRequestBody as the
 * body (optionally gzipped), a priority, and progress reports to an AMRequestListener.
 */
abstract class AMVolleyRequest<T> extends Request<T> {
    private final Map<String, String> headers;
    private final Response.Listener<T> listener;
    private String userAgent;
    private AMRequestBody requestBody;
    private byte[] bodyBytes;
    private boolean gzipRequestBody;
    private Priority priority = Priority.NORMAL;
    private AMRequestListener requestListener;

    AMVolleyRequest(int method, String url, Map<String, String> headers, Response.Listener<T> listener,
            Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        // The headers are copied so the caller's map stays separate, and null becomes an empty
        // map.
        this.headers = headers == null ? new HashMap<String, String>() : new HashMap<>(headers);
        this.listener = listener;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setRequestBody(AMRequestBody body) {
        this.requestBody = body;
        // Clearing the cached bytes makes getBody() rebuild them from the new body.
        this.bodyBytes = null;
    }

    public void setGzipRequestBody(boolean gzip) {
        this.gzipRequestBody = gzip;
        // Turning gzip on or off changes the bytes, so the cached copy is dropped.
        this.bodyBytes = null;
    }

    public void setPriority(Priority priority) {
        this.priority = priority == null ? Priority.NORMAL : priority;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    public void setOnRequestListener(AMRequestListener listener) {
        this.requestListener = listener;
    }

    /**
     * The caller's headers, plus the user agent unless the caller set one. Reports the start and
     * the headers to the request listener, since Volley asks for them once per send.
     */
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> result = new HashMap<>(headers);
        // A User-Agent the caller set wins, and a null or empty user agent adds nothing.
        if (!TextUtils.isEmpty(userAgent) && !result.containsKey("User-Agent")) {
            result.put("User-Agent", userAgent);
        }
        if (gzipRequestBody && requestBody != null) {
            // The header is added only when a body exists, and it overwrites any Content-Encoding
            // the caller set.
            result.put("Content-Encoding", "gzip");
        }
        if (requestListener != null) {
            // getBody() builds and caches the bytes here, so the reported size is the size sent,
            // gzipped when enabled. onStart fires on every getHeaders() call.
            byte[] body = getBody();
            requestListener.onStart(System.currentTimeMillis(), body == null ? 0 : body.length);
            requestListener.onRequestHeader(result);
        }
        return result;
    }

    @Override
    public String getBodyContentType() {
        if (requestBody != null && requestBody.contentType() != null) {
            return requestBody.contentType().toString();
        }
        // With no body, or a body with no content type, Volley's default body content type is
        // used.
        return super.getBodyContentType();
    }

    /** Null when there is no body; otherwise the body bytes, gzipped when asked. */
    @Override
    public byte[] getBody() {
        if (requestBody == null) {
            return null;
        }
        // The cache means the body is read, and compressed, once even though getHeaders() and the
        // send both ask for it. A file body is read from disk only once.
        if (bodyBytes == null) {
            try {
                byte[] raw = requestBody.bytes();
                if (gzipRequestBody) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    GZIPOutputStream gzip = new GZIPOutputStream(out);
                    gzip.write(raw);
                    // Closing the gzip stream writes its trailer. Reading the buffer before the
                    // close would give incomplete gzip data.
                    gzip.close();
                    raw = out.toByteArray();
                }
                bodyBytes = raw;
            } catch (IOException e) {
                // Volley's getBody() cannot throw IOException, so a read failure surfaces as an
                // unchecked exception.
                throw new IllegalStateException("request body cannot be read", e);
            }
        }
        return bodyBytes;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        if (requestListener != null) {
            // The listener hears the response before the subclass parses it, so the reported end
            // time leaves out the parsing time.
            requestListener.onResponseHeader(response.headers);
            requestListener.onEnd(response.statusCode, System.currentTimeMillis(),
                    response.data == null ? 0 : response.data.length);
        }
        return parseResponse(response);
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError error) {
        if (requestListener != null) {
            NetworkResponse response = error.networkResponse;
            if (response != null) {
                requestListener.onResponseHeader(response.headers);
                requestListener.onEnd(response.statusCode, System.currentTimeMillis(),
                        response.data == null ? 0 : response.data.length);
            } else {
                // With no response (a timeout or no connection, for example), the end is reported
                // as status 0 and size 0.
                requestListener.onEnd(0, System.currentTimeMillis(), 0);
            }
        }
        return super.parseNetworkError(error);
    }

    protected abstract Response<T> parseResponse(NetworkResponse response);

    @Override
    protected void deliverResponse(T response) {
        // When no listener was given, the parsed result is dropped.
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    /** The body as text in the charset the headers name (ISO-8859-1 when none, as HTTP says). */
    static String bodyText(NetworkResponse response) {
        if (response.data == null) {
            return "";
        }
        try {
            // parseCharset takes the charset from Content-Type and falls back to ISO-8859-1. An
            // unknown charset name decodes with the platform default charset.
            return new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            return new String(response.data);
        }
    }
}
