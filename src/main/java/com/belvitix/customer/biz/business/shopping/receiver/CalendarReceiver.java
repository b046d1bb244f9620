/*
 * Listens for broadcasts and, when the action is the calendar provider-changed action, has the
 * shared CalendarUtil reload its cached event uris so later lookups see calendar edits made
 * elsewhere.
 */
package com.belvitix.customer.biz.business.shopping.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvitix.customer.biz.business.shopping.util.CalendarUtil;

public class CalendarReceiver extends BroadcastReceiver {

    public final static String TAG = "CalendarReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();

            // The match ignores case, and a null action simply fails it.
            if (Intent.ACTION_PROVIDER_CHANGED.equalsIgnoreCase(action)) {
                CalendarUtil.getInstance(context).refresh();
            }
        }
    }

}
