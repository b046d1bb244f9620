package com.ixronex.net;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.ixronex.utils.MGSingleInstance;

import java.util.Map;

/**
 * A request whose JSON response is decoded into the given class with Gson, or by the response
 * converter when one is set. A body that cannot be decoded fails with VolleyParseError.
 */
public class GsonRequest<T> extends AMVolleyRequest<T> {
    private final Class<T> clazz;
    private ResponseConverter<String, ?> converter;

    public GsonRequest(int method, String url, Class<T> clazz, Map<String, String> headers,
            Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, headers, listener, errorListener);
        this.clazz = clazz;
    }

    public void setResponseConverter(ResponseConverter<String, ?> converter) {
        this.converter = converter;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseResponse(NetworkResponse response) {
        String json = bodyText(response);
        try {
            T result;
            if (converter != null) {
                result = (T) converter.convert(json);
            } else {
                Gson gson = MGSingleInstance.ofGson();
                if (gson == null) {
                    gson = new Gson();
                }
                result = gson.fromJson(json, clazz);
            }
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new VolleyParseError(json, e));
        }
    }
}
