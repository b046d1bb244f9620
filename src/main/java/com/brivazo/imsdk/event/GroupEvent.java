package com.brivazo.imsdk.event;

/**
 * Posted when the server tells of a change to a group: the Event says what changed, groupId which
 * group, and sessionId (for joins) the group's session.
 */
public class GroupEvent {

    private Event event;
    private String groupId;
    private String sessionId;

    public GroupEvent(Event event) {
        this.event = event;
    }

    public Event getEvent() {
        return event;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public enum Event {
        RECV_GROUP_MODIFY,
        RECV_GROUP_DEL,
        RECV_GROUP_SET_ADMIN,
        RECV_GROUP_QUIT,
        RECV_GROUP_JOIN,
        RECV_GROUP_USER_APPLY
    }
}
