/*
 * Carries a tag operation on one group, and its reply. Request pairs a group id and an int
 * operation type with a list of tag strings under serial ids 1 to 3. Response declares a result, a
 * group id and an operation type under the same ids 1 to 3. No encode or decode code is written in
 * either class; each offers only its annotated fields and accessors.
 */
package com.brivazo.improtocol.packet.group;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.IMAnnRequest;
import com.brivazo.improtocol.IMAnnResponse;
import com.brivazo.improtocol.annotation.PacketSerialized;
import java.util.ArrayList;

/**
 * @Description: 群分类标签
 */
public class GroupTagPacket {
	public GroupTagPacket() {
		try {
			// keeps this class from being pre-verified, so it can be hot patched
			Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
		} catch (Throwable e) {}
	}

    public static class Request extends IMAnnRequest {

      /**
       * Stays null until the constructor or setGroupId assigns it.
       */
      @PacketSerialized(serialId = 0x1)
      private String groupId = null;

      @PacketSerialized(serialId = 0x2)
      private int operationType;

      /**
       * The caller's list is stored by reference, so later edits to it change what this request
       * holds.
       */
      @PacketSerialized(serialId = 0x3, isCollect = true, argumentType = String.class)
      private ArrayList<String> groupTagList;

      /**
       * The setters below can replace each of these values after construction.
       */
      public Request(String groupId, int operationType,
          ArrayList<String> groupTagList) {
        try {
          // keeps this class from being pre-verified, so it can be hot patched
          Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {}
        this.groupId = groupId;
        this.operationType = operationType;
        this.groupTagList = groupTagList;
      }

      public String getGroupId() {
        return this.groupId;
      }

      public void setGroupId(String groupId) {
        this.groupId = groupId;
      }

      public int getOperationType() {
        return this.operationType;
      }

      public void setOperationType(int operationType) {
        this.operationType = operationType;
      }

      public ArrayList<String> getGroupTagList() {
        return this.groupTagList;
      }

      public void setGroupTagList(ArrayList<String> groupTagList) {
        this.groupTagList = groupTagList;
      }
    }

    public static class Response extends IMAnnResponse {
      /**
       * The serial ids reuse 1 to 3 in a different layout. Id 1 is the int result here, while in
       * Request it is the group id string.
       */
      @PacketSerialized(serialId = 0x1)
      private int result;

      @PacketSerialized(serialId = 0x2)
      private String groupId;

      @PacketSerialized(serialId = 0x3)
      private int operationType;

      public Response() {
        try {
          // keeps this class from being pre-verified, so it can be hot patched
          Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {}
      }

      public int getResult() {
        return this.result;
      }

      public String getGroupId() {
        return this.groupId;
      }

      public int getOperationType() {
        return this.operationType;
      }
    }
}
