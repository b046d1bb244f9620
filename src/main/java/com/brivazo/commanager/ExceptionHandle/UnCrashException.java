package com.brivazo.commanager.ExceptionHandle;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Base for one crash pattern. Each subclass tests the text that ExceptionTool builds from the
 * throwable.
 */
public abstract class UnCrashException {
    public UnCrashException() {
        // keeps the class from being pre-verified so it can be hot-patched
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    // true when the throwable's text matches this known crash pattern
    abstract boolean ifUnCrashException(Throwable throwable);
}
