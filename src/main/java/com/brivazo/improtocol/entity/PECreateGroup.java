/*
 * Holds the group details returned when a group is created, decoded field by field from a receive
 * stream. decode reads strings as length-prefixed UTF-8, ints as four big-endian bytes, and
 * userList as a count followed by that many strings.
 */
package com.brivazo.improtocol.entity;

import com.brivazo.improtocol.codec.IMByteRecStream;

import java.util.List;

/**
 * 创建群时返回的群信息
 */
public class PECreateGroup extends PEContact {

    public String sessionId;
    public String groupId;
    /**
     * Hides PEContact.version. decode fills this field, so code that reads version through a
     * PEContact reference sees 0.
     */
    public int version;
    public String groupName;
    public String groupDesc;
    public int groupLimit;
    public List<String> userList;
    public int sourceType;
    public int isPublic;
    public int isDync;
    public String extJson;

    public PECreateGroup() {
    }

    /**
     * Reports 3, the same code PERecent uses for group contacts.
     */
    @Override
    public int getEntityType() {
        return 3;
    }

    /**
     * Wire order is sessionId, groupId, version, groupName, groupDesc, groupLimit, userList,
     * sourceType, isPublic, isDync, extJson. The inherited entityId, name and avatar are not read
     * and stay null.
     */
    public static PECreateGroup decode(IMByteRecStream stream) {

        PECreateGroup group = new PECreateGroup();
        group.sessionId = stream.readString();
        group.groupId = stream.readString();
        group.version = stream.readInt();
        group.groupName = stream.readString();
        group.groupDesc = stream.readString();
        group.groupLimit =  stream.readInt();
        group.userList = stream.readList();
        group.sourceType = stream.readInt();
        group.isPublic = stream.readInt();
        group.isDync = stream.readInt();
        group.extJson = stream.readString();

        return group;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getVersion() {
        return version;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public int getGroupLimit() {
        return groupLimit;
    }

    public List<String> getUserList() {
        return userList;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public int getIsDync() {
        return isDync;
    }

    public String getExtJson() {
        return extJson;
    }

    /**
     * version is printed under the label groupVersion.
     */
    @Override
    public String toString() {
        return "PECreateGroup{" +
                "sessionId='" + sessionId + '\'' +
                ", groupId='" + groupId + '\'' +
                ", groupVersion=" + version +
                ", groupName='" + groupName + '\'' +
                ", groupDesc='" + groupDesc + '\'' +
                ", groupLimit=" + groupLimit +
                ", userList=" + userList +
                ", sourceType=" + sourceType +
                ", isPublic=" + isPublic +
                ", isDync=" + isDync +
                ", extJson='" + extJson + '\'' +
                '}';
    }
}
