/*
 * Volley request that delivers the response body as a String, decoded with the charset named in
 * the response headers, along with the cache entry from HttpHeaderParser. Unlike the two JSON
 * request classes, it does no Gson parsing, so the listener gets the text exactly as decoded.
 */
package com.belvitix.customer.api;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class TSStringRequest extends BaseRequest<String> {

    @Deprecated
    public TSStringRequest(int method, String url, Map<String, String> params,
                           Response.Listener<String> listener, Response.ErrorListener errorListener) {
        this(null, method, url, params, listener, errorListener);
    }

    public TSStringRequest(Class handler, int method, String url, Map<String, String> params, Response.Listener<String> listener,
                           Response.ErrorListener errorListener) {
        super(handler, method, url, params, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // The base parser runs first; its return value is discarded.
        super.parseNetworkResponse(response);
        Response<String> result;
        try {
            String jsonStr = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // The decoded text is passed on unchanged, so a JSON body reaches the listener
            // unparsed.
            result = Response.success(jsonStr,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            result = Response.error(new ParseError(e));
        }
        return result;
    }
}
