/*
 * Holds one row of the push message table as plain fields. Boxed types (Long, Boolean) let a
 * column be null, so callers must check before unboxing.
 */
package com.jalvatro.bizcommon.imbase.msg.sysdb;

/**
 * Entity mapped to table "PUSH_MESSAGE" (see PushMessageDao for the columns).
 */
public class PushMessage {

    /**
     * Row key; boxed so it can be null.
     */
    private Long id;
    /** Not-null value. */
    private String msgId;
    /**
     * May be null; unboxing a null into a boolean throws NullPointerException.
     */
    private Boolean unread;
    private String toUid;
    /** Not-null value. */
    private String msgType;
    /** Not-null value. */
    private String clientId;
    /** Not-null value. */
    private String contentType;
    /**
     * Boxed like unread, so it may be null, and unboxing a null throws the same way.
     */
    private Long sendTime;
    private String jsonContent;

    public PushMessage() {
    }

    /**
     * Sets only the key; every other field stays null, including the ones documented as not-null.
     */
    public PushMessage(Long id) {
        this.id = id;
    }

    /**
     * Arguments come in the same order as the fields. Passing null for msgId, msgType, clientId or
     * contentType breaks their not-null rule.
     */
    public PushMessage(Long id, String msgId, Boolean unread, String toUid, String msgType, String clientId,
                       String contentType, Long sendTime, String jsonContent) {
        this.id = id;
        this.msgId = msgId;
        this.unread = unread;
        this.toUid = toUid;
        this.msgType = msgType;
        this.clientId = clientId;
        this.contentType = contentType;
        this.sendTime = sendTime;
        this.jsonContent = jsonContent;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public Boolean getUnread() {
        return unread;
    }

    public void setUnread(Boolean unread) {
        this.unread = unread;
    }

    public String getToUid() {
        return toUid;
    }

    public void setToUid(String toUid) {
        this.toUid = toUid;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public Long getSendTime() {
        return sendTime;
    }

    public void setSendTime(Long sendTime) {
        this.sendTime = sendTime;
    }

    public String getJsonContent() {
        return jsonContent;
    }

    public void setJsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
    }
}
