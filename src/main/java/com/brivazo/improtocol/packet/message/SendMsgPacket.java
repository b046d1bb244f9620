package com.brivazo.improtocol.packet.message;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * @Description: 发送消息
 */
public class SendMsgPacket {
  public SendMsgPacket() {
    try {
      // keeps this class from being pre-verified, so it can be hot patched
      Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
    } catch (Throwable e) {}
  }
}
