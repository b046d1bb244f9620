/*
 * Ties a named service implementation to the container. register adds the factory, runs the hook,
 * hands the implementation any listeners parked under the name and opens it. unregister reverses
 * this: it closes the service and parks its listeners again.
 */
package com.brivazo.commanager.service;

import com.ixronex.utils.MGDebug;

public abstract class MGServiceFactory {
    protected String mServiceName;

    public MGServiceFactory(String name) {
        mServiceName = name;
    }

    final void register() {
        if (!MGServiceContainer.registerService(mServiceName, this)) {
            MGDebug.e("register " + mServiceName + " failed!");
        } else {
            onRegister();
            // obtainServiceImpl must return non-null here and in unregister, since both call into
            // the result directly.
            MGService serviceImpl = obtainServiceImpl();

            // 注册新的ServiceImpl之前，把之前已有的StatusCallback注册到新的ServiceImpl中
            serviceImpl.applyStatusCallbacks(MGServiceContainer.removeCallbacks(mServiceName));

            serviceImpl.open();
        }
    }

    protected void onRegister() {
    }

    public final void unregister() {
        if (!MGServiceContainer.unregisterService(mServiceName)) {
            MGDebug.e("unregister " + mServiceName + " failed!");
        } else {
            onUnregister();

            // 在Unregister的时候，把之前注册到这个ServiceImpl的StatusCallback
            // 提取出来，并放到ServiceContainer中
            MGService service = obtainServiceImpl();
            // Closed before the listeners are taken back, so they still receive onClose.
            service.close();

            MGServiceContainer.applyStatusCallbacks(service.clearCallbacks(), mServiceName);
        }
    }

    protected void onUnregister() {
    }

    abstract public MGService obtainServiceImpl();
}
