/*
 * A single signal, carrying no value, that the unread count has changed.
 */
package com.brivazo.imsdk.event;

public enum UnreadEvent {
    /**
     * 未读消息数变化
     */
    UNREAD_CNT_CHANGE
}
