/*
 * Volley request that decodes the response body as text, using the charset named in the response
 * headers, and maps it through TSAPI's Gson to an instance of the class given at construction. A
 * success carries the cache entry parsed from the response headers; an unsupported encoding or a
 * JSON syntax failure becomes a ParseError instead.
 */
package com.belvitix.customer.api;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class TSJSONRequest<T> extends BaseRequest<T> {

    private Class<T> mClazz;

    @Deprecated
    public TSJSONRequest(int method, String url, Map<String, String> params, Class<T> clazz,
                         Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(null, method, url, params, clazz, listener, errorListener);
    }

    public TSJSONRequest(Class handler, int method, String url, Map<String, String> params, Class<T> clazz, Response.Listener<T> listener,
                         Response.ErrorListener errorListener) {
        super(handler, method, url, params, listener, errorListener);
        this.mClazz = clazz;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // BaseRequest's parser runs first, but its returned Response is ignored; only the parsing
        // below decides the result.
        super.parseNetworkResponse(response);
        Response<T> result;
        try {
            String jsonStr = new String(response.data, HttpHeaderParser.parseCharset(response.headers));

            // mClazz fixes the result type; for example, a body of {} yields an instance of mClazz
            // with default field values.
            result = Response.success(
                    TSAPI.getGson().fromJson(jsonStr, mClazz),
                    HttpHeaderParser.parseCacheHeaders(response));

        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            result = Response.error(new ParseError(e));
        }
        return result;
    }
}
