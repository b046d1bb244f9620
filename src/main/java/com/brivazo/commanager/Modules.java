package com.brivazo.commanager;

import com.bellano.model.MGBaseData;
import com.brivazo.hotpatch.BreakPreverified;

/**
 * Response model whose only added field is the module list result.
 */
public class Modules extends MGBaseData {

    public Modules$Result result;

    public Modules() {
        // keeps the class from being pre-verified so it can be hot-patched
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }
}
