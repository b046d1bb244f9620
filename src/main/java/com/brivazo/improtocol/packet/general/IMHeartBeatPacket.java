/*
 * Defines a heartbeat exchange in which the request has no fields and the response must carry no
 * body.
 */
package com.brivazo.improtocol.packet.general;

import com.brivazo.improtocol.IMEmptyRequest;
import com.brivazo.improtocol.base.IMResponse;
import com.brivazo.improtocol.codec.IMByteRecStream;
import com.brivazo.improtocol.exception.PacketParseException;

public class IMHeartBeatPacket {

    public static class IMHeartBeatRequest extends IMEmptyRequest {}

    public static class IMHeartBeatResponse extends IMResponse {

        @Override
        public void decode(IMByteRecStream buff) {
            // Any unread byte left in the stream means the body was not empty, so decoding fails
            // with PacketParseException rather than ignoring the extra data.
            if (buff.available() > 0) {
                throw new PacketParseException("IMHeartBeatPacket#body size >0,please check!");
            }
        }
    }
}
