/*
 * Volley request that decodes the body using the charset from the response headers and uses Gson
 * to turn it into an instance of responseType. Charset and JSON syntax failures become a
 * ParseError for the error listener. The base parseNetworkResponse runs first so the session
 * cookie is kept.
 */
package com.taltedex.net.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;
import com.taltedex.amutil.manager.GsonManager;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 *
 * 基于GSON+Volley的JSON实体类请求发送处理,关联背景Data
 *
 */
public class TSJSONRequest<T> extends BaseRequest<T> {

    /**
     * The Gson target class, fixed for the whole life of the request.
     */
    private Class<T> responseType; //JSON对应的实体类类型

    /**
     * Passes a null tag, so the request cannot be cancelled by a tag class.
     */
    @Deprecated
    public TSJSONRequest(int method, String url, Map<String, String> params, Class<T> responseType, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(null, method, url, params, responseType, listener, errorListener);
    }

    public TSJSONRequest(Class tag, int method, String url, Map<String, String> params, Class<T> responseType, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(tag, method, url, params, listener, errorListener);
        this.responseType = responseType;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        Response<T> result;
        super.parseNetworkResponse(response);
        try {
            // Volley's parseCharset falls back to its default charset when Content-Type names
            // none.
            String data = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // Gson returns null for an empty body, and that null is delivered as a success.
            T t = GsonManager.getGson().fromJson(data, responseType);
            result = Response.success(t, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            result = Response.error(new ParseError(e));
        }

        return result;
    }
}
