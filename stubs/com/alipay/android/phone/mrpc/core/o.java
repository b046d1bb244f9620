// Stand-in for the Alipay mobile RPC client (com.alipay.android.phone.mrpc.core): the factory
// implementation. No gateway is reachable, so calls are served on this device by the tscenter
// stand-in (LocalDeviceFpServer) instead of going over the network.
package com.alipay.android.phone.mrpc.core;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.LocalDeviceFpServer;

public class o implements ad {

    public o(Context context) {
    }

    /**
     * Returns the local server for any service interface it implements; an interface it does not
     * serve is refused, as a gateway would refuse an unknown operation.
     */
    @Override
    public <T> T a(Class<T> service, e config) {
        LocalDeviceFpServer server = LocalDeviceFpServer.getInstance();
        if (service.isInstance(server)) {
            return service.cast(server);
        }
        throw new IllegalArgumentException("no rpc service " + service.getName() + " at " + (config == null ? null : config.a));
    }
}
