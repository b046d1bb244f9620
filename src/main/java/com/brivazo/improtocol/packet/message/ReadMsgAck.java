package com.brivazo.improtocol.packet.message;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.IMAnnRequest;
import com.brivazo.improtocol.annotation.PacketSerialized;

public class ReadMsgAck {
    public ReadMsgAck() {
        try {
            // keeps this class from being pre-verified, so it can be hot patched
            Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public static class Request extends IMAnnRequest {

      @PacketSerialized(serialId = 0x1)
      private String sessionId;

      @PacketSerialized(serialId = 0x2)
      private int fromSite;

      public Request(String sessionId) {
        try {
          // keeps this class from being pre-verified, so it can be hot patched
          Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {}
        this.fromSite = 8;
        this.sessionId = sessionId;
      }

      public String getSessionId() {
        return this.sessionId;
      }

      public int getFromSite() {
        return this.fromSite;
      }

      public void setFromSite(int fromSite) {
        this.fromSite = fromSite;
      }
    }
}
