/*
 * Message-service event tagged by the nested Event enum. The four constructors fill a target id
 * with an int type, a single IMBaseMessage, a list of IMMessageEntity images, or no payload at
 * all. Unused payload fields stay null or 0, so a receiver should read only the payload that the
 * tag implies. Only messageInfo has a setter; the rest are fixed once the event is built.
 */
package com.jalvatro.module.im.nova.event;

import com.brivazo.imsdk.data.entity.IMBaseMessage;
import com.brivazo.imsdk.data.entity.IMMessageEntity;

import java.util.List;

/**
 * 消息基础服务事件
 */
public class MessageBizEvent extends BaseEvent {
    private Event mEvent;

    private List<IMMessageEntity> imageList;

    private String mTargetId;
    private int mType;
    private IMBaseMessage messageInfo;

    public MessageBizEvent(Event event) {
        super(event);
        this.mEvent = event;
    }

    /**
     * type is a plain int whose meaning comes from the sender. Events built with the other
     * constructors report 0 from getType and null from getTargetId.
     */
    public MessageBizEvent(Event event, String targetId, int type) {
        super(event);
        this.mEvent = event;
        this.mTargetId = targetId;
        this.mType = type;
    }

    public MessageBizEvent(Event event, IMBaseMessage messageInfo) {
        super(event);
        this.mEvent = event;
        this.messageInfo = messageInfo;
    }

    /**
     * Keeps the list reference as passed, so later changes the caller makes to that list show
     * through getImageList.
     */
    public MessageBizEvent(Event event, List<IMMessageEntity> imageList) {
        super(event);
        this.mEvent = event;
        this.imageList = imageList;
    }

    public IMBaseMessage getMessageInfo() {
        return messageInfo;
    }

    public void setMessageInfo(IMBaseMessage messageInfo) {
        this.messageInfo = messageInfo;
    }

    public String getTargetId() {
        return mTargetId;
    }

    public int getType() {
        return mType;
    }

    public List<IMMessageEntity> getImageList() {
        return imageList;
    }

    @Override
    public Event getEvent() {
        return mEvent;
    }

    public enum Event {
        //TODO 简化重命名
        LOGIN_KICK, //用户被踢
        SHOW_FORBIDDEN_USER_TIPS, //用户被禁言
        SHOW_SHOP_NAME, //展示店名
        HIDDEN_SHOP_NAME, //隐藏店名
        RECV_SEND_GOODS_CONFIRM,
        SEND_IMAGES;
    }
}
