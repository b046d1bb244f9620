package com.brivazo.improtocol.packet.group;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.IMAnnResponse;
import com.brivazo.improtocol.codec.IMByteRecStream;
import com.brivazo.improtocol.entity.PECreateGroup;

public class GroupCreatePacket$Response extends IMAnnResponse {
  private int result;
  private PECreateGroup group;

  public GroupCreatePacket$Response() {
    try {
      // keeps this class from being pre-verified, so it can be hot patched
      Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
    } catch (Throwable e) {}
  }

  @Override
  public void decode(IMByteRecStream byteStream) {
    this.result = byteStream.readInt();
    if (this.result == 0)
      this.group = PECreateGroup.decode(byteStream);
  }

  public int getResult() {
    return this.result;
  }

  public PECreateGroup getGroup() {
    return this.group;
  }
}
