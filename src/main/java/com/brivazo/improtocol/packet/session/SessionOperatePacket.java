/*
 * Performs an operation of a given type on one session. Request declares the type and the session
 * id as PacketSerialized fields. Response reads back a result code, the type and the session id.
 * Unlike session creation, the reply fields are read whatever the result is.
 */
package com.brivazo.improtocol.packet.session;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.IMAnnRequest;
import com.brivazo.improtocol.annotation.PacketSerialized;
import com.brivazo.improtocol.base.IMResponse;
import com.brivazo.improtocol.codec.IMByteRecStream;

public class SessionOperatePacket {

    public SessionOperatePacket() {
        // references the hotpatch marker class
        try {
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    public static class Request extends IMAnnRequest {

        /**
         * The serialIds give the field order: type is 1 and sessionId is 2.
         */
        @PacketSerialized(serialId = 1)
        private int type;
        @PacketSerialized(serialId = 2)
        private String sessionId;

        public Request(int type, String sessionId) {
            // references the hotpatch marker class
            try {
                Class<BreakPreverified> preverified = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
            this.type = type;
            this.sessionId = sessionId;
        }

        public int getType() {
            return type;
        }

        public String getSessionId() {
            return sessionId;
        }
    }

    public static class Response extends IMResponse {

        private int result;

        private int type;

        private String sessionId;

        public Response() {
            // references the hotpatch marker class
            try {
                Class<BreakPreverified> preverified = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
        }

        @Override
        public void decode(IMByteRecStream recbuf) {
            // The read order is fixed: int result, int type, then string sessionId. All three are
            // read even when result is nonzero, so the reply must always carry them.
            this.result = recbuf.readInt();
            this.type = recbuf.readInt();
            this.sessionId = recbuf.readString();
        }

        public int getResult() {
            return result;
        }

        public int getType() {
            return type;
        }

        public String getSessionId() {
            return sessionId;
        }
    }


}
