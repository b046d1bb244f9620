/*
 * Plain serializable bean for one push message, holding the sender's name, id and icon, the last
 * message text, send time, unread count, recipient, message id, contact type and shop id, plus the
 * jsonType inherited from BasePushMessage. Each field is read and written only through its own
 * getter and setter. These do no checks, so fields that are never set stay null or 0.
 */
package com.ixronex.tempim.model;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * 推送消息
 */
public class PushMessage extends BasePushMessage {

    private String friendName;
    private String friendId;
    private String friendIcon;
    private String lastMsg;
    private long send_time;
    /**
     * Defaults to 0, and the setter stores negative values unchanged.
     */
    private int unreadNum;
    private String toUserId;
    private String messageID;
    private int contactType;
    private String shopId;

    /**
     * The class-literal reference sits in a try that catches any Throwable, so a failure to
     * resolve BreakPreverified never stops construction.
     */
    public PushMessage() {
        // Hotpatch marker: references BreakPreverified to keep the class from being pre-verified
        try {
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    public String getFriendName() {
        return friendName;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public String getFriendIcon() {
        return friendIcon;
    }

    public void setFriendIcon(String friendIcon) {
        this.friendIcon = friendIcon;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    /**
     * The accessor names keep the field's underscore, so the property reads as send_time rather
     * than sendTime.
     */
    public long getSend_time() {
        return send_time;
    }

    public void setSend_time(long send_time) {
        this.send_time = send_time;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public int getContactType() {
        return contactType;
    }

    public void setContactType(int contactType) {
        this.contactType = contactType;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
