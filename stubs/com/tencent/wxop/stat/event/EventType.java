// Stand-in for the Tencent MTA statistics SDK (com.tencent.wxop.stat.event.EventType): the kinds
// of the tree's event classes, each with the number written as "et".
package com.tencent.wxop.stat.event;

public enum EventType {
    PAGE_VIEW(1),
    SESSION_ENV(2),
    ERROR(3),
    CUSTOM(1000),
    NETWORK_MONITOR(1004),
    NETWORK_DETECTOR(1005);

    private final int value;

    EventType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
