/*
 * Delivers the response body as text, decoded with the charset from the response headers, with a
 * cache entry built from those headers.
 */
package com.ixronex.net;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

/**
 * A request whose response is handed over as text.
 */
public class StrRequest extends AMVolleyRequest<String> {

    public StrRequest(int method, String url, Map<String, String> headers,
            Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, headers, listener, errorListener);
    }

    @Override
    protected Response<String> parseResponse(NetworkResponse response) {
        // A response with no body gives "" rather than null.
        return Response.success(bodyText(response), HttpHeaderParser.parseCacheHeaders(response));
    }
}
