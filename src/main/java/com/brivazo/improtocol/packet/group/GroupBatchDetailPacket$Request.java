package com.brivazo.improtocol.packet.group;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.base.IMRequest;
import com.brivazo.improtocol.codec.IMByteSendStream;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GroupBatchDetailPacket$Request extends IMRequest {
  private Map<String, Integer> groupMap = new HashMap<String, Integer>();

  public GroupBatchDetailPacket$Request(Map<String, Integer> groupMap) {
    try {
      // keeps this class from being pre-verified, so it can be hot patched
      Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
    } catch (Throwable e) {}
    this.groupMap = groupMap;
  }

  @Override
  public IMByteSendStream encode() {
    IMByteSendStream sendStream = new IMByteSendStream();
    sendStream.writeInt(getGroupMap().size());
    Iterator<Map.Entry<String, Integer>> iterator = this.groupMap.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry<String, Integer> entry = iterator.next();
      String key = entry.getKey(); // groupId
      int val = entry.getValue().intValue(); // updateTime

      sendStream.writeString(key);
      sendStream.writeInt(val);
    }

    return sendStream;
  }

  public Map<String, Integer> getGroupMap() {
    return this.groupMap;
  }
}
