/*
 * Volley request whose JSON body is an envelope carrying an encrypted string in rst.data. The
 * envelope is parsed as AliClientPayFirstResp, that string is AES-decrypted, and the plaintext
 * JSON is mapped with Gson onto the class given at construction. The envelope's errno and err are
 * not checked here. Charset, JSON syntax and decryption failures each yield a ParseError for the
 * error listener.
 */
package com.ixronex.net.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.taltedex.amutil.manager.GsonManager;
import com.ixronex.net.volley.response.AliClientPayFirstResp;
import com.ixronex.security.EncryptAESTools;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * 响应中的数据经过AES加密的请求
 * @param <T>
 */
public class TSJSONRequestAES<T> extends BaseRequest<T> {

    /**
     * Type of the decrypted payload, not of the envelope.
     */
    private Class<T> mClazz;

    @Deprecated
    public TSJSONRequestAES(int mMethod, String url, Map<String, String> tsParams, Class<T> mClazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // The deprecated form passes null as the request class.
        this(null, mMethod, url, tsParams, mClazz, listener, errorListener);
    }

    public TSJSONRequestAES(Class requestClass, int mMethod, String url, Map<String, String> tsParams, Class<T> mClazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(requestClass, mMethod, url, tsParams, listener, errorListener);
        this.mClazz = mClazz;
    }


    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        super.parseNetworkResponse(response);
        try {
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            // Always parsed as the envelope type whatever T is, so T applies only after
            // decryption.
            AliClientPayFirstResp result = GsonManager.getGson().fromJson(jsonString, AliClientPayFirstResp.class);
            String dataJsonString = null;
            // decrypt the encrypted data field; on any failure the request fails with a ParseError
            try {
                // A null envelope, a null rst or a failed decryption is caught here.
                dataJsonString = EncryptAESTools.Decrypt(result.getRst().getData(),"YOUR_AES_KEY_16B");
            } catch (Exception e) {
                e.printStackTrace();
                return Response.error(new ParseError(e));
            }
            // This second Gson pass reads the decrypted text; a syntax error here is caught by the
            // outer handler below.
            return Response.success(GsonManager.getGson().fromJson(dataJsonString, mClazz),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

}
