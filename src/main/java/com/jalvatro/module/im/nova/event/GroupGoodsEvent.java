package com.jalvatro.module.im.nova.event;

/**
 * Event about goods shared in a group chat. MessageActivity subscribes to it; nothing in this
 * version posts one, so its Event enum names no kinds yet.
 */
public class GroupGoodsEvent extends BaseEvent {
    private Event mEvent;

    public enum Event {
    }

    public GroupGoodsEvent(Event event) {
        super(event);
        mEvent = event;
    }

    @Override
    public Event getEvent() {
        return mEvent;
    }
}
