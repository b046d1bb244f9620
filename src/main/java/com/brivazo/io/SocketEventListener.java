package com.brivazo.io;

/**
 * Events of a socket opened through Network: the connect succeeded, a whole packet was read, or the
 * link closed (error is the close-reason code, see CloseReasonEnum.valueOfJni).
 */
public interface SocketEventListener {
    void onRead(int handle, byte[] data, int length);

    void onClose(int handle, int error);

    void onConnect(int handle);
}
