/*
 * Volley request whose body is JSON wrapping a second, encrypted payload. It parses the outer body
 * into AliClientPayFirstResp, decrypts getRst().getData() with EncryptAESTools, and then parses
 * the decrypted text with TSAPI's Gson into the class given at construction. Apart from the
 * decrypt step, the path matches TSJSONRequest.
 */
package com.belvitix.customer.api;

import com.ixronex.net.volley.response.AliClientPayFirstResp;
import com.ixronex.security.EncryptAESTools;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class TSJSONRequestAES<T> extends BaseRequest<T> {

    private Class<T> mClazz;

    @Deprecated
    public TSJSONRequestAES(int method, String url, Map<String, String> params, Class<T> clazz,
                            Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(null, method, url, params, clazz, listener, errorListener);
    }

    public TSJSONRequestAES(Class handler, int method, String url, Map<String, String> params, Class<T> clazz, Response.Listener<T> listener,
                            Response.ErrorListener errorListener) {
        super(handler, method, url, params, listener, errorListener);
        this.mClazz = clazz;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // As in TSJSONRequest, the base parser runs first and its result is ignored.
        super.parseNetworkResponse(response);
        Response<T> result;
        try {
            String jsonStr = new String(response.data, HttpHeaderParser.parseCharset(response.headers));

            // the actual payload is AES-encrypted JSON inside rst.data
            AliClientPayFirstResp mInfo=TSAPI.getGson().fromJson(jsonStr, AliClientPayFirstResp.class);
            // If decryption throws, the exception is printed and the request fails with a
            // ParseError.
            String orderInfo =null;
            try {
                orderInfo = EncryptAESTools.Decrypt(mInfo.getRst().getData(),"AES_KEY_16_BYTES");
            } catch (Exception e) {
                e.printStackTrace();
                // Returning here skips the parse below, so no result is built from a null
                // orderInfo.
                return Response.error(new ParseError(e));
            }
            // The decrypted text must be JSON matching mClazz; if it is not, fromJson throws
            // JsonSyntaxException and the outer catch turns it into a ParseError.
            result = Response.success(
                    TSAPI.getGson().fromJson(orderInfo, mClazz),
                    HttpHeaderParser.parseCacheHeaders(response));

        } catch (UnsupportedEncodingException e) {
            // Thrown by new String when the charset named in the headers is not supported by the
            // platform.
            result = Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            result = Response.error(new ParseError(e));
        }
        return result;
    }
}
