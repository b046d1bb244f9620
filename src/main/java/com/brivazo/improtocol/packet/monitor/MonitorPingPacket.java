/*
 * Defines the monitor ping packet, whose only typed content is a Response holding one string
 * result. The outer class and the Response constructors do nothing except reference the hotpatch
 * marker class.
 */
package com.brivazo.improtocol.packet.monitor;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.IMAnnResponse;
import com.brivazo.improtocol.annotation.PacketSerialized;

public class MonitorPingPacket {

    public MonitorPingPacket() {
        // references the hotpatch marker class
        try {
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    public static class Response extends IMAnnResponse {

        /**
         * Response overrides no decode method, so this field is declared for serialization only by
         * this annotation with serialId 1.
         */
        @PacketSerialized(serialId = 1)
        private String result;

        public Response() {
            // references the hotpatch marker class
            try {
                Class<BreakPreverified> preverified = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
        }

        /**
         * Returns null if the field was never set, because it has no initializer.
         */
        public String getResult() {
            return result;
        }

    }
}
