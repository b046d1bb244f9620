package com.brivazo.base.comservice.api;

import com.bellano.app.MGApp;
import com.brivazo.hotpatch.BreakPreverified;

public class ITripleBuyService$PageUrl {
    public static final String TRIPLE_BUY;

    static {
        TRIPLE_BUY = MGApp.sApp.getAppScheme() + "://market";
    }

    public ITripleBuyService$PageUrl() {
        // touch the hotpatch marker class
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
