/*
 * Sends one chat message and reads the server's acknowledgement. Request wraps a PEMessage and
 * leaves encoding entirely to PEMessage.encode, so the outgoing layout is defined there. Response
 * holds six fields under serial ids 1 to 6: session id, message id, creation time, result, a time
 * tick and a message version. It defines no decode of its own, only getters.
 */
package com.brivazo.improtocol.packet.message;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.IMAnnResponse;
import com.brivazo.improtocol.annotation.PacketSerialized;
import com.brivazo.improtocol.base.IMRequest;
import com.brivazo.improtocol.codec.IMByteSendStream;
import com.brivazo.improtocol.entity.PEMessage;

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

    public static class Request extends IMRequest {
      /**
       * Final and set once in the constructor. A null message is stored as is and then passed to
       * PEMessage.encode when encode runs.
       */
      private final PEMessage oriMessage;

      public Request(PEMessage oriMessage) {
        try {
          // keeps this class from being pre-verified, so it can be hot patched
          Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {}
        this.oriMessage = oriMessage;
      }

      @Override
      public IMByteSendStream encode() {
        // Each call builds its stream from PEMessage.encode, so whatever state the wrapped message
        // has at that moment is what gets encoded.
        return PEMessage.encode(oriMessage);
      }
    }

    public static class Response extends IMAnnResponse {

      @PacketSerialized(serialId = 0x1)
      private String sessionId;

      @PacketSerialized(serialId = 0x2)
      private int msgId; // 消息序号

      @PacketSerialized(serialId = 0x3)
      private int createTime; // 服务器创建时间

      /**
       * result sits at serial id 4, after the session id, message id and creation time, not first.
       */
      @PacketSerialized(serialId = 0x4)
      private int result;

      @PacketSerialized(serialId = 0x5)
      private int timeTick;

      @PacketSerialized(serialId = 0x6)
      private int msgVersion;

      public Response() {
        try {
          // keeps this class from being pre-verified, so it can be hot patched
          Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {}
      }

      public int getResult()
      {
        return this.result;
      }

      public String getSessionId() {
        return this.sessionId;
      }

      public int getMsgId() {
        return this.msgId;
      }

      public int getCreateTime() {
        return this.createTime;
      }

      public int getTimeTick() {
        return this.timeTick;
      }

      public int getMsgVersion() {
        return this.msgVersion;
      }
    }
}
