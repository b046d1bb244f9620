/*
 * Fixes the order of six abstract setup steps, which init runs one after another, so subclasses
 * supply only the steps themselves.
 */
package com.brivazo.mwpsdk.common;

public abstract class SystemParamFactory {

    public void init() {
        initDeviceId();
        initDeviceId2();
        initFirstSource();
        initDeviceInfo();
        initCPS();
        initNetworkState();
    }

    protected abstract void initDeviceId();

    protected abstract void initDeviceId2();

    protected abstract void initFirstSource();

    protected abstract void initDeviceInfo();

    protected abstract void initCPS();

    protected abstract void initNetworkState();
}
