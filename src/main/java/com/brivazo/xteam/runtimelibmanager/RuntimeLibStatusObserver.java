package com.brivazo.xteam.runtimelibmanager;

/**
 * Told when the runtime library (the network stack plugin) has been installed and loaded.
 */
public interface RuntimeLibStatusObserver {
    void onRuntimeLibReady();
}
