/*
 * Acknowledges a received message back to the server. The constructor copies the session id,
 * message id, creation time, time tick and message version from a PEMessage. The fields use the
 * same six serial ids, in the same order, as SendMsgPacket.Response, with result fixed at 0.
 */
package com.brivazo.improtocol.packet.message;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.IMAnnRequest;
import com.brivazo.improtocol.annotation.PacketSerialized;
import com.brivazo.improtocol.entity.PEMessage;

public class SendRecvMsgAck {
    public SendRecvMsgAck() {
        try {
            // keeps this class from being pre-verified, so it can be hot patched
            Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public static class Request extends IMAnnRequest {

      @PacketSerialized(serialId = 0x1)
      private String sessionId;

      @PacketSerialized(serialId = 0x2)
      private int msgId;

      @PacketSerialized(serialId = 0x3)
      private int createTime;

      @PacketSerialized(serialId = 0x4)
      private int result;

      @PacketSerialized(serialId = 0x5)
      private int timeTick;

      @PacketSerialized(serialId = 0x6)
      private int msgVersion;

      /**
       * A null message throws NullPointerException on the first field read.
       */
      public Request(PEMessage message) {
        try {
          // keeps this class from being pre-verified, so it can be hot patched
          Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {}
        this.sessionId = message.sessionId;
        this.msgId = message.msgId;
        // Narrowed to int to fit the int field, so a value beyond the int range does not survive
        // unchanged.
        this.createTime = ((int) message.createTime);
        // Always 0 here, and no setter exists to send another result.
        this.result = 0;
        this.timeTick = message.timeTick;
        this.msgVersion = message.msgVersion;
      }

      public int getResult() {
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
