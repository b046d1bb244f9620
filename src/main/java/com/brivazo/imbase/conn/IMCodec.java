/*
 * Turns IMRequest objects into byte streams ready to send. The request body is encoded first. A
 * header built from the protocol's sid, its send cid, a sequence number and the body size is then
 * written in front of it. The two public encode methods differ only in where the sequence comes
 * from: the listener's own number, or a fresh one from SequenceNumberMaker.
 */
package com.brivazo.imbase.conn;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.imbase.conn.callback.IMRequestListener;
import com.brivazo.imbase.conn.support.SequenceNumberMaker;
import com.brivazo.improtocol.Protocol;
import com.brivazo.improtocol.ProtocolHub;
import com.brivazo.improtocol.base.IMHeader;
import com.brivazo.improtocol.base.IMRequest;

public class IMCodec
{

    public IMCodec()
    {
        try
        {
            Class<BreakPreverified> c = BreakPreverified.class;
        }
        catch(Throwable e)
        {
        }
    }

    private static com.brivazo.improtocol.codec.IMByteSendStream encode(IMRequest request, int sequence)
    {
        com.brivazo.improtocol.codec.IMByteSendStream bue = request.encode();
        // The protocol is found by the request's runtime class, so each request class must be
        // registered in ProtocolHub.
        Protocol protocol = ProtocolHub.getInstance().get(request.getClass());
        com.brivazo.improtocol.codec.IMByteSendStream bueHead = IMHeader.encode(IMHeader.buildHeader(protocol.getSid(), protocol.getSendCid(), sequence, bue.size()));
        // The stream is sized to exactly header plus body, and the header is written before the
        // body.
        com.brivazo.improtocol.codec.IMByteSendStream stream = new com.brivazo.improtocol.codec.IMByteSendStream(bue.size() + bueHead.size());
        stream.writeSendStream(bueHead);
        stream.writeSendStream(bue);
        return stream;
    }

    public static com.brivazo.improtocol.codec.IMByteSendStream encode(IMRequestListener imRequestListener)
    {
        // Reusing the listener's sequence lets the same number identify this packet later.
        int sequence = imRequestListener.getSequenceNo();
        return encode(imRequestListener.getImRequest(), sequence);
    }

    public static com.brivazo.improtocol.codec.IMByteSendStream encode(IMRequest imRequest)
    {
        // Each call draws a new number, and the caller never learns it.
        int sequence = SequenceNumberMaker.getInstance().make();
        return encode(imRequest, sequence);
    }
}
