/*
 * Shop contact decoded from a receive stream. Wire order is entityId, version, shopOwnerId, name,
 * shopOwnerName, shopType, avatar, ext. The inherited name sits between the owner id and the owner
 * name, so reordering these reads assigns the strings to the wrong fields.
 */
package com.brivazo.improtocol.entity;

import com.brivazo.improtocol.codec.IMByteRecStream;

/**
 * IM 联系人-店铺
 *
 */
public class PEShop extends PEContact {

    public String    shopOwnerId;        //店铺拥有着ID
    public String    shopOwnerName;      //店铺拥有者名称
    public int     shopType;
    public String    ext;                //扩展字段

    public PEShop() {
    }

    @Override
    public int getEntityType() {
        return 2;
    }

    public static PEShop decode(IMByteRecStream stream) {

        PEShop shop = new PEShop();
        shop.entityId = stream.readString();
        shop.version = stream.readInt();
        shop.shopOwnerId = stream.readString();
        shop.name = stream.readString();
        shop.shopOwnerName = stream.readString();
        shop.shopType = stream.readInt();
        shop.avatar = stream.readString();
        shop.ext = stream.readString();

        return shop;
    }
}
