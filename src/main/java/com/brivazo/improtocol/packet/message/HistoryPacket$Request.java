package com.brivazo.improtocol.packet.message;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.IMAnnRequest;
import com.brivazo.improtocol.annotation.PacketSerialized;

public class HistoryPacket$Request extends IMAnnRequest {

  @PacketSerialized(serialId = 0x1)
  private String sessionId;

  @PacketSerialized(serialId = 0x2)
  private int msgOffsetId;

  @PacketSerialized(serialId = 0x3)
  private int size;

  @PacketSerialized(serialId = 0x4)
  private int direction;

  @PacketSerialized(serialId = 0x5)
  private int sourceType;

  public HistoryPacket$Request(String sessionId, int msgOffsetId, int size,
      int direction) {
    try {
      // keeps this class from being pre-verified, so it can be hot patched
      Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
    } catch (Throwable e) {}
    this.sessionId = sessionId;
    this.msgOffsetId = msgOffsetId;
    this.size = size;
    this.direction = direction;

    this.sourceType = 8;
  }

  public String getSessionId() {
    return this.sessionId;
  }

  public int getMsgOffsetId() {
    return this.msgOffsetId;
  }

  public int getSize() {
    return this.size;
  }

  public int getDirection() {
    return this.direction;
  }
}
