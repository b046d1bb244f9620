package com.brivazo.improtocol.packet.group;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.base.IMResponse;
import com.brivazo.improtocol.codec.IMByteRecStream;
import com.brivazo.improtocol.entity.PEGroup;

import java.util.ArrayList;
import java.util.List;

public class GroupBatchDetailPacket$Response extends IMResponse {

  private int groupCount;
  private int result;
  private List<PEGroup> groupDetailList = new ArrayList<PEGroup>();

  public GroupBatchDetailPacket$Response() {
    try {
      // keeps this class from being pre-verified, so it can be hot patched
      Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
    } catch (Throwable e) {}
  }

  @Override
  public void decode(IMByteRecStream imByteRecStream) {
    this.result = imByteRecStream.readInt();

    if(result == 0) {
      int count = imByteRecStream.readInt();
      for (int i = 0; i < count; ++i) {
        PEGroup peGroup = PEGroup.decode(imByteRecStream);
        groupDetailList.add(peGroup);
      }
    }
  }

  public int getGroupCount() {
    if (this.groupDetailList != null) this.groupCount = this.groupDetailList
        .size();
    return this.groupCount;
  }

  public List<PEGroup> getGroupDetailList() {
    return this.groupDetailList;
  }

  public int getResult() {
    return this.result;
  }
}
