// Stand-in for an internal class of the Getui push SDK (com.igexin.a.b.a_2): the digest the task
// manager (com.igexin.a.a.b.c) keeps beside raw bytes.
package com.igexin.a.b;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class a_2 {

    /** The MD5 digest of the bytes (16 bytes); null for null. */
    public static byte[] a(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
