package com.brivazo.improtocol.packet.group;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * @Description: 批量获取群信息
 */
public class GroupBatchDetailPacket {
    public GroupBatchDetailPacket() {
        try {
            // keeps this class from being pre-verified, so it can be hot patched
            Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
