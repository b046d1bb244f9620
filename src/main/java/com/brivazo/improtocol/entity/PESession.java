/*
 * Conversation summary decoded from a receive stream: its ids and version, the contact it points
 * to, the last message, the unread count and its state. PERecent.decode reads one of these before
 * the contact that follows it, so the read order here determines where that contact starts.
 */
package com.brivazo.improtocol.entity;

import com.brivazo.improtocol.codec.IMByteRecStream;

/**
 * IM Session请求响应体，标示一个session回话
 *
 */
public class PESession {

    public String sessionId;      //会话ID
    public int sessionVersion; //会话版本
    public String entityId;       //会话实体ID
    public int entityType;     //会话实体类型
    public int entityRole;     //会话实体角色
    public int lastMsgId;      //最新会话消息ID
    public String lastMsg;        //最新消息内容
    public int lastMsgType;    //消息类型
    public String lastSenderName; //发送者名称
    public int unreadCount;    //消息未读数
    public int updateTime;      //更新时间
    public int sessionState;   //会话状态

    public PESession() {
    }


    /**
     * Reads twelve fields in declaration order. A string sent with length 0 comes back null, so
     * sessionId, entityId, lastMsg or lastSenderName may be null.
     */
    public static PESession decode(IMByteRecStream recStream) {
        PESession session = new PESession();
        session.sessionId = recStream.readString();
        session.sessionVersion = recStream.readInt();
        session.entityId = recStream.readString();
        session.entityType = recStream.readInt();
        session.entityRole = recStream.readInt();
        session.lastMsgId = recStream.readInt();
        session.lastMsg = recStream.readString();
        session.lastMsgType = recStream.readInt();
        session.lastSenderName = recStream.readString();
        session.unreadCount =recStream.readInt();
        session.updateTime = recStream.readInt();
        // A missing byte in any int field makes readInt throw IllegalArgumentException.
        session.sessionState = recStream.readInt();

        return session;
    }

    @Override
    public String toString() {
        return "PESession{" +
                "sessionId='" + sessionId + '\'' +
                ", sessionVersion=" + sessionVersion +
                ", entityId='" + entityId + '\'' +
                ", entityType=" + entityType +
                ", entityRole=" + entityRole +
                ", lastMsgId=" + lastMsgId +
                ", lastMsg='" + lastMsg + '\'' +
                ", lastMsgType=" + lastMsgType +
                ", lastSenderName='" + lastSenderName + '\'' +
                ", unreadCount=" + unreadCount +
                ", updateTime=" + updateTime +
                ", sessionState=" + sessionState +
                '}';
    }
}
