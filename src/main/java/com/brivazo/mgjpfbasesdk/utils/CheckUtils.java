/*
 * Static assertion helper: when the predicate is false, checkAssert wraps msg in an AssertionError
 * and hands it to throwExceptionIfDebug; a true predicate does nothing.
 */
package com.brivazo.mgjpfbasesdk.utils;

public class CheckUtils {

    private CheckUtils() {
    }

    public static void checkAssert(boolean predicate, String msg) {
        if(!predicate) {
            throwExceptionIfDebug(new AssertionError(msg));
        }
    }

    public static void throwExceptionIfDebug(Error e) {
    }

    public static void throwExceptionIfDebug(RuntimeException e) {
    }

}
