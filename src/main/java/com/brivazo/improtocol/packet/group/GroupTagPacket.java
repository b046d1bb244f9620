package com.brivazo.improtocol.packet.group;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * @Description: 群分类标签
 */
public class GroupTagPacket {
	public GroupTagPacket() {
		try {
			// keeps this class from being pre-verified, so it can be hot patched
			Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
		} catch (Throwable e) {}
	}
}
