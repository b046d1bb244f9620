/*
 * User contact decoded in the order entityId, version, role, name, avatar, ext.
 */
package com.brivazo.improtocol.entity;

import com.brivazo.improtocol.codec.IMByteRecStream;

/**
 * IM 联系人-用户
 */
public class PEUser extends PEContact {

    public int     role;    //联系人角色
    public String    ext;

    public PEUser() {
    }

    @Override
    public int getEntityType() {
        // Always 1, even when PERecent decoded this user under type code 4.
        return 1;
    }

    public static PEUser decode(IMByteRecStream recStream) {

        PEUser user = new PEUser();
        user.entityId= recStream.readString();
        user.version = recStream.readInt();
        user.role = recStream.readInt();
        user.name = recStream.readString();
        user.avatar = recStream.readString();
        user.ext = recStream.readString();

        return user;
    }
}
