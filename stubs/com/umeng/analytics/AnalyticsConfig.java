// Stand-in for the Umeng analytics SDK (com.umeng.analytics.AnalyticsConfig). There is no
// analytics server: the call is accepted and written as a log line; nothing is recorded.
package com.umeng.analytics;

import android.util.Log;

public class AnalyticsConfig {

    public static void setChannel(String channel) {
        Log.d("AnalyticsConfig", "channel " + channel);
    }
}
