package com.brivazo.imbase.conn;

import com.brivazo.imbase.conn.callback.IMServerMetaCallback;

public interface IMConnApi$IMRefreshServerListener
{

    /**
     * The result comes back through the given callback, not as a return value.
     */
    public abstract void reqIMServer(IMServerMetaCallback imservermetacallback);
}
