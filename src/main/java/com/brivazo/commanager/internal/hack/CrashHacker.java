package com.brivazo.commanager.internal.hack;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the process-wide exception handlers of the component manager's hooks.
 */
public class CrashHacker {

    private static final CrashHacker sInstance = new CrashHacker();

    private final List<MGJHDelegate$HSystemExceptionHandler> mHandlers =
            new CopyOnWriteArrayList<MGJHDelegate$HSystemExceptionHandler>();

    private CrashHacker() {
    }

    public static CrashHacker getInstance() {
        return sInstance;
    }

    /** A handler is kept once; null is ignored. */
    public void addExceptionHandler(MGJHDelegate$HSystemExceptionHandler handler) {
        if (handler != null && !mHandlers.contains(handler)) {
            mHandlers.add(handler);
        }
    }

    public void removeExceptionHandler(MGJHDelegate$HSystemExceptionHandler handler) {
        mHandlers.remove(handler);
    }
}
