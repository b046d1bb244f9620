/*
 * Delivers the response body unchanged as bytes, with a cache entry built from the response
 * headers.
 */
package com.ixronex.net;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

/**
 * A request whose response is handed over as raw bytes.
 */
public class ByteRequest extends AMVolleyRequest<byte[]> {

    public ByteRequest(int method, String url, Map<String, String> headers,
            Response.Listener<byte[]> listener, Response.ErrorListener errorListener) {
        super(method, url, headers, listener, errorListener);
    }

    @Override
    protected Response<byte[]> parseResponse(NetworkResponse response) {
        // A null body becomes an empty array, so the listener never receives null.
        byte[] data = response.data == null ? new byte[0] : response.data;
        return Response.success(data, HttpHeaderParser.parseCacheHeaders(response));
    }
}
