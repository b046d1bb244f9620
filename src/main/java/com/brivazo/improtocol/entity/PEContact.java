/*
 * Common base for the contacts a conversation can point to, holding id, avatar, version and name.
 * Subclasses report their kind through getEntityType: users 1, shops 2, groups 3.
 */
package com.brivazo.improtocol.entity;

//IM消息体联系人，分为User、群、shop

public abstract class PEContact {

    public String entityId;        //entityId: userId, shopId, groupId
    public String avatar;          //联系人头像

    public int version;
    public String name;             //联系人名称

    /**
     * 获取联系人类型
     */
    public abstract int getEntityType();


    @Override
    public String toString() {
        return "PEContact{" +
                "entityId='" + entityId + '\'' +
                ", avatar='" + avatar + '\'' +
                ", version=" + version +
                ", name='" + name + '\'' +
                '}';
    }
}
