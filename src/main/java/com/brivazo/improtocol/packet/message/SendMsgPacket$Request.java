package com.brivazo.improtocol.packet.message;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.base.IMRequest;
import com.brivazo.improtocol.codec.IMByteSendStream;
import com.brivazo.improtocol.entity.PEMessage;

public class SendMsgPacket$Request extends IMRequest {
  private final PEMessage oriMessage;

  public SendMsgPacket$Request(PEMessage oriMessage) {
    try {
      // keeps this class from being pre-verified, so it can be hot patched
      Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
    } catch (Throwable e) {}
    this.oriMessage = oriMessage;
  }

  @Override
  public IMByteSendStream encode() {
    return PEMessage.encode(oriMessage);
  }
}
