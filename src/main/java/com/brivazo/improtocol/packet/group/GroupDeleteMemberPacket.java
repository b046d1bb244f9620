/*
 * Holds the request and answer for removing members from a group. The request carries a type, the
 * id of the user who starts the removal, the group id and the ids to remove; the answer gives a
 * result, the group id and a list of ids. Fields follow serialId order in the stream.
 */
package com.brivazo.improtocol.packet.group;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.IMAnnRequest;
import com.brivazo.improtocol.IMAnnResponse;
import com.brivazo.improtocol.annotation.PacketSerialized;

import java.util.ArrayList;

/**
 * @Description: 踢群成员
 */
public class GroupDeleteMemberPacket {
    public GroupDeleteMemberPacket() {
        try {
            // keeps this class from being pre-verified, so it can be hot patched
            Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public static class Request extends IMAnnRequest {

        @PacketSerialized(serialId = 0x1)
        private int type;

        @PacketSerialized(serialId = 0x2)
        private String sponsorId;

        @PacketSerialized(serialId = 0x3)
        private String groupId;

        /**
         * A collection of String ids; argumentType supplies the element type to the encoder.
         */
        @PacketSerialized(serialId = 0x4, isCollect = true, argumentType = String.class)
        private ArrayList<String> idList;

        public Request(int type, String sponsorId, String groupId, ArrayList<String> idList) {
            this.type = type;
            this.sponsorId = sponsorId;
            this.groupId = groupId;
            this.idList = idList;
        }
    }

    public static class Response extends IMAnnResponse {

        @PacketSerialized(serialId = 0x1)
        private int result;

        @PacketSerialized(serialId = 0x2)
        private String groupId;

        @PacketSerialized(serialId = 0x3, isCollect = true, argumentType = String.class)
        private ArrayList<String> idList;

        public Response() {
        }

        public int getResult() {
            return result;
        }

        public String getGroupId() {
            return groupId;
        }

        /**
         * Never returns null: an answer with no id list yields a new empty list, and changes to
         * that list are not kept.
         */
        public ArrayList<String> getIdList() {
            return idList == null ? new ArrayList<String>() : idList;
        }
    }
}
