/*
 * Decodes a pushed message that has no request side: a length-prefixed user ID, then an int count
 * of entries, each a length-prefixed string key with an int value, stored into pushInfo.
 */
package com.brivazo.improtocol.packet.cinfo;

import com.brivazo.improtocol.base.IMResponse;
import com.brivazo.improtocol.codec.IMByteRecStream;

import java.util.HashMap;
import java.util.Map;

public class CINFOPushPacket {

    public static class Response extends IMResponse {

        private String userId;

        private int cnt;

        Map<String, Integer> pushInfo;

        public Response() {
            pushInfo = new HashMap<>();
        }

        @Override
        public void decode(IMByteRecStream buff) {
            int len = buff.readInt();
            userId = buff.readString(len);

            cnt = buff.readInt();
            for (int i = 0; i < cnt; i++) {
                // len is reused from the user ID read, and each key's own length is read right
                // before its string.
                len = buff.readInt();
                String key = buff.readString(len);
                int value = buff.readInt();
                // Duplicate keys keep only the last value, so getCnt can exceed the map's size.
                pushInfo.put(key, value);
            }
        }

        public String getUserId() {
            return userId;
        }

        public int getCnt() {
            return cnt;
        }

        public Map<String, Integer> getPushInfo() {
            return pushInfo;
        }
    }
}
