package com.brivazo.improtocol.packet.message;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.base.IMResponse;
import com.brivazo.improtocol.codec.IMByteRecStream;

/**
 * @Description: P2P消息
 */
public class P2PMsgPacket {
    public P2PMsgPacket() {
        try {
            // keeps this class from being pre-verified, so it can be hot patched
            Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public static class Response extends IMResponse {
      private String fromId; // 发送人userid
      private String sessionId;
      private byte[] msgContent;

      public Response() {
        try {
          // keeps this class from being pre-verified, so it can be hot patched
          Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {}
      }

      @Override
      public void decode(IMByteRecStream byteStream) {
        int strLen = byteStream.readInt();
        this.fromId = byteStream.readString(strLen);
        strLen = byteStream.readInt();
        this.sessionId = byteStream.readString(strLen);
        strLen = byteStream.readInt();
        this.msgContent = byteStream.readBytes(strLen);
      }

      public String getFromId() {
        return this.fromId;
      }

      public String getSessionId() {
        return this.sessionId;
      }

      public byte[] getMsgContent() {
        return this.msgContent;
      }
    }
}
