/*
 * Volley request that delivers the response body as a String, decoded with the charset from the
 * response headers. The base parseNetworkResponse runs first so the session cookie is kept, and a
 * charset failure becomes a ParseError.
 */
package com.taltedex.net.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class TSStringRequest extends BaseRequest<String> {


    /**
     * Passes a null tag, so the request cannot be cancelled by a tag class.
     */
    @Deprecated
    public TSStringRequest(int method, String url, Map<String, String> params, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        this(null, method, url, params, listener, errorListener);
    }

    public TSStringRequest(Class tag, int method, String url, Map<String, String> params, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(tag, method, url, params, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        Response<String> result;
        // Saves any PHPSESSID from Set-Cookie; the base method's null return is not used.
        super.parseNetworkResponse(response);
        try {
            // Volley's parseCharset falls back to its default charset when Content-Type names
            // none.
            String data = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            result = Response.success(data, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            result = Response.error(new ParseError(e));
        }

        return result;
    }
}
