package com.brivazo.mgjpfbasesdk.utils;

import com.ixronex.mgevent.MGEvent;

/**
 * Posts and subscribes on the app's event bus, the one the purse pages (FundBaseAct.getBus())
 * use, so payments and pages reach each other.
 */
public class PFEvent {

    private PFEvent() {
    }

    public static void post(Object event) {
        MGEvent.getBus().post(event);
    }

    public static void register(Object subscriber) {
        MGEvent.getBus().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        MGEvent.getBus().unregister(subscriber);
    }
}
