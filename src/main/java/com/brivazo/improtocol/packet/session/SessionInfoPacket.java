/*
 * Looks up one session by its id. Request carries the id only through its PacketSerialized field
 * and defines no encode of its own. Response decodes by hand exactly one PERecent, with no count
 * or result code before it.
 */
package com.brivazo.improtocol.packet.session;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.IMAnnRequest;
import com.brivazo.improtocol.annotation.PacketSerialized;
import com.brivazo.improtocol.base.IMResponse;
import com.brivazo.improtocol.codec.IMByteRecStream;
import com.brivazo.improtocol.entity.PERecent;

public class SessionInfoPacket {

    public SessionInfoPacket() {
        // references the hotpatch marker class
        try {
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    public static class Request extends IMAnnRequest {

        /**
         * serialId 1 marks this as the request's only serialized field.
         */
        @PacketSerialized(serialId = 1)
        private String sessionId;

        public Request(String sessionId) {
            // references the hotpatch marker class
            try {
                Class<BreakPreverified> preverified = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
            this.sessionId = sessionId;
        }

        public String getSessionId() {
            return sessionId;
        }
    }

    public static class Response extends IMResponse {

        private PERecent peRecent;

        public Response() {
            // references the hotpatch marker class
            try {
                Class<BreakPreverified> preverified = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
        }

        @Override
        public void decode(IMByteRecStream recbuf) {
            // The whole reply body is this single entry. getPeRecent returns null until decode has
            // run.
            this.peRecent = PERecent.decode(recbuf);
        }

        public PERecent getPeRecent() {
            return peRecent;
        }
    }


}
