/*
 * Volley request that decodes the response body into a Bitmap, after the base class has saved any
 * session cookie from the response headers.
 */
package com.taltedex.net.volley;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

/**
 *
 * 网络图片加载请求类型
 *
 */
public class TSImageRequest extends BaseRequest<Bitmap> {

    public TSImageRequest(Class tag,int method, String url, Map<String, String> params, Response.Listener<Bitmap> listener, Response.ErrorListener errorListener) {
        super(tag,method,url,params,listener,errorListener);
    }

    @Override
    protected Response<Bitmap> parseNetworkResponse(NetworkResponse response) {
        // Called only so the session cookie is saved; its null return is ignored.
        super.parseNetworkResponse(response);
        // BitmapFactory returns null for bytes it cannot decode, and that null is still delivered
        // as a success.
        Bitmap resultBitMap = BitmapFactory.decodeByteArray(response.data, 0, response.data.length);
        return Response.success(resultBitMap, HttpHeaderParser.parseCacheHeaders(response));
    }
}
