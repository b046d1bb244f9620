/*
 * Holds the request and the answer for adding members to a group. The request carries an invite
 * type, the admin's id, the group id and the user ids to add; the answer carries a result, the
 * group id and a session id. Fields go into and out of the byte stream in serialId order, as
 * BaseAnnSupport.getCorrectOrderFields picks them, so renumbering a field changes the wire layout.
 */
package com.brivazo.improtocol.packet.group;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.IMAnnRequest;
import com.brivazo.improtocol.IMAnnResponse;
import com.brivazo.improtocol.annotation.PacketSerialized;

import java.util.ArrayList;

/**
 * @Description: 群添加成员
 */
public class GroupAddMemberPacket {
    public GroupAddMemberPacket() {
        try {
            // keeps this class from being pre-verified, so it can be hot patched
            Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public static class Request extends IMAnnRequest {

        @PacketSerialized(serialId = 0x1)
        private int inviteType;

        @PacketSerialized(serialId = 0x2)
        private String adminId;

        @PacketSerialized(serialId = 0x3)
        private String groupId;

        /**
         * Written as a collection; argumentType names String as the element type, since the
         * generic type is not available to the reflection that reads the field.
         */
        @PacketSerialized(serialId = 0x4, isCollect = true, argumentType = String.class)
        private ArrayList<String> userIdList;

        public Request(int inviteType, String adminId, String groupId, ArrayList<String> userIdList) {
            this.inviteType = inviteType;
            this.adminId = adminId;
            this.groupId = groupId;
            this.userIdList = userIdList;
        }
    }

    public static class Response extends IMAnnResponse {

        @PacketSerialized(serialId = 0x1)
        private int result;

        @PacketSerialized(serialId = 0x2)
        private String groupId;

        @PacketSerialized(serialId = 0x3)
        private String sessionId;

        public Response() {
        }

        public int getResult() {
            return result;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getSessionId() {
            return sessionId;
        }
    }
}
