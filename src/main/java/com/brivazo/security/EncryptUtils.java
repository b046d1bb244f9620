/*
 * Each of the four public methods follows one pattern. It rejects null inputs, builds a JCE Cipher
 * or Signature, converts text with UTF-8 and Base64, and turns any exception into a null return.
 * Callers therefore cannot tell a bad key from bad data. The two RSA-key methods share
 * toPrivateKey for parsing the key.
 */
package com.brivazo.security;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The security SDK's crypto, done with the platform's JCE: AES (ECB, PKCS#5 padding) with a
 * text key of 16, 24 or 32 bytes, RSA decryption and SHA1withRSA signing with a PKCS#8 private key
 * given in Base64. Cipher texts and signatures are Base64 text (no line breaks). Each returns null
 * when its input is unusable.
 */
public class EncryptUtils {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private EncryptUtils() {
    }

    public static String encryptAESNativeKey(String content, String key) {
        if (content == null || key == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The UTF-8 byte count of the key text sets the AES key size; any other length makes
            // init throw, which gives null.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(UTF8), "AES"));
            return Base64.encodeToString(cipher.doFinal(content.getBytes(UTF8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decryptAESNativeKey(String data, String key) {
        if (data == null || key == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(UTF8), "AES"));
            // Input that is not valid Base64, or a wrong key that breaks the padding check in
            // doFinal, throws here and comes back as null.
            return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), UTF8);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decryptRSAWithPrivateKeyNative(String data, String privateKey) {
        if (data == null || privateKey == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, toPrivateKey(privateKey));
            return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), UTF8);
        } catch (Exception e) {
            return null;
        }
    }

    public static String signWithRSANative(String data, String privateKey) {
        if (data == null || privateKey == null) {
            return null;
        }
        try {
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initSign(toPrivateKey(privateKey));
            // The signature covers the UTF-8 bytes of data, so a verifier must hash the same
            // encoding.
            signature.update(data.getBytes(UTF8));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Expects Base64 of a PKCS#8 DER key. Any other key encoding or malformed text makes decode or
     * generatePrivate throw, which the callers turn into null.
     */
    private static PrivateKey toPrivateKey(String base64) throws Exception {
        byte[] der = Base64.decode(base64, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
    }
}
