/*
 * Volley request whose response body is decoded into a Bitmap, cached by the response headers'
 * rules; the URL, method, parameters and listeners are passed to BaseRequest.
 */
package com.ixronex.net.volley;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

public class TSImageRequest extends BaseRequest<Bitmap> {

    public TSImageRequest(Class requestClass, int mMethod, String url, Map<String, String> tsParams, Response.Listener<Bitmap> listener, Response.ErrorListener errorListener) {
        super(requestClass, mMethod, url, tsParams, listener, errorListener);
    }

    @Override
    protected Response<Bitmap> parseNetworkResponse(NetworkResponse response) {
        // The base class's returned response is discarded; this method builds its own from the raw
        // bytes.
        super.parseNetworkResponse(response);
        Bitmap item = BitmapFactory.decodeByteArray(response.data, 0, response.data.length);
        return Response.success(item, HttpHeaderParser.parseCacheHeaders(response));
    }
}
