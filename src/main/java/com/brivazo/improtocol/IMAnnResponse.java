/*
 * Base for responses decoded by a PacketDecodeSupport helper. The helper is created on the first
 * decode call and rebound to this response on later ones, then reads the received stream into this
 * object.
 */
package com.brivazo.improtocol;

import com.brivazo.improtocol.base.IMResponse;
import com.brivazo.improtocol.codec.IMByteRecStream;
import com.brivazo.improtocol.exception.PacketProtocolException;
import com.brivazo.improtocol.support.PacketDecodeSupport;

public abstract class IMAnnResponse extends IMResponse {

    protected PacketDecodeSupport mPacketDecodeSupport;
    protected boolean isOpenPacketDebug = ProtocolConstant.PACKET_DEBUG_STATUS;

    protected boolean isExecuteDecode = true;

    public IMAnnResponse() {

    }

    @Override
    public void decode(IMByteRecStream imRecByteStream) {

        try {

            if (mPacketDecodeSupport == null) {

                mPacketDecodeSupport = new PacketDecodeSupport(this);
            } else {

                mPacketDecodeSupport.setResponse(this);
            }

            mPacketDecodeSupport.decode(this, imRecByteStream);

        } catch (PacketProtocolException e) {
            e.printStackTrace();
        }
    }

}
