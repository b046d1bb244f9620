package com.brivazo.improtocol.packet.message;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * @Description: 历史消息查询
 */
public class HistoryPacket {
    public HistoryPacket() {
        try {
            // keeps this class from being pre-verified, so it can be hot patched
            Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
