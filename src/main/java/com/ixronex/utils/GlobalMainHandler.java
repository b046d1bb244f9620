/*
 * Deprecated global accessor for a main-thread Handler that just forwards to
 * MGSingleInstance.ofHandler().
 */
package com.ixronex.utils;

import android.os.Handler;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * 主线程handler的全局访问.
 * 
 * @see MGSingleInstance#ofHandler()
 */
@Deprecated
public class GlobalMainHandler {

    private static Handler sHandler;

    public GlobalMainHandler() {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    /**
     * get global main thread handler
     */
    public static Handler get() {
        return MGSingleInstance.ofHandler();
    }
}
