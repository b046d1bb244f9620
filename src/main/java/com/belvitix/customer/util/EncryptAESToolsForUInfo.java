package com.belvitix.customer.util;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a stored account password under its account's key (RandomUtil.a()): a() gives the
 * Base64 text of the AES cipher of the password, c() turns that text back into the password.
 * Both give null when the text or key is missing or does not fit.
 */
public class EncryptAESToolsForUInfo {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String a(String password, String key) {
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(password.getBytes(UTF8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            TDebug.log("EncryptAESToolsForUInfo", e.toString());
            return null;
        }
    }

    public static String c(String encrypted, String key) {
        if (TextUtils.isEmpty(encrypted) || TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            byte[] out = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
            return new String(out, UTF8);
        } catch (Exception e) {
            TDebug.log("EncryptAESToolsForUInfo", e.toString());
            return null;
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(UTF8), "AES"));
        return cipher;
    }
}
