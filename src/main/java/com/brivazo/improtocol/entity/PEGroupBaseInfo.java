/*
 * Short group summary used for group entries in PERecent. decodeBase reads entityId, name, avatar,
 * ownerId, version, isGroupPublic and ext in that order. This differs from the order
 * PEGroup.decode uses, so the two cannot decode the same bytes.
 */
package com.brivazo.improtocol.entity;

import com.brivazo.improtocol.codec.IMByteRecStream;

public class PEGroupBaseInfo extends PEContact{

    public int isGroupPublic;
    public String ownerId;
    public String ext;

    public PEGroupBaseInfo() {
    }

    @Override
    public int getEntityType() {
        return 3;
    }

    public static PEGroupBaseInfo decodeBase(IMByteRecStream stream) {

        PEGroupBaseInfo groupBaseInfo = new PEGroupBaseInfo();

        groupBaseInfo.entityId = stream.readString();
        groupBaseInfo.name = stream.readString();
        groupBaseInfo.avatar = stream.readString();
        groupBaseInfo.ownerId = stream.readString();
        groupBaseInfo.version = stream.readInt();
        groupBaseInfo.isGroupPublic = stream.readInt();
        groupBaseInfo.ext = stream.readString();

        return groupBaseInfo;
    }
}
