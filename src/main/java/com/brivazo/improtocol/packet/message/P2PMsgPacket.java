package com.brivazo.improtocol.packet.message;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * @Description: P2P消息
 */
public class P2PMsgPacket {
    public P2PMsgPacket() {
        try {
            // keeps this class from being pre-verified, so it can be hot patched
            Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
