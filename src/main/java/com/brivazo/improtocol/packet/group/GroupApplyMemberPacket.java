/*
 * Holds the request and answer for applying to join a group. The request carries a status, the
 * group id and the user ids concerned; the answer gives a result, the group id and the status
 * back. Field order on the wire follows serialId, counting from 1.
 */
package com.brivazo.improtocol.packet.group;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.IMAnnRequest;
import com.brivazo.improtocol.IMAnnResponse;
import com.brivazo.improtocol.annotation.PacketSerialized;

import java.util.ArrayList;

/**
 * @Description: 申请加入群
 */
public class GroupApplyMemberPacket {
    public GroupApplyMemberPacket() {
        try {
            // keeps this class from being pre-verified, so it can be hot patched
            Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public static class Request extends IMAnnRequest {

        @PacketSerialized(serialId = 0x1)
        private int status;

        @PacketSerialized(serialId = 0x2)
        private String groupId;

        /**
         * A collection of String ids, as argumentType declares for the encoder.
         */
        @PacketSerialized(serialId = 0x3, isCollect = true, argumentType = String.class)
        private ArrayList<String> userIdList;

        public Request(int status, String groupId, ArrayList<String> userIdList) {
            this.status = status;
            this.groupId = groupId;
            this.userIdList = userIdList;
        }
    }

    public static class Response extends IMAnnResponse {

        @PacketSerialized(serialId = 0x1)
        private int result;

        @PacketSerialized(serialId = 0x2)
        private String groupId;

        /**
         * The status as the server returns it, so the caller can match the answer to the status it
         * sent.
         */
        @PacketSerialized(serialId = 0x3)
        private int status;

        public Response() {
        }

        public int getResult() {
            return result;
        }

        public String getGroupId() {
            return groupId;
        }

        public int getStatus() {
            return status;
        }
    }
}
