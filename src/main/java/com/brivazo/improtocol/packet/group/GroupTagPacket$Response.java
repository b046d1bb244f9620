package com.brivazo.improtocol.packet.group;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.IMAnnResponse;
import com.brivazo.improtocol.annotation.PacketSerialized;

public class GroupTagPacket$Response extends IMAnnResponse {
  @PacketSerialized(serialId = 0x1)
  private int result;

  @PacketSerialized(serialId = 0x2)
  private String groupId;

  @PacketSerialized(serialId = 0x3)
  private int operationType;

  public GroupTagPacket$Response() {
    try {
      // keeps this class from being pre-verified, so it can be hot patched
      Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
    } catch (Throwable e) {}
  }

  public int getResult() {
    return this.result;
  }

  public String getGroupId() {
    return this.groupId;
  }

  public int getOperationType() {
    return this.operationType;
  }
}
