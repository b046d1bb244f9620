package com.brivazo.commanager;

import com.brivazo.hotpatch.BreakPreverified;

import java.util.List;

public class Modules$Result {

    private List<Modules$Module> modules;

    public Modules$Result() {
        // keeps the class from being pre-verified so it can be hot-patched
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns the held list directly; null when it was never set.
     */
    public List<Modules$Module> getModules() {
        return modules;
    }
}
