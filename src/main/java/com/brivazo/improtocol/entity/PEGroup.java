/*
 * Full group profile, decoded from a receive stream into the inherited contact fields plus group
 * settings and a member map.
 */
package com.brivazo.improtocol.entity;

import com.brivazo.improtocol.codec.IMByteRecStream;

import java.util.HashMap;
import java.util.Map;

public class PEGroup extends PEContact {
    public String groupDesc;

    public int groupType;
    public int sourceType;
    public int groupUpdated;
    public int isGroupPublic;
    public int applierNum;  //申请列表的人数
    public int loginUserStatus;
    public Map<String, Integer> groupMemberMap;
    public String extJson;


    /**
     * This empty map is what a group built without decode holds; decode replaces it with the map
     * read from the stream.
     */
    public PEGroup() {

        groupMemberMap = new HashMap<String, Integer>();
    }

    @Override
    public int getEntityType() {
        return 3;
    }

    /**
     * Wire order is entityId, version, name, groupDesc and avatar, then six ints from groupType to
     * loginUserStatus, then the member map as a count of string-to-int pairs, then extJson.
     */
    public static PEGroup decode(IMByteRecStream stream) {

        PEGroup group = new PEGroup();

        group.entityId = stream.readString();
        group.version = stream.readInt();
        group.name = stream.readString();
        group.groupDesc = stream.readString();
        group.avatar = stream.readString();
        group.groupType = stream.readInt();
        group.sourceType = stream.readInt();
        group.groupUpdated = stream.readInt();
        group.isGroupPublic = stream.readInt();
        group.applierNum = stream.readInt();
        group.loginUserStatus = stream.readInt();
        group.groupMemberMap = stream.readMap();
        group.extJson = stream.readString();

        return group;
    }

    /**
     * Prints only the fields declared here; the inherited id, name, avatar and version are left
     * out.
     */
    @Override
    public String toString() {
        return "PEGroup{" +
                "groupDesc='" + groupDesc + '\'' +
                ", groupType=" + groupType +
                ", sourceType=" + sourceType +
                ", groupUpdated=" + groupUpdated +
                ", isGroupPublic=" + isGroupPublic +
                ", applierNum=" + applierNum +
                ", loginUserStatus=" + loginUserStatus +
                ", groupMemberMap=" + groupMemberMap +
                ", extJson='" + extJson + '\'' +
                '}';
    }
}
