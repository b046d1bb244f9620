/*
 * Builds request signatures for a push service HTTP endpoint. signParams sorts the parameters by
 * key and appends each key and value to the master secret, using only String, Integer or Long
 * values. md5Hex then turns that text into a 32-character lowercase hex MD5 digest. executeAsync
 * starts an AsyncTask whose background step returns null. The constants hold the service URL and
 * the connect and read timeouts.
 */
package com.belvitix.customer;

import android.os.AsyncTask;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class GetuiSdkHttpPost {
    public static final String serviceUrl = "http://sdk.open.api.igexin.com/service";
    public static final int connectTimeout = 8000;
    public static final int readTimeout = 5000;


    public static void executeAsync(final Map<String,Object> pushMap) {
        new AsyncTask<Void,Void,Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                return null;
            }
        }.execute();
    }

    /**
     * 签名规则
     * @param masterSecret 你的应用主secret
     * @param params Map 键值对
     */
    public static String signParams(String masterSecret, Map<String, Object> params) {
        if (masterSecret == null || params == null) {
            throw new IllegalArgumentException("masterSecret and params can not be null.");
        }
        // 参数按照LexicographicalOrder排序
        Map<String, Object> sortedParams =
                (params instanceof SortedMap) ? params : new TreeMap<String, Object>(params);
        // Example: secret "s" with params {b=2, a="x"} iterates a then b and yields the plain text
        // "saxb2".
        StringBuilder plainText = new StringBuilder(masterSecret);
        for (Map.Entry<String, Object> param : sortedParams.entrySet()) {
            // Values of any other type, and null values, add nothing, so neither their key nor
            // their value is part of the signed text.
            if(param.getValue() instanceof String
            || param.getValue() instanceof Integer
            || param.getValue() instanceof Long) {
                plainText.append(param.getKey()).append(param.getValue()); // 参数之间没有&, 没有号
            }
            // else ignore
        }
        return md5Hex(plainText.toString());
    }

    public static String md5Hex(String str){
        // The bytes come from the platform default charset, which is UTF-8 on Android, so
        // non-ASCII parameters hash as UTF-8.
        byte[] bt = str.getBytes();
        char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        MessageDigest mdInst = null;
        try {
            mdInst = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // If MD5 is unavailable, the method returns null instead of a hash.
        if (mdInst == null)
            return  null;
        mdInst.update(bt);

        byte[]md = mdInst.digest();

        // 把摘要转换成十六进制的字符串形式
        char hexChars[] = new char[md.length * 2];
        int k = 0;
        // An MD5 digest is always 16 bytes, so the loop covers the whole digest and fills all 32
        // chars. The byte is sign-extended before the shift, and the & 0xf mask keeps only its
        // high nibble. For example, 0xA5 becomes 'a' then '5'.
        for (int i = 0; i < 16; i++) {
            byte digestByte = md[i];
            hexChars[k++] = HEX_DIGITS[digestByte >>> 4 & 0xf];
            hexChars[k++] = HEX_DIGITS[digestByte & 0xf];
        }

        return new String(hexChars);
    }
}
