// Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata.TCAgent). There is no
// analytics server: every call is accepted and written as one log line; nothing is recorded.
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TCAgent {

    private static final String TAG = "TCAgent";

    public static void onEvent(Context context, String eventId, String label) {
        Log.d(TAG, "event " + eventId + " / " + label);
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, ?> values) {
        Log.d(TAG, "event " + eventId + " / " + label + " " + values);
    }

    public static void onPageStart(Context context, String page) {
        Log.d(TAG, "page start " + page);
    }

    public static void onPageEnd(Context context, String page) {
        Log.d(TAG, "page end " + page);
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "resume " + activity.getClass().getName());
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "pause " + activity.getClass().getName());
    }
}
