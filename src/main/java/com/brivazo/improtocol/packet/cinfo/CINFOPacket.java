/*
 * Decodes a response that holds a count followed by that many entries, each an int-length-prefixed
 * string key and an int value, which are collected into a map. The request has no body of its own.
 */
package com.brivazo.improtocol.packet.cinfo;

import com.brivazo.improtocol.IMEmptyRequest;
import com.brivazo.improtocol.base.IMResponse;
import com.brivazo.improtocol.codec.IMByteRecStream;

import java.util.HashMap;
import java.util.Map;

public class CINFOPacket {

    public static class Request extends IMEmptyRequest { }

    public static class Response extends IMResponse {

        private int pushCount;

        private Map<String, Integer> pushInfo;

        public Response() {
            pushInfo = new HashMap<>();
        }

        @Override
        public void decode(IMByteRecStream buff) {
            // pushCount keeps the number read from the stream rather than the map's final size.
            pushCount = buff.readInt();
            for (int i = 0; i < pushCount; i++) {
                int len = buff.readInt();
                String key = buff.readString(len);

                int value = buff.readInt();
                // A repeated key overwrites the earlier value, so the map can hold fewer entries
                // than pushCount.
                pushInfo.put(key, value);
            }
        }

        public int getPushCount() {
            return pushCount;
        }

        public Map<String, Integer> getPushInfo() {
            return pushInfo;
        }
    }

}
