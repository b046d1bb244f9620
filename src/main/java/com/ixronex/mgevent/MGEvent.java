package com.ixronex.mgevent;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The app's one event bus (otto), shared by every module.
 */
public class MGEvent {

    private static final Bus sBus = new Bus(ThreadEnforcer.ANY);

    public static Bus getBus() {
        return sBus;
    }
}
