/*
 * Declares a small request whose fields include a PacketCustomType value and a list of them,
 * encodes it, and reads the bytes back to check that nested values are flattened in place in
 * serialId order.
 */
package com.brivazo.improtocol.support;

import static org.junit.Assert.assertEquals;

import com.brivazo.improtocol.IMAnnRequest;
import com.brivazo.improtocol.annotation.PacketSerialized;
import com.brivazo.improtocol.codec.IMByteRecStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

/**
 * A request field (or list element) of a PacketCustomType class is written in place as that
 * value's own PacketSerialized fields.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PacketEncodeSupportTest {

    /**
     * A custom type contributes only its annotated fields, in serialId order: userId as a string,
     * then status as an int.
     */
    public static class Member implements PacketCustomType {
        @PacketSerialized(serialId = 0x1)
        private String userId;

        @PacketSerialized(serialId = 0x2)
        private int status;

        Member(String userId, int status) {
            this.userId = userId;
            this.status = status;
        }
    }

    public static class MemberRequest extends IMAnnRequest {
        @PacketSerialized(serialId = 0x1)
        private String groupId = "g42";

        @PacketSerialized(serialId = 0x2)
        private Member owner = new Member("u1", 3);

        /**
         * isCollect with argumentType Member makes the list go out as its size followed by each
         * Member's own fields.
         */
        @PacketSerialized(serialId = 0x3, isCollect = true, argumentType = Member.class)
        private ArrayList<Member> applicants = new ArrayList<Member>();

        @PacketSerialized(serialId = 0x4)
        private int isPublic = 1;
    }

    @Test
    public void customTypeFieldsAreWrittenFromTheirValue() {
        MemberRequest request = new MemberRequest();
        request.applicants.add(new Member("u2", 1));

        IMByteRecStream wire = new IMByteRecStream(request.encode().toByteArray());

        assertEquals("g42", wire.readString());
        assertEquals("u1", wire.readString());
        assertEquals(3, wire.readInt());
        // Traced order: groupId, owner's userId and status, list size 1, the one applicant's
        // userId and status, then isPublic, whose value 1 is the last read.
        assertEquals(1, wire.readInt());
        assertEquals("u2", wire.readString());
        assertEquals(1, wire.readInt());
        assertEquals(1, wire.readInt());
    }
}
