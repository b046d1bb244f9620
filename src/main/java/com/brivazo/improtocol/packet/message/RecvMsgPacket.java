package com.brivazo.improtocol.packet.message;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * @Description: 接收消息
 */

public class RecvMsgPacket {
	public RecvMsgPacket() {
		try {
			// keeps this class from being pre-verified, so it can be hot patched
			Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
		} catch (Throwable e) {}
	}
}
