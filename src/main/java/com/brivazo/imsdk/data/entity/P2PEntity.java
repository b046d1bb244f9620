/*
 * Plain holder of a fromId, a sessionId and message text, filled by the three-argument constructor
 * or by the setters.
 */
package com.brivazo.imsdk.data.entity;

/**
 * equals and hashCode are not overridden, so two entities holding the same three values are still
 * different objects to sets and maps.
 */
public class P2PEntity {
    private String fromId;
    private String sessionId;
    private String msgContent;

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    /**
     * Stores the three values as given; nulls are accepted and printed as "null" by toString.
     */
    public P2PEntity(String fromId, String sessionId, String msgContent) {
        this.fromId = fromId;
        this.sessionId = sessionId;
        this.msgContent = msgContent;
    }

    public P2PEntity() {
    }

    @Override
    public String toString() {
        return "P2PEntity{" +
                "fromId='" + fromId + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", msgContent='" + msgContent + '\'' +
                '}';
    }
}
