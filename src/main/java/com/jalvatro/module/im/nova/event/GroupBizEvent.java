/*
 * Group-related event tagged by the nested Event enum, with an optional group id. The one-argument
 * constructor leaves groupId null, and setGroupId can fill or replace it later.
 */
package com.jalvatro.module.im.nova.event;

/**
 * 与群组有关的事件
 */
public class GroupBizEvent extends BaseEvent {
    private Event mEvent;

    private String groupId;

    public enum Event {
        MESSAGE_ACT_JOIN_GROUP_SUCCESS, // 加入群组成功
        MESSAGE_ACT_JOIN_GROUP_FAIL, // 加入群组失败
        MESSAGE_ACT_JOIN_GROUP_TIMEOUT,  // 加入群组超时
        DELETE_GROUP, // 删除群组
        GROUP_MODIFY_NOTIFY, // 群组修改请求通知
        NO_GROUP // 本地无群组信息
    }

    public GroupBizEvent(Event event) {
        super(event);
        mEvent = event;
    }

    /**
     * Use this overload when the receiver needs to know which group the event is about.
     */
    public GroupBizEvent(Event event, String groupId) {
        super(event);
        mEvent = event;
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public Event getEvent() {
        return mEvent;
    }
}
