/*
 * Exposes two event channels through static methods: one Otto Bus shared by the whole process for
 * object subscribers, and LocalBroadcastManager for intent-based receivers. A subscriber or
 * receiver is registered and unregistered on the same channel. postEvent sends a local broadcast
 * that carries at most one string extra.
 */
package com.ixronex.manager.eventbus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.squareup.otto.Bus;

public class TSEvent {

    private static Bus mBus = new Bus();

    public static Bus getBus() {
        return mBus;
    }

    public static void register(Object subscriber) {
        getBus().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        getBus().unregister(subscriber);
    }

    /**
     * Returns false and registers nothing when any argument is null. True means the receiver was
     * passed to LocalBroadcastManager.
     */
    public static boolean register(Context mContext, BroadcastReceiver broadcastReceiver, IntentFilter filter) {
        boolean result = false;
        if (null != mContext && null != broadcastReceiver && null != filter) {
            result = true;
            LocalBroadcastManager.getInstance(mContext).registerReceiver(broadcastReceiver, filter);
        }
        return result;
    }

    public static void unregister(Context mContext, BroadcastReceiver broadcastReceiver) {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(broadcastReceiver);
    }

    public static void postEvent(Context mContext, String action, String key, String data) {
        // A null or empty action sends nothing at all.
        if (!TextUtils.isEmpty(action)) {
            final Intent intent = new Intent();
            intent.setAction(action);
            // The extra is attached only when both key and data are non-empty, so an empty key
            // still broadcasts the bare action.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(data)) {
                intent.putExtra(key, data);
            }
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        }
    }
}
