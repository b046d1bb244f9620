/*
 * Checks conditions that throw only when LogUtils debug mode is on and are silently ignored
 * otherwise.
 */
package com.brivazo.mgjpfcommon.utils;

public class CheckUtils {
    private CheckUtils() {
    }

    /**
     * 检查条件
     * - 可以考虑用它来对接口进行检查
     */
    public static void checkAssert(boolean state, String failMsg) {
        if (!state) {
            AssertionError error = new AssertionError(failMsg);
            throwExceptionIfDebug(error);
        }
    }

    /**
     * Debug模式下throw, Release模式下返回
     */
    public static void throwExceptionIfDebug(RuntimeException e) {
        if (LogUtils.isDebug()) {
            throw e;
        }
    }

    /**
     * A separate Error overload lets AssertionError be rethrown without a throws clause, as
     * RuntimeException can be.
     */
    public static void throwExceptionIfDebug(Error e) {
        if (LogUtils.isDebug()) {
            throw e;
        }
    }
}
