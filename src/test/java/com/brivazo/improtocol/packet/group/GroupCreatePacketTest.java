/*
 * Encodes a GroupCreatePacket.Request and reads the bytes back in order with IMByteRecStream,
 * checking where each constructor argument lands and the source type value 8, which was never
 * passed in.
 */
package com.brivazo.improtocol.packet.group;

import static org.junit.Assert.assertEquals;

import com.brivazo.improtocol.codec.IMByteRecStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A group creation request goes out field by field in PacketSerialized order, with the client's
 * source type, as the history request sends it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupCreatePacketTest {

    @Test
    public void requestCarriesTheClientSourceType() {
        // The arguments are a name, a description, 200, a two-member list, then 1 and 0. The reads
        // below show the source type placed between the list and those last two numbers.
        GroupCreatePacket.Request request = new GroupCreatePacket.Request("Buyers", "weekly deals", 200,
                new ArrayList<String>(Arrays.asList("u1001", "u1002")), 1, 0);

        IMByteRecStream wire = new IMByteRecStream(request.encode().toByteArray());

        assertEquals("Buyers", wire.readString());
        assertEquals("weekly deals", wire.readString());
        assertEquals(200, wire.readInt());
        // The list goes out as its size, here 2, followed by each element.
        assertEquals(2, wire.readInt());
        assertEquals("u1001", wire.readString());
        assertEquals("u1002", wire.readString());
        assertEquals(8, wire.readInt()); // sourceType
        assertEquals(1, wire.readInt());
        assertEquals(0, wire.readInt());
    }
}
