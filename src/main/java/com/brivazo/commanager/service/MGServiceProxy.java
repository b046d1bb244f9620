/*
 * Resolves a service by name through a chain of sources, under the instance lock. It tries the
 * subclass's onRequestService first, then a factory kept from an earlier lookup, then
 * MGServiceContainer. Last comes a per-name fallback produced by onRemoteServiceEmpty. Factories
 * are held through weak references, so this proxy alone does not keep them reachable.
 */
package com.brivazo.commanager.service;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public abstract class MGServiceProxy {
    private Map<String, MGService> mLocalServiceCache;
    private Map<String, WeakReference<MGServiceFactory>> mRemoteServiceCache;

    protected final synchronized MGService getServiceFromPool(String name) {
        MGService result = null;
        result = onRequestService(name);
        if (result == null) {
            // 尝试从远端申请
            MGServiceFactory factory = null;
            if (mRemoteServiceCache != null && mRemoteServiceCache.get(name) != null
                    && mRemoteServiceCache.get(name).get() != null) {
                factory = mRemoteServiceCache.get(name).get();
            }

            // A cached factory counts only while it still yields an implementation. Otherwise the
            // container is asked again, which may request the service from the component manager.
            if (factory != null && factory.obtainServiceImpl() != null) {
                result = factory.obtainServiceImpl();
            } else {
                factory = MGServiceContainer.getService(name);
                if (factory != null && factory.obtainServiceImpl() != null) {
                    if (mRemoteServiceCache == null) {
                        mRemoteServiceCache = new HashMap<String, WeakReference<MGServiceFactory>>(1);
                    }

                    // An existing live reference is kept; only a missing or cleared entry is
                    // replaced.
                    if (!mRemoteServiceCache.containsKey(name) ||
                            (mRemoteServiceCache.containsKey(name) &&
                                    (mRemoteServiceCache.get(name) == null || mRemoteServiceCache.get(name).get() == null))) {
                        mRemoteServiceCache.put(name, new WeakReference<>(factory));
                    }
                    result = factory.obtainServiceImpl();
                } else {
                    // A non-null fallback is cached per name and reused while the container has no
                    // service. A null fallback is requested again on the next lookup.
                    if (mLocalServiceCache == null) {
                        mLocalServiceCache = new HashMap<String, MGService>(1);

                        // 回调
                        result = onRemoteServiceEmpty(name);
                        if (result != null) {
                            mLocalServiceCache.put(name, result);
                        }
                    } else {
                        result = mLocalServiceCache.get(name);
                        if (result == null) {
                            // 回调
                            result = onRemoteServiceEmpty(name);
                            if (result != null) {
                                mLocalServiceCache.put(name, result);
                            }
                        }
                    }
                }
            }
        }

        return result;
    }

    protected MGService onRequestService(String name) {
        return null;
    }

    protected MGService onRemoteServiceEmpty(String name) {
        return null;
    }
}
