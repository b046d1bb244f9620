/*
 * Thin static wrapper that RSA-encrypts a string through the shared EncryptUtil instance.
 */
package com.brivazo.mgjpfbasesdk.utils;

import com.ixronex.utils.EncryptUtil;
import com.brivazo.hotpatch.BreakPreverified;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RSAUtil {
    public RSAUtil() {
        try {
            // 引用 hotpatch 的标记类
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public static String encrypt(String content) throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // Returns that call's result as is and lets each checked encoding or encryption exception
        // it declares pass to the caller. The class keeps no key or state of its own.
        return EncryptUtil.instance().encryptRSA(content);
    }
}
