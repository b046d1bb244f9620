package com.brivazo.xteam.runtimelibmanager;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the registered observers that the runtime library is ready. An observer registered after
 * that is told at once.
 */
public class RuntimeLibStatusNotify {

    private static final CopyOnWriteArrayList<RuntimeLibStatusObserver> sObservers =
            new CopyOnWriteArrayList<RuntimeLibStatusObserver>();
    private static volatile boolean sReady;

    private RuntimeLibStatusNotify() {
    }

    public static void registerObserver(RuntimeLibStatusObserver observer) {
        if (observer == null) {
            return;
        }
        sObservers.addIfAbsent(observer);
        if (sReady) {
            observer.onRuntimeLibReady();
        }
    }

    public static void unregisterObserver(RuntimeLibStatusObserver observer) {
        sObservers.remove(observer);
    }

    public static void onRuntimePluginInstalled() {
        sReady = true;
        for (RuntimeLibStatusObserver observer : sObservers) {
            observer.onRuntimeLibReady();
        }
    }
}
