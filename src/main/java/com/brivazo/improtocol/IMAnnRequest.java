/*
 * Base for requests whose body is encoded by a PacketEncodeSupport helper. encode creates the
 * helper on its first call and rebinds it to this request on later calls. It then marks the body
 * for encoding and passes the concrete subclass so the helper can build the send stream.
 */
package com.brivazo.improtocol;

import com.brivazo.improtocol.base.IMRequest;
import com.brivazo.improtocol.codec.IMByteSendStream;
import com.brivazo.improtocol.support.PacketEncodeSupport;

public abstract class IMAnnRequest extends IMRequest {

    protected PacketEncodeSupport mPacketEncodeSupport;
    protected boolean isOpenPacketDebug = ProtocolConstant.PACKET_DEBUG_STATUS;

    public IMAnnRequest() {
    }

    @Override
    public IMByteSendStream encode() {

        if (mPacketEncodeSupport == null) {

            mPacketEncodeSupport = new PacketEncodeSupport(this);
        } else {

            mPacketEncodeSupport.setRequest(this);
        }

        mPacketEncodeSupport.setHasEncodeBody(true);

        IMByteSendStream encodeStream = mPacketEncodeSupport
                .encode(getClass());

        return encodeStream;
    }

}
