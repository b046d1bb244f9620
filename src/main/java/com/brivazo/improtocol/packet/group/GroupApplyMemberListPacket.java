/*
 * Holds the request for a group's list of join applications and the answer. The request sends only
 * the group id; the answer gives a result, the group id and one PEGroupNewMember per application,
 * each read in serialId order.
 */
package com.brivazo.improtocol.packet.group;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.IMAnnRequest;
import com.brivazo.improtocol.IMAnnResponse;
import com.brivazo.improtocol.annotation.PacketSerialized;
import com.brivazo.improtocol.entity.PEGroupNewMember;
import java.util.ArrayList;

/**
 * @Description: 申请成员列表
 */
public class GroupApplyMemberListPacket {
    public GroupApplyMemberListPacket() {
        try {
            // keeps this class from being pre-verified, so it can be hot patched
            Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public static class Request extends IMAnnRequest {

        @PacketSerialized(serialId = 0x1)
        private String groupId;

        public Request(String groupId) {
            this.groupId = groupId;
        }
    }

    public static class Response extends IMAnnResponse {

        @PacketSerialized(serialId = 0x1)
        private int result;

        @PacketSerialized(serialId = 0x2)
        private String groupId;

        /**
         * Each element is read as a PEGroupNewMember, a PacketCustomType whose own fields, user id
         * then status, are read in their serialId order.
         */
        @PacketSerialized(serialId = 0x3, isCollect = true, argumentType = PEGroupNewMember.class)
        private ArrayList<PEGroupNewMember> groupNewMemberList;

        public Response() {
        }

        public int getResult() {
            return result;
        }

        public String getGroupId() {
            return groupId;
        }

        /**
         * Returns the field as decoded, with no empty-list fallback, unlike the list getters of
         * other group answers.
         */
        public ArrayList<PEGroupNewMember> getGroupNewMemberList() {
            return groupNewMemberList;
        }
    }
}
