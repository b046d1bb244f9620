/*
 * Hashes a file's contents or a string with MD5 and turns the 16-byte digest into 32 hex digits
 * through the shared toHex helper. Both public methods return null instead of throwing when
 * hashing fails, so callers must check for null.
 */
package com.jalvatro.module.im.ui.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as hex strings.
 */
public class MD5Util {

    /**
     * The MD5 of a file's bytes, or null when the file can't be read.
     */
    public static String getFileMD5(String filePath, boolean lowerCase) {
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(filePath);
            // Reads 8 KB at a time, so a large file is never held in memory whole. update takes
            // only the n bytes actually read, because the last chunk is usually shorter than the
            // buffer.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            return toHex(digest.digest(), lowerCase);
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        } finally {
            // in is still null when the FileInputStream constructor failed, and then there is
            // nothing to close.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static String getMD5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // UTF-8 gives the same bytes whatever the platform's default charset is. A null text
            // throws inside the try and yields null.
            return toHex(digest.digest(text.getBytes("UTF-8")), true);
        } catch (Exception e) {
            return null;
        }
    }

    private static String toHex(byte[] bytes, boolean lowerCase) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // b & 0xff turns a signed byte such as -1 into 255, so it prints as ff. %02 pads 10 to
            // 0a, keeping exactly two digits per byte.
            sb.append(String.format(lowerCase ? "%02x" : "%02X", b & 0xff));
        }
        return sb.toString();
    }
}
