package com.brivazo.improtocol.packet.group;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * @Description: 创建群
 */
public class GroupCreatePacket {
    public GroupCreatePacket() {
        try {
            // keeps this class from being pre-verified, so it can be hot patched
            Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
