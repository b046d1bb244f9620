/*
 * Holds the request and answer for changing a group's name and description. The request sends the
 * group id, name and description together; the answer returns a result, the group id, both texts
 * and a type field that tells what was changed. Fields are written and read in serialId order.
 */
package com.brivazo.improtocol.packet.group;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.IMAnnRequest;
import com.brivazo.improtocol.IMAnnResponse;
import com.brivazo.improtocol.annotation.PacketSerialized;


/**
 * @Description: 修改群信息
 */
public class GroupUpdatePacket {
    public GroupUpdatePacket() {
        try {
            // keeps this class from being pre-verified, so it can be hot patched
            Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public static class Request extends IMAnnRequest {

        @PacketSerialized(serialId = 0x1)
        private String groupId;

        @PacketSerialized(serialId = 0x2)
        private String groupName;

        @PacketSerialized(serialId = 0x3)
        private String groupDesc;

        /**
         * All three values are sent in every request, since each field is always serialized.
         */
        public Request(String groupId, String groupName, String groupDesc) {
            this.groupId = groupId;
            this.groupName = groupName;
            this.groupDesc = groupDesc;
        }
    }

    public static class Response extends IMAnnResponse {

        /**
         * Read first, as serialId 1; the other fields follow in their serialId order.
         */
        @PacketSerialized(serialId = 0x1)
        private int result;

        @PacketSerialized(serialId = 0x2)
        private String groupId;

        @PacketSerialized(serialId = 0x3)
        private String groupName;

        @PacketSerialized(serialId = 0x4)
        private String groupDesc;

        /** what was changed: name, description or both */
        @PacketSerialized(serialId = 0x5)
        private int type;

        public Response() {
        }

        public int getResult() {
            return result;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getGroupDesc() {
            return groupDesc;
        }

        public int getType() {
            return type;
        }
    }
}
