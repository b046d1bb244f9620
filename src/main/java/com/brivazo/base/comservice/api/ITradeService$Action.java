/*
 * Declares no constants; its only member is a constructor whose one statement is a guarded class
 * reference.
 */
package com.brivazo.base.comservice.api;

import com.brivazo.hotpatch.BreakPreverified;

public class ITradeService$Action {
    public ITradeService$Action() {
        // touch the hotpatch marker class
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
