/*
 * Integer codes for the four session kinds, numbered 1 to 4: single user chat, shop chat, group
 * chat and system notice.
 */
package com.brivazo.improtocol.entity.support;

public class EntityType {
    /**
     * 用户单聊类型predefine=1
     */
    public static final int SESSION_TYPE_USER = 1;
    /**
     * 店铺聊天类型predefine=2
     */
    public static final int SESSION_TYPE_SHOP = 2;
    /**
     * 群聊类型predefine=3
     */
    public static final int SESSION_TYPE_GROUP = 3;
    /**
     * 系统通知predefine=4
     */
    public static final int SESSION_TYPE_SYSTEM = 4;
}
