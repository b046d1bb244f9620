package com.brivazo.improtocol.packet.login;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.IMAnnResponse;
import com.brivazo.improtocol.annotation.PacketSerialized;

/**
 * @Description: 踢出服务协议: the server's notice that a user was logged out elsewhere.
 */
public class IMKickoutPacket {
    public IMKickoutPacket() {
        try {
            // keeps this class from being pre-verified, so it can be hot patched
            Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public static class KickOutNotify extends IMAnnResponse {

        @PacketSerialized(serialId = 0x1)
        private String user_id;

        @PacketSerialized(serialId = 0x2)
        private int reason;

        public KickOutNotify() {
        }

        public String getUser_id() {
            return user_id;
        }

        public int getReason() {
            return reason;
        }
    }
}
