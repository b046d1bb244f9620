/*
 * Volley request that hands the response body to the listener as a String, cached by the response
 * headers' rules. The body is decoded in the charset from those headers, and an unsupported
 * charset becomes a ParseError.
 */
package com.ixronex.net.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class TSStringRequest extends BaseRequest<String> {

    @Deprecated
    public TSStringRequest(int mMethod, String url, Map<String, String> tsParams, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // The deprecated form passes null as the request class to BaseRequest.
        this(null, mMethod, url, tsParams, listener, errorListener);
    }

    public TSStringRequest(Class requestClass, int mMethod, String url, Map<String, String> tsParams, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(requestClass, mMethod, url, tsParams, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // Its return value is discarded; the string built below is what the listener receives.
        super.parseNetworkResponse(response);
        try {
            // parseCharset takes the charset parameter of Content-Type, or Volley's default when
            // none is given.
            String item = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            return Response.success(item,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

}
