// Stand-in for the Alipay mobile RPC client (com.alipay.android.phone.mrpc.core): the RPC config.
package com.alipay.android.phone.mrpc.core;

public class e {
    /** Gateway address the services are called through. */
    public String a;
}
