package com.ixronex.tempim;

import com.brivazo.hotpatch.BreakPreverified;

public class packagedescribe {

    /**
     * If BreakPreverified fails to load, the Throwable is swallowed and construction succeeds.
     */
    public packagedescribe() {
        // Hotpatch marker: references BreakPreverified to keep the class from being pre-verified
        try {
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }
}
