/*
 * Holds the request and the answer for changing a group's admins. The request names the group, the
 * operation type and the users it applies to; the answer echoes the group, the operation and the
 * list, with a result. Fields are written and read in serialId order, so the numbers fix the wire
 * layout.
 */
package com.brivazo.improtocol.packet.group;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.IMAnnRequest;
import com.brivazo.improtocol.IMAnnResponse;
import com.brivazo.improtocol.annotation.PacketSerialized;

import java.util.ArrayList;

/**
 * @Description: 管理员操作
 */
public class GroupAdminOperatorPacket {
    public GroupAdminOperatorPacket() {
        try {
            // keeps this class from being pre-verified, so it can be hot patched
            Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public static class Request extends IMAnnRequest {

        @PacketSerialized(serialId = 0x1)
        private String groupId;

        /** 0: make the listed users admins, 1: take admin away from them */
        @PacketSerialized(serialId = 0x2)
        private int operationType;

        /**
         * A collection of user ids; argumentType tells the encoder each element is a String.
         */
        @PacketSerialized(serialId = 0x3, isCollect = true, argumentType = String.class)
        private ArrayList<String> adminList;

        public Request(String groupId, int operationType, ArrayList<String> adminList) {
            this.groupId = groupId;
            this.operationType = operationType;
            this.adminList = adminList;
        }
    }

    public static class Response extends IMAnnResponse {

        @PacketSerialized(serialId = 0x1)
        private int result;

        @PacketSerialized(serialId = 0x2)
        private String groupId;

        @PacketSerialized(serialId = 0x3)
        private int operationType;

        /**
         * The answer's list, decoded as Strings in the same way as the request's.
         */
        @PacketSerialized(serialId = 0x4, isCollect = true, argumentType = String.class)
        private ArrayList<String> adminList;

        public Response() {
        }

        public int getResult() {
            return result;
        }

        public String getGroupId() {
            return groupId;
        }

        public int getOpeartionType() {
            return operationType;
        }

        /**
         * Never returns null: when the answer has no list, a new empty list is returned, and
         * changes made to that list are not kept in the answer.
         */
        public ArrayList<String> getAdminList() {
            return adminList == null ? new ArrayList<String>() : adminList;
        }
    }
}
