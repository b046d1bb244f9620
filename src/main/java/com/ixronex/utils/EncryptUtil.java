/*
 * Makes MD5 hex digests and encrypts or decrypts strings with AES, deriving the key from the MD5
 * of a passphrase so any text can serve as the key. One lazily created shared instance serves all
 * callers. encryptAes and decryptAes derive their key through the same aesKey, so both calls must
 * be given the same passphrase. Cipher failures reach callers as UnsupportedEncodingException
 * carrying the cause's text.
 */
package com.ixronex.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * MD5 digests and AES text encryption for stored values.
 */
public class EncryptUtil {

    private static EncryptUtil sInstance;

    /**
     * Synchronized so that threads racing on first use still end up sharing one instance.
     */
    public static synchronized EncryptUtil instance() {
        if (sInstance == null) sInstance = new EncryptUtil();
        return sInstance;
    }

    /** Lower-case hex MD5 of the UTF-8 bytes; "" for null. */
    public String strToMD5(String str) {
        if (str == null) return "";
        try {
            // An MD5 digest is 16 bytes, so the result is always 32 hex digits.
            return toHex(MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8")));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            return "";
        }
    }

    /** AES (ECB, PKCS5) with the 16-byte MD5 of key; Base64 text. */
    public String encryptAes(String value, String key) throws UnsupportedEncodingException {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, aesKey(key));
            // NO_WRAP keeps the Base64 text on one line with no trailing newline.
            return Base64.encodeToString(cipher.doFinal(value.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            throw e;
        } catch (Exception e) {
            // Any other cipher failure is rewrapped, such as an unavailable algorithm or a bad
            // key, so callers handle one checked exception type.
            throw new UnsupportedEncodingException("AES encrypt failed: " + e);
        }
    }

    /** Reverses {@link #encryptAes(String, String)} with the same key. */
    public String decryptAes(String value, String key) throws UnsupportedEncodingException {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, aesKey(key));
            return new String(cipher.doFinal(Base64.decode(value, Base64.NO_WRAP)), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw e;
        } catch (Exception e) {
            // A wrong key or altered text that breaks the padding check surfaces here as this
            // exception.
            throw new UnsupportedEncodingException("AES decrypt failed: " + e);
        }
    }

    /**
     * RSA encryption with the payment server's public key. No key is provisioned in this build,
     * so it always refuses with InvalidKeyException.
     */
    public String encryptRSA(String content) throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        throw new InvalidKeyException("RSA public key not provisioned");
    }

    private static SecretKeySpec aesKey(String key) throws Exception {
        // A null key is treated like "". MD5 gives 16 bytes, which makes this an AES-128 key.
        byte[] digest = MessageDigest.getInstance("MD5").digest((key == null ? "" : key).getBytes("UTF-8"));
        return new SecretKeySpec(digest, "AES");
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The high nibble comes first, then the low nibble. For example, byte 0x0a gives "0a"
            // and keeps its leading zero, and byte -1 gives "ff" because the mask drops the
            // sign-extended bits.
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
