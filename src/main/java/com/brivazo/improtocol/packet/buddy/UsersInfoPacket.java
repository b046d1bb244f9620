/*
 * Pairs a request that sends a map of user IDs to version numbers with a response that decodes a
 * status code and, only on status 0, a counted list of user records. The request's whole map goes
 * to the send stream's map writer. The response reads an int result, then an int count, then that
 * many records, each parsed in turn from the shared stream by the user entity's decoder.
 */
package com.brivazo.improtocol.packet.buddy;

import com.brivazo.improtocol.base.IMRequest;
import com.brivazo.improtocol.base.IMResponse;
import com.brivazo.improtocol.codec.IMByteRecStream;
import com.brivazo.improtocol.codec.IMByteSendStream;
import com.brivazo.improtocol.entity.PEUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UsersInfoPacket {

    public static class Request extends IMRequest {
        private Map<String, Integer> userMap;

        public Request(Map<String, Integer> userMap) {
            this.userMap = userMap;
        }

        /**
         * Single-user form, e.g. ("u1", 2) becomes the one-entry map {u1=2}, which encode writes
         * just as it would a map passed in.
         */
        public Request(String userId, int ver) {
            userMap = new HashMap<>(1);
            userMap.put(userId, ver);
        }

        public Map<String,Integer> getUserMap() {
            return userMap;
        }

        @Override
        public IMByteSendStream encode() {
            IMByteSendStream buff = new IMByteSendStream();
            buff.writeMap(userMap);
            return buff;
        }
    }

    public static class Response extends IMResponse {
        private int result;
        private List<PEUser> userList;

        public Response() {
            userList = new ArrayList<>();
        }

        @Override
        public void decode(IMByteRecStream buff) {
            result = buff.readInt();
            // A non-zero result ends decoding before the count is read, leaving userList empty.
            if (result == 0) {
                int count = buff.readInt();
                for (int i = 0; i < count; i++) {
                    // Records are consumed back to back, so each decode must read exactly one
                    // user's bytes to keep the next record aligned.
                    PEUser user = PEUser.decode(buff);
                    userList.add(user);
                }
            }
        }

        public int getResult() {
            return result;
        }

        public List<PEUser> getUserList() {
            return userList;
        }
    }
}
