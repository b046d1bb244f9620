/*
 * Round-trips a PEMessage: SendMsgPacket.Request encodes it and RecvMsgPacket.Response decodes the
 * same bytes, so the two must agree on field order and widths. The second test writes an ack by
 * hand with IMByteSendStream, in the order the response reads it, and checks each getter.
 */
package com.brivazo.improtocol.packet.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.brivazo.improtocol.codec.IMByteRecStream;
import com.brivazo.improtocol.codec.IMByteSendStream;
import com.brivazo.improtocol.entity.PEMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A chat message goes out as SendMsgPacket's request bytes and comes back to the peer as a
 * RecvMsgPacket; the server's send ack is read field by field in PacketSerialized order.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessagePacketTest {

    @Test
    public void sentMessageIsReadBackByTheReceiver() {
        PEMessage out = new PEMessage();
        out.sessionId = "s_1001_2002";
        out.createTime = 1453715391L;
        out.msgId = 77;
        out.fromId = "u2002";
        out.pushName = "小店 Shop";
        out.msgType = 200; // above 127: travels as one byte, read back unsigned
        out.renderType = 3;
        out.byteContent = "你好, is it in stock?".getBytes();
        out.timeTick = 5;
        out.msgVersion = 2;

        // The encoded bytes are the only link between out and got. clientType is never set on out,
        // yet it is checked on the receiving side.
        byte[] wire = new SendMsgPacket.Request(out).encode().toByteArray();
        RecvMsgPacket.Response in = new RecvMsgPacket.Response();
        in.decode(new IMByteRecStream(wire));
        PEMessage got = in.getOriMessage();

        assertEquals("s_1001_2002", got.sessionId);
        assertEquals(1453715391L, got.createTime);
        assertEquals(77, got.msgId);
        assertEquals("u2002", got.fromId);
        assertEquals("小店 Shop", got.pushName);
        assertEquals(4, got.clientType); // the sender always writes the Android client type
        assertEquals(200, got.msgType);
        assertEquals(3, got.renderType);
        assertArrayEquals(out.byteContent, got.byteContent);
        assertEquals(5, got.timeTick);
        assertEquals(2, got.msgVersion);
    }

    @Test
    public void sendAckIsDecodedInSerialIdOrder() {
        // The writes follow the order in which the response reads; one field out of place would
        // shift every field after it.
        IMByteSendStream server = new IMByteSendStream();
        server.writeString("s_1001_2002"); // 1 sessionId
        server.writeInt(78);               // 2 msgId
        // createTime goes out through writeInt here, so the ack's reader must take an int-sized
        // value at this position.
        server.writeInt(1453715400);       // 3 createTime
        server.writeInt(0);                // 4 result
        server.writeInt(6);                // 5 timeTick
        server.writeInt(3);                // 6 msgVersion

        SendMsgPacket.Response ack = new SendMsgPacket.Response();
        // A single decode call consumes the stream; the getters then return what it stored.
        ack.decode(new IMByteRecStream(server.toByteArray()));

        assertEquals("s_1001_2002", ack.getSessionId());
        assertEquals(78, ack.getMsgId());
        assertEquals(1453715400, ack.getCreateTime());
        assertEquals(0, ack.getResult());
        assertEquals(6, ack.getTimeTick());
        assertEquals(3, ack.getMsgVersion());
    }
}
