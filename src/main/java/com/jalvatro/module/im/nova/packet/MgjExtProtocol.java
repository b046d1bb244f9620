/*
 * Declares three extension protocols. Each one binds a service id and two hex command ids to its
 * request and response packet classes. APPEntrance.doIMLogin passes values to ProtocolHub for
 * registration.
 */
package com.jalvatro.module.im.nova.packet;

import com.brivazo.improtocol.Protocol;
import com.brivazo.improtocol.ProtocolMode;

/**
 * IM扩展协议
 *
 */
public class MgjExtProtocol
{
    /**
     * SID_BUDDY is shared by the contact-search and customer-service protocols. SID_GROUP is used
     * by the goods protocol.
     */
    public static final int SID_BUDDY = 3;
    public static final int SID_GROUP = 5;

    public static final Protocol IMSearchContact = new Protocol(SID_BUDDY, 0x27, 0x28, ContactForSearchPacket.Request.class, ContactForSearchPacket.Response.class, ProtocolMode.NORMAL);
    //通知后端放置商品到群
    public static final Protocol IMReleaseGroupGoods = new Protocol(SID_GROUP, 0x26, 0x27, ReleaseGroupGoodsPacket.Request.class, ReleaseGroupGoodsPacket.Response.class, ProtocolMode.NORMAL);
    //客服协议
    public static final Protocol IMCustomService = new Protocol(SID_BUDDY, 0x07, 0x08, CustomServicePacket.Request.class, CustomServicePacket.Response.class, ProtocolMode.NORMAL);


    /**
     * Only the entries listed here are registered at login. A new Protocol constant has no effect
     * unless it is added here as well.
     */
    public static Protocol[] values = {
            IMSearchContact,
            IMReleaseGroupGoods,
            IMCustomService
    };
}
