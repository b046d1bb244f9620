/*
 * Carries one message notification: an Event kind plus whichever payload the chosen constructor
 * fills, which is a session id, one message entity or a list of messages. Fields a constructor
 * does not take stay null, so a reader checks the kind before using a payload.
 */
package com.brivazo.imsdk.event;

import com.brivazo.imsdk.data.entity.IMMessageEntity;

import java.util.List;

public class MessageEvent {
    public MessageEvent(Event event) {
        this.event = event;
    }

    public MessageEvent(Event event, String sessionId) {
        this.event = event;
        this.sessionId = sessionId;
    }

    /**
     * Set only by the (Event, String) constructor and has no setter, so it is null for events
     * built any other way.
     */
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    private IMMessageEntity msgEntity;
    private List<IMMessageEntity> msgList;
    /**
     * No constructor takes this, so it stays null unless setTargetId is called.
     */
    private String targetId;
    private Event event;

    public MessageEvent(Event event, IMMessageEntity msgEntity) {
        this.event = event;
        this.msgEntity = msgEntity;
    }

    public MessageEvent(Event event, List<IMMessageEntity> msgList) {
        this.event = event;
        this.msgList = msgList;
    }

    public IMMessageEntity getMsgEntity() {
        return msgEntity;
    }

    public void setMsgEntity(IMMessageEntity msgEntity) {
        this.msgEntity = msgEntity;
    }

    public List<IMMessageEntity> getMsgList() {
        return msgList;
    }

    public void setMsgList(List<IMMessageEntity> msgList) {
        this.msgList = msgList;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    /**
     * The enum alone does not tie a kind to a payload field; the payload depends on which
     * constructor or setter was used.
     */
    public enum Event {
        SEND_READ_ACK,
        SESSION_LAST_MSG_CHANGE,
        SEND_MSG_SUCCESS,
        SEND_MSG_FAILURE,
        RESEND_MSG_FAILURE,
        REQ_HISTORY_MESSAGE_SECCESS,
        RECEIVE_MSG,
        SEND_MSG,
        LOAD_UNSEND_MSG
    }
}
