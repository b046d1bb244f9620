/*
 * Builds one shared NetworkStatus on the first getInstance call and returns it on every later
 * call; its only work is mapping a TelephonyManager subtype integer to a fixed upper-case name.
 */
package com.brivazo.mwpsdk.mstate;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Names of mobile network subtypes, written to the mw-net header.
 */
public class NetworkStatus {

    /**
     * volatile so a thread that reads a non-null reference also sees a fully built object, which
     * the double-checked locking below relies on.
     */
    private static volatile NetworkStatus sInstance;

    private NetworkStatus() {
    }

    public static NetworkStatus getInstance(Context context) {
        if (sInstance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each creating an instance.
            synchronized (NetworkStatus.class) {
                if (sInstance == null) {
                    sInstance = new NetworkStatus();
                }
            }
        }
        return sInstance;
    }

    /**
     * subtype is a TelephonyManager.NETWORK_TYPE_* value.
     */
    public String getNetworkTypeName(int subtype) {
        // Example: NETWORK_TYPE_LTE returns LTE and NETWORK_TYPE_HSPAP returns HSPAP.
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return "GPRS";
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return "EDGE";
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return "UMTS";
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return "CDMA";
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return "EVDO_0";
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return "EVDO_A";
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return "1xRTT";
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return "HSDPA";
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return "HSUPA";
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return "HSPA";
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "IDEN";
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return "EVDO_B";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "LTE";
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return "EHRPD";
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "HSPAP";
            // Any subtype without a case above, NETWORK_TYPE_UNKNOWN included, yields UNKNOWN, so
            // the result is never null.
            default:
                return "UNKNOWN";
        }
    }
}
