package com.ixronex.security;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Opens the encrypted payload of a response (TSJSONRequestAES): Base64 text of an AES cipher
 * under a 16-character key, giving the JSON it holds.
 */
public class EncryptAESTools {

    public static String Decrypt(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(Charset.forName("UTF-8")), "AES"));
        byte[] plain = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
        return new String(plain, Charset.forName("UTF-8"));
    }
}
