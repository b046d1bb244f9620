package com.brivazo.imbase.conn.callback;

import com.brivazo.improtocol.Protocol;
import com.brivazo.improtocol.base.IMResponse;

/**
 * Receives the packets the server pushes for the protocols it was registered for.
 */
public interface IMPacketReceiver {
    void onObtain(Protocol protocol, IMResponse response);
}
