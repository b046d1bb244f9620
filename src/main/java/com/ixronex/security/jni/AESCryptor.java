/*
 * Turns strings into hex-encoded ciphertext and back: encrypt sends UTF-8 bytes through the native
 * crypt and hex-encodes the output, while decode hex-decodes first and then calls crypt with
 * DECRYPT. Both pass the current time as the key and return null after printing any caught
 * Exception.
 */
package com.ixronex.security.jni;

import com.brivazo.hotpatch.BreakPreverified;

public class AESCryptor {

    public final static int ENCRYPT = 0;
    public final static int DECRYPT = 1;

    public AESCryptor() {
        // Hotpatch marker: references BreakPreverified to keep the class from being pre-verified
        try {
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    static {
        try {
            // A load failure is only printed. The native methods would then throw
            // UnsatisfiedLinkError, which is an Error that the Exception handlers below do not
            // catch.
            System.loadLibrary("aimeiEncryption");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static native byte[] crypt(byte[] src, long key, int type);

    public static native byte[] read(String src, long key);

    public static String encrypt(String src) {
        String result = null;
        try {
            result = bytes2HexStr(AESCryptor.crypt(src.getBytes("UTF-8"), System.currentTimeMillis(), ENCRYPT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String decode(String encrypted) {
        String result = null;
        try {
            byte[] decryptResult = AESCryptor.crypt(hexStr2Bytes(encrypted), System.currentTimeMillis(), DECRYPT);
            result = new String(decryptResult, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static byte[] hexStr2Bytes(String hex) {
        byte[] ret;
        // Empty input returns null. An odd length drops the final digit: "abc" gives 3 / 2 = 1
        // byte.
        if (hex.length() < 1) {
            ret = null;
            return ret;
        } else {
            ret = new byte[hex.length() / 2];
            int tmp = 0;
            for (int i = 0; i < hex.length() / 2; i++) {
                // Two digits form one byte, e.g. "ff" gives 15*16 + 15 = 255, stored as -1. A
                // non-hex digit throws NumberFormatException.
                tmp = (int) (Integer.parseInt(hex.substring(i * 2, i * 2 + 1), 16) * 16)
                        + Integer.parseInt(hex.substring(i * 2 + 1, i * 2 + 2), 16);
                ret[i] = (byte) tmp;
            }
            return ret;
        }
    }

    public static String bytes2HexStr(byte[] b) {
        if (b == null || b.length == 0) {
            return null;
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            // Masking maps -1 to 255 ("ff"), and values under 0x10 get a zero pad, so 5 becomes
            // "05".
            if ((b[i] & 0xff) < 0x10)
                stringBuffer.append("0");
            stringBuffer.append(Long.toHexString(b[i] & 0xff));
        }
        return stringBuffer.toString();
    }

}
