/*
 * Wraps two in-process event channels. The first is a single static Otto Bus that objects join and
 * leave through register2 and unregister2. The second is LocalBroadcastManager broadcasts, which
 * are tied to a Context and reach only receivers registered in the same app process. A receiver
 * added with registerReceiver should later be removed through unregisterReceiver, using the same
 * receiver object.
 */
package com.taltedex.amutil.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.brivazo.hotpatch.BreakPreverified;
import com.squareup.otto.Bus;

public class TSEvent {
    private static Bus bus = new Bus();

    public TSEvent() {
        try {
            Class<BreakPreverified> preverify = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    public static Bus getBus() {
        return bus;
    }

    public static void register2(Object object) {
        getBus().register(object);
    }

    public static void unregister2(Object object) {
        getBus().unregister(object);
    }

    /**
     * Returns false without registering when any argument is null, so the caller knows there is
     * nothing to unregister later.
     */
    public static boolean registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (context == null) {
            return false;
        }
        if (receiver == null) {
            return false;
        }
        if (filter == null) {
            return false;
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        return true;
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    /**
     * 发送本地广播，key和value都不为空时附带extra
     */
    public static void sendBroadcast(Context context, String broadcastAction, String key, String value) {
        if (TextUtils.isEmpty(broadcastAction)) {
            return;
        }
        Intent it = new Intent();
        it.setAction(broadcastAction);
        // The extra is attached only when both key and value are non-empty. For example, key "id"
        // with value "" sends the bare action.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            it.putExtra(key, value);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(it);
    }
}
