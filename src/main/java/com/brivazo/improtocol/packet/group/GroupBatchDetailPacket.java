/*
 * Requests details for a batch of groups and reads back the server's answer. Request.encode writes
 * the entry count and then, for each map entry, the group id string followed by its int value.
 * Response.decode reads a result code. Only when that code is 0 does it read a count and then that
 * many PEGroup records from PEGroup.decode. The response list is filled only by decode, so the
 * getters hold data only after decode has run.
 */
package com.brivazo.improtocol.packet.group;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.base.IMRequest;
import com.brivazo.improtocol.base.IMResponse;
import com.brivazo.improtocol.codec.IMByteRecStream;
import com.brivazo.improtocol.codec.IMByteSendStream;
import com.brivazo.improtocol.entity.PEGroup;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @Description: 批量获取群信息
 */
public class GroupBatchDetailPacket {
    public GroupBatchDetailPacket() {
        try {
            // keeps this class from being pre-verified, so it can be hot patched
            Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public static class Request extends IMRequest {
      /**
       * The constructor replaces this default with the caller's map. encode therefore sends
       * whatever that same map instance holds at the time encode runs.
       */
      private Map<String, Integer> groupMap = new HashMap<String, Integer>();

      public Request(Map<String, Integer> groupMap) {
        try {
          // keeps this class from being pre-verified, so it can be hot patched
          Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {}
        this.groupMap = groupMap;
      }

      @Override
      public IMByteSendStream encode() {
        IMByteSendStream sendStream = new IMByteSendStream();
        // The count comes first so the reader knows how many id/value pairs follow. A map of 2
        // entries yields the int 2 and then two string-int pairs, in the map's own iteration
        // order.
        sendStream.writeInt(getGroupMap().size());
        Iterator<Map.Entry<String, Integer>> iterator = this.groupMap.entrySet().iterator();
        while (iterator.hasNext()) {
          Map.Entry<String, Integer> entry = iterator.next();
          String key = entry.getKey(); // groupId
          // intValue() throws NullPointerException if a map value is null, so every group id needs
          // a value.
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

    public static class Response extends IMResponse {

      private int groupCount;
      private int result;
      private List<PEGroup> groupDetailList = new ArrayList<PEGroup>();

      public Response() {
        try {
          // keeps this class from being pre-verified, so it can be hot patched
          Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {}
      }

      @Override
      public void decode(IMByteRecStream imByteRecStream) {
        this.result = imByteRecStream.readInt();

        // A nonzero result ends decoding here and leaves the list empty.
        if(result == 0) {
          int count = imByteRecStream.readInt();
          for (int i = 0; i < count; ++i) {
            PEGroup peGroup = PEGroup.decode(imByteRecStream);
            groupDetailList.add(peGroup);
          }
        }
      }

      public int getGroupCount() {
        // The count is taken from the decoded list, not read from the wire. After a nonzero result
        // it is 0, and after a wire count of 3 it is 3.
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
}
