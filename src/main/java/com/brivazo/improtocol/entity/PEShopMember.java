/*
 * One member of a shop: decode reads userId, name and avatar as length-prefixed strings, then role
 * as a four-byte int, in that order.
 */
package com.brivazo.improtocol.entity;

import com.brivazo.improtocol.codec.IMByteRecStream;

public class PEShopMember {

    public String userId;
    public String name;
    public String avatar;
    public int role;

    public PEShopMember() {
    }

    public static PEShopMember decode(IMByteRecStream recStream) {
        PEShopMember shopMember = new PEShopMember();
        shopMember.userId = recStream.readString();
        shopMember.name = recStream.readString();
        shopMember.avatar = recStream.readString();
        shopMember.role = recStream.readInt();
        return shopMember;
    }
}
