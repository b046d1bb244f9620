/*
 * Static registry mapping service names to factories, plus a holding area for listeners of
 * services that are not live. A lookup of an unknown name asks MGJComManager for the service and
 * registers the factory it returns. If that request throws, the listeners parked under the name
 * are sent onError. New listeners go straight to the live service when its factory yields an
 * implementation. Otherwise they are parked in sStatusCallbackMap until a factory registers and
 * takes them through removeCallbacks.
 */
package com.brivazo.commanager.service;

import android.text.TextUtils;
import android.util.Log;

import com.brivazo.commanager.MGJComException;
import com.brivazo.commanager.MGJComManager;
import com.brivazo.commanager.internal.Utils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MGServiceContainer {
    private static final String TAG = "ServiceContainer";
    private static final String ERROR_REPORT_ID = "112233";
    private static final ConcurrentHashMap<String, MGServiceFactory> sServiceMap =
            new ConcurrentHashMap<String, MGServiceFactory>();
    /**
     * Listener lists parked per name. Lists created by addStatusListener are CopyOnWriteArrayList,
     * so iterating them during an add or remove does not throw.
     */
    private static final ConcurrentHashMap<String, List<StatusListener>> sStatusCallbackMap =
            new ConcurrentHashMap<String, List<StatusListener>>();

    public MGServiceContainer(){
    }

    static boolean registerService(String name, MGServiceFactory serviceFactory) {
        boolean result;
        if (TextUtils.isEmpty(name) || serviceFactory == null) {
            result = false;
        } else if (sServiceMap.containsKey(name) && sServiceMap.get(name) != null &&
                sServiceMap.get(name).obtainServiceImpl() != null){
            result = false;
        } else {
            sServiceMap.put(name, serviceFactory);
            result = true;
        }
        return result;
    }

    static boolean unregisterService(String name) {
        boolean result;
        if (TextUtils.isEmpty(name)) {
            result = false;
        } else {
            // Returns true for any non-empty name, even one never registered.
            if (sServiceMap.containsKey(name)) {
                sServiceMap.remove(name);
            }

            result = true;
        }

        return result;
    }

    static MGServiceFactory getService(String name) {
        MGServiceFactory result;
        if (TextUtils.isEmpty(name)) {
            result = null;
        } else if (sServiceMap.containsKey(name)) {
            result = sServiceMap.get(name);
        } else {
            // 从com manager里申请
            try {
                // The returned factory is registered here, which also opens its service and hands
                // it any parked listeners. A null result is only logged.
                result = MGJComManager.instance().requestComService(name);
                if (result == null) {
                    Log.w(TAG, "Request service " + name + " from com manager success but also can not get service from service container." +
                            " The com maybe not register it's service after initialize!");
                } else {
                    result.register();
                }
            } catch (MGJComException e) {
                result = null;
                // Parked listeners hear onError but stay parked, so they can still be handed over
                // if the service registers later.
                onServiceInitError(name);
                Utils.printException(e, ERROR_REPORT_ID, "Request com service failed");
            }
        }

        return result;
    }

    private static void onServiceInitError(String name) {
        if (sStatusCallbackMap.containsKey(name)) {
            List<StatusListener> listeners = sStatusCallbackMap.get(name);
            if (listeners != null && listeners.size() != 0) {
                for (StatusListener listener : listeners) {
                    listener.onError();
                }
            }
        }
    }

    static List<StatusListener> removeCallbacks(String name) {
        return sStatusCallbackMap.remove(name);
    }

    static void applyStatusCallbacks(List<StatusListener> callbacks, String name) {
        // A null or empty list is dropped rather than stored.
        if (callbacks != null && callbacks.size() != 0) {
            sStatusCallbackMap.put(name, callbacks);
        }
    }

    public static void addStatusListener(StatusListener statusCallback, String name) {
        if (statusCallback == null || TextUtils.isEmpty(name)) {
            return;
        }
        MGServiceFactory serviceFactory = sServiceMap.get(name);
        if (serviceFactory != null && serviceFactory.obtainServiceImpl() != null) {
            serviceFactory.obtainServiceImpl().addStatusListener(statusCallback);
        } else {
            List<StatusListener> callbacks = sStatusCallbackMap.get(name);
            if (callbacks == null) {
                List<StatusListener> created = new CopyOnWriteArrayList<StatusListener>();
                // putIfAbsent settles a race between two callers creating a list at once; the
                // losing caller adopts the winner's list.
                callbacks = sStatusCallbackMap.putIfAbsent(name, created);
                if (callbacks == null) {
                    callbacks = created;
                }
            }

            // The lock makes contains-then-add atomic among callers locking the same list, so one
            // listener is not parked twice.
            synchronized (callbacks) {
                if (!callbacks.contains(statusCallback)) {
                    callbacks.add(statusCallback);
                }
            }
        }
    }

    public static void removeStatusListener(StatusListener statusCallback, String name) {
        if (statusCallback == null || TextUtils.isEmpty(name)) {
            return;
        }

        MGServiceFactory serviceFactory = sServiceMap.get(name);
        if (serviceFactory != null && serviceFactory.obtainServiceImpl() != null) {
            serviceFactory.obtainServiceImpl().removeStatusListener(statusCallback);
        } else {
            List<StatusListener> callbacks = sStatusCallbackMap.get(name);
            if (callbacks != null && callbacks.size() != 0 &&
                    callbacks.contains(statusCallback)) {
                callbacks.remove(statusCallback);
            }
        }
    }

    /**
     * Reports registration only. A registered factory counts even without a live implementation,
     * and an unknown name is not requested from the manager.
     */
    public static boolean checkServiceAvailable(String name) {
        return sServiceMap.containsKey(name);
    }
}
