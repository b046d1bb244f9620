/*
 * Builds the create-group request and reads the reply. Request holds the group's name,
 * description, member limit, initial user id list and two int flags, each tagged with a
 * PacketSerialized serial id from 1 to 7; it defines no encode method here. Response.decode reads
 * an int result and reads a PECreateGroup record through PECreateGroup.decode only when that
 * result is 0. Otherwise getGroup returns null.
 */
package com.brivazo.improtocol.packet.group;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.IMAnnRequest;
import com.brivazo.improtocol.IMAnnResponse;
import com.brivazo.improtocol.annotation.PacketSerialized;
import com.brivazo.improtocol.codec.IMByteRecStream;
import com.brivazo.improtocol.entity.PECreateGroup;
import java.util.ArrayList;

/**
 * @Description: 创建群
 */
public class GroupCreatePacket {
    public GroupCreatePacket() {
        try {
            // keeps this class from being pre-verified, so it can be hot patched
            Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public static class Request extends IMAnnRequest {

      @PacketSerialized(serialId = 0x1)
      private String groupName;

      @PacketSerialized(serialId = 0x2)
      private String groupDesc;

      @PacketSerialized(serialId = 0x3)
      private int maxMemberCount;

      /**
       * Marked as a collection of String elements. The list is stored by reference, so later
       * changes by the caller, or a replacement through setUserIdList, show up in this request.
       */
      @PacketSerialized(serialId = 0x4, isCollect = true, argumentType = String.class)
      private ArrayList<String> userIdList;

      @PacketSerialized(serialId = 0x5)
      private int sourceType;

      @PacketSerialized(serialId = 0x6)
      private int isPublic;

      @PacketSerialized(serialId = 0x7)
      private int isDync;

      /**
       * Parameter order differs from the serial ids. sourceType, id 5, is not a parameter, so
       * isPublic and isDync here map to ids 6 and 7.
       */
      public Request(String groupName, String groupDesc,
          int maxMemberCount, ArrayList<String> userIdList, int isPublic, int isDync) {
        try {
          // keeps this class from being pre-verified, so it can be hot patched
          Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {}
        this.userIdList = userIdList;
        this.groupName = groupName;
        this.groupDesc = groupDesc;
        this.maxMemberCount = maxMemberCount;
        this.isPublic = isPublic;
        this.isDync = isDync;

        // Every request built here carries sourceType 8, and the class offers no getter or setter
        // for it.
        this.sourceType = 8;
      }

      public String getGroupName() {
        return this.groupName;
      }

      public String getGroupDesc() {
        return this.groupDesc;
      }

      public int getMaxMemberCount() {
        return this.maxMemberCount;
      }

      public ArrayList<String> getUserIdList() {
        return this.userIdList;
      }

      public void setUserIdList(ArrayList<String> userIdList) {
        this.userIdList = userIdList;
      }

      public int getIsPublic() {
        return isPublic;
      }

      public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
      }

      public int getIsDync() {
        return isDync;
      }

      public void setIsDync(int isDync) {
        this.isDync = isDync;
      }
    }

    public static class Response extends IMAnnResponse {
      private int result;
      private PECreateGroup group;

      public Response() {
        try {
          // keeps this class from being pre-verified, so it can be hot patched
          Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {}
      }

      @Override
      public void decode(IMByteRecStream byteStream) {
        this.result = byteStream.readInt();
        // On a nonzero result nothing more is read and group stays null, so getResult should be
        // checked before getGroup is used.
        if (this.result == 0)
          this.group = PECreateGroup.decode(byteStream);
      }

      public int getResult() {
        return this.result;
      }

      public PECreateGroup getGroup() {
        return this.group;
      }
    }
}
