/*
 * Volley request whose body is a JSON envelope. It is first parsed as AliClientPayFirstResp,
 * whatever T is. The value of its rst field is decrypted by EncryptAESTools.Decrypt with a key
 * string written inline. The decrypted text is then parsed by Gson into responseType. Any failure
 * in decryption, charset or JSON becomes a ParseError.
 */
package com.taltedex.net.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.ixronex.security.EncryptAESTools;
import com.google.gson.JsonSyntaxException;
import com.taltedex.amutil.manager.GsonManager;
import com.taltedex.net.volley.response.AliClientPayFirstResp;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class TSJSONRequestAES<T> extends BaseRequest<T> {

    /**
     * Target class for the decrypted JSON, not for the outer envelope.
     */
    private Class<T> responseType;

    @Deprecated
    public TSJSONRequestAES(int method, String url, Map<String, String> params, Class<T> responseType, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(null, method, url, params, responseType, listener, errorListener);
    }

    public TSJSONRequestAES(Class tag, int method, String url, Map<String, String> params, Class<T> responseType, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(tag, method, url, params, listener, errorListener);
        this.responseType = responseType;
    }

    /**
     * * 处理Response，该方法运行在后台线程中，因而可以进行一些耗时操作
     *
     * @param response
     * @return 解析后的数据包装类
     */
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        Response<T> result;
        super.parseNetworkResponse(response);
        try {
            String data = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // The envelope type is always AliClientPayFirstResp, whatever responseType is.
            AliClientPayFirstResp obj = GsonManager.getGson().fromJson(data, AliClientPayFirstResp.class);
            String rOb;
            // This catch also covers a null envelope or null rst. Any such failure ends the
            // request with a ParseError.
            try {
                rOb = EncryptAESTools.Decrypt(obj.getRst().getValue(), "YOUR_AES_KEY_16B");
            } catch (Exception e) {
                e.printStackTrace();
                // This returns straight away, so a decryption failure never reaches the Gson parse
                // below.
                return Response.error(new ParseError(e));
            }
            // A JsonSyntaxException here, from malformed decrypted text, is caught by the outer
            // catch below.
            T t = GsonManager.getGson().fromJson(rOb, responseType);
            result = Response.success(t, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            result = Response.error(new ParseError(e));
        }

        return result;
    }
}
