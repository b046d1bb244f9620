package com.ixronex.utils;

/**
 * The server's clock as this device sees it: the start-up config gives the server time, and the
 * difference to the device clock is kept here (server = client + diff).
 */
public class ServerTimeUtil {

    /** Server time minus device time, in seconds. */
    private static volatile long sDiff;

    /**
     * @param diff server time minus device time, in seconds
     */
    public static void setDiff(long diff) {
        sDiff = diff;
    }

    /**
     * The current server time in milliseconds; the device time until a difference is known.
     */
    public static long currentServerTime() {
        return System.currentTimeMillis() + sDiff * 1000;
    }
}
