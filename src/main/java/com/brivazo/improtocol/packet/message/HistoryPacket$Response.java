package com.brivazo.improtocol.packet.message;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.base.IMResponse;
import com.brivazo.improtocol.codec.IMByteRecStream;
import com.brivazo.improtocol.entity.PEMsgHistory;

import java.util.ArrayList;

public class HistoryPacket$Response extends IMResponse {
  private String sessionId;
  private int msgCount;
  private ArrayList<PEMsgHistory> msgList = new ArrayList<PEMsgHistory>();

  public HistoryPacket$Response() {
    try {
      // keeps this class from being pre-verified, so it can be hot patched
      Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
    } catch (Throwable e) {}
  }

  @Override
  public void decode(IMByteRecStream byteStream) {
    int siumId_length = byteStream.readInt();
    this.sessionId = byteStream.readString(siumId_length);
    this.msgCount = byteStream.readInt();
    for (int i = 0; i < this.msgCount; i++) {
      PEMsgHistory msg = PEMsgHistory.decode(byteStream);
      this.msgList.add(msg);
    }
  }

  public String getSessionId() {
    return this.sessionId;
  }

  public int getMsgCount() {
    return this.msgCount;
  }

  public ArrayList<PEMsgHistory> getMsgList() {
    return this.msgList;
  }
}
