/*
 * Builds a monitor upload packet: encode writes a fixed header of a constant short, the upload
 * type, the current time in seconds and a zero int, then appends the body each subclass builds in
 * encodeBody.
 */
package com.brivazo.improtocol.entity.monitor;

import com.brivazo.improtocol.codec.IMByteSendStream;
import com.brivazo.improtocol.entity.support.MonitorUploadSubType;

public abstract class PEBaseMonitor {

    public abstract MonitorUploadSubType getUploadType();

    public IMByteSendStream encode() {

        IMByteSendStream sendStream = new IMByteSendStream();
        sendStream.writeShort((short) 5);
        // The code is the enum position plus one, so TransBegin sends 1 and Ping sends 5;
        // reordering MonitorUploadSubType changes the codes on the wire.
        sendStream.writeShort((short) (getUploadType().ordinal() + 1));
        sendStream.writeInt((int) (System.currentTimeMillis() / 1000));
        sendStream.writeInt(0);

        IMByteSendStream bodyStream = encodeBody();
        sendStream.writeSendStream(bodyStream);

        return sendStream;
    }

    protected abstract IMByteSendStream encodeBody();

}
