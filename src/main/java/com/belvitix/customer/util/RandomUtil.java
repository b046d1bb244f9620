package com.belvitix.customer.util;

import java.security.SecureRandom;

/**
 * Makes the per-account key under which UserDao stores an account's password
 * (EncryptAESToolsForUInfo.a / c): 16 random letters and digits, one AES-128 key.
 */
public class RandomUtil {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String a() {
        StringBuilder key = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            key.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return key.toString();
    }
}
