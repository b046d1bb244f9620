// Stand-in for part of the Alipay security SDK (com.alipay.security.mobile.module): the RPC
// settings. The RPC stand-in serves calls on the device, so the address is only carried along.
package com.alipay.security.mobile.module.a.a;

public final class a_2 {
    private a_2() {
    }

    /** The gateway the device-fingerprint services are called through. */
    public static String a() {
        return "https://mobilegw.alipay.example/mgw.htm";
    }
}
