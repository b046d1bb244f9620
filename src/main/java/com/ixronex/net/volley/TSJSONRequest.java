/*
 * Volley request that decodes the response body as text, using the charset named in the response
 * headers. It then maps that text with the shared Gson instance onto the class given at
 * construction. A failure in either step becomes a ParseError, which Volley delivers to the error
 * listener instead of throwing.
 */
package com.ixronex.net.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.taltedex.amutil.manager.GsonManager;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class TSJSONRequest<T> extends BaseRequest<T> {

    /**
     * Target type for Gson; the success listener receives an instance of it.
     */
    private Class<T> mClazz;

    @Deprecated
    public TSJSONRequest(int mMethod, String url, Map<String, String> tsParams, Class<T> mClazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // The deprecated form passes null as the request class to BaseRequest.
        this(null, mMethod, url, tsParams, mClazz, listener, errorListener);
    }

    public TSJSONRequest(Class requestClass, int mMethod, String url,  Map<String, String> tsParams, Class<T> mClazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(requestClass, mMethod, url, tsParams, listener, errorListener);
        this.mClazz = mClazz;
    }


    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        super.parseNetworkResponse(response);
        try {
            // parseCharset takes the charset parameter of Content-Type, or Volley's default when
            // there is none.
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            return Response.success(GsonManager.getGson().fromJson(jsonString, mClazz),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

}
