/*
 * Thin AES helpers: encrypt delegates to EncryptUtils, and getKey keeps the first 16 characters of
 * the input's MD5 string as a key.
 */
package com.brivazo.mgjpfbasesdk.utils;

import com.ixronex.utils.EncryptUtil;
import com.brivazo.security.EncryptUtils;

public class AESUtil {
    public static String encrypt(String content, String key) {
        return EncryptUtils.encryptAESNativeKey(content, key);
    }

    public static String getKey(String substring) {
        return EncryptUtil.instance().strToMD5(substring).substring(0, 16);
    }
}
