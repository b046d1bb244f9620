// Stand-in for the Alipay mobile RPC client (com.alipay.android.phone.mrpc.core): the factory that
// hands out service proxies.
package com.alipay.android.phone.mrpc.core;

public interface ad {
    /** Returns an implementation of the service interface, called through the given config. */
    <T> T a(Class<T> service, e config);
}
