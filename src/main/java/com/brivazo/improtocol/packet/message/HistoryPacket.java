/*
 * Queries stored messages of one session and decodes the page the server returns. Request carries
 * the session id, an int offset message id, a page size and a direction under serial ids 1 to 4,
 * plus a fixed sourceType under id 5. Response.decode reads a length-prefixed session id, then a
 * message count, then that many PEMsgHistory records in sequence. Each record must be fully
 * consumed by PEMsgHistory.decode so that the next one starts at the right position.
 */
package com.brivazo.improtocol.packet.message;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.IMAnnRequest;
import com.brivazo.improtocol.annotation.PacketSerialized;
import com.brivazo.improtocol.base.IMResponse;
import com.brivazo.improtocol.codec.IMByteRecStream;
import com.brivazo.improtocol.entity.PEMsgHistory;
import java.util.ArrayList;

/**
 * @Description: 历史消息查询
 */
public class HistoryPacket {
    public HistoryPacket() {
        try {
            // keeps this class from being pre-verified, so it can be hot patched
            Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public static class Request extends IMAnnRequest {

      @PacketSerialized(serialId = 0x1)
      private String sessionId;

      @PacketSerialized(serialId = 0x2)
      private int msgOffsetId;

      @PacketSerialized(serialId = 0x3)
      private int size;

      @PacketSerialized(serialId = 0x4)
      private int direction;

      /**
       * Not a constructor parameter and has no getter. The constructor always sets it to 8.
       */
      @PacketSerialized(serialId = 0x5)
      private int sourceType;

      public Request(String sessionId, int msgOffsetId, int size,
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

    public static class Response extends IMResponse {
      private String sessionId;
      private int msgCount;
      /**
       * Starts empty and only grows in decode. A second decode on the same object appends to the
       * messages already there.
       */
      private ArrayList<PEMsgHistory> msgList = new ArrayList<PEMsgHistory>();

      public Response() {
        try {
          // keeps this class from being pre-verified, so it can be hot patched
          Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {}
      }

      @Override
      public void decode(IMByteRecStream byteStream) {
        // The session id is preceded by its length as an int, and that length is passed to
        // readString. The length prefix must be read first, or the id would be read from the wrong
        // position.
        int siumId_length = byteStream.readInt();
        this.sessionId = byteStream.readString(siumId_length);
        // msgCount is kept as read from the stream and is never recomputed from msgList. A
        // negative count skips the loop, so getMsgCount can then differ from the list size.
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
}
