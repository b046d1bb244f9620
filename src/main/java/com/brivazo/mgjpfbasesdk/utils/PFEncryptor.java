/*
 * Instance wrapper for hashing and encryption: MD5 and RSA calls go to the EncryptUtil given to
 * the constructor, while AES goes to the static EncryptUtils.encryptAESNativeKey, so the injected
 * instance has no effect on AES.
 */
package com.brivazo.mgjpfbasesdk.utils;

import com.ixronex.utils.EncryptUtil;
import com.brivazo.security.EncryptUtils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class PFEncryptor {
    private final EncryptUtil encryptUtil;

    public PFEncryptor(EncryptUtil encryptUtil) {
        this.encryptUtil = encryptUtil;
    }

    public String strToMD5(String str) {
        return encryptUtil.strToMD5(str);
    }

    /**
     * Passes through the checked exceptions that EncryptUtil.encryptRSA declares, leaving callers
     * to handle them.
     */
    public String encryptRSA(String str) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return encryptUtil.encryptRSA(str);
    }

    public String encryptAES(String to, String key) {
        return EncryptUtils.encryptAESNativeKey(to, key);
    }
}
