/*
 * Groups events for one log write, and toString joins each event's line into a single text block.
 */
package com.brivazo.vegetaglass;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志对象,包含多条事件
 */
public class EventData {

    /**
     * The list constructor keeps the given list itself; only toString tolerates it being null.
     */
    private List<Event> mEventList;

    public EventData() {
        mEventList = new ArrayList<Event>(10);
    }

    public EventData(List<Event> eventList) {
        this.mEventList = eventList;
    }

    public void addEvent(Event event) {
        mEventList.add(event);
    }

    public int getEventSize() {
        return mEventList.size();
    }

    public void clear() {
        mEventList.clear();
    }

    @Override
    public String toString() {
        // An empty or null list gives "", and otherwise each non-null event's newline-terminated
        // line is concatenated in list order.
        if (mEventList == null || mEventList.size() == 0)
            return "";
        StringBuffer stringBuffer = new StringBuffer();
        for (Event event : mEventList) {
            if (event != null) {
                stringBuffer.append(event.toString());
            }
        }
        return stringBuffer.toString();
    }
}
