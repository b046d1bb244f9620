package com.brivazo.improtocol.packet.message;

import com.brivazo.hotpatch.BreakPreverified;

public class SendRecvMsgAck {
    public SendRecvMsgAck() {
        try {
            // keeps this class from being pre-verified, so it can be hot patched
            Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
