/*
 * Schedules and cancels one-shot wake-up alarms that start a service through a PendingIntent, one
 * per activity id. Both public methods read the activityId query parameter from customAppUri and
 * rebuild the same intent and request code, so cancelAlarmNotify matches the alarm that
 * setAlarmNotify registered for the same arguments. A lazily made singleton holds the application
 * context for both.
 */
package com.ixronex.utils.calendar;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.brivazo.hotpatch.BreakPreverified;

public class AlarmUtil {
    private static AlarmUtil instance;
    private Context mContext;

    private AlarmUtil(Context context) {
        // Reference the hotpatch class so this class is not pre-verified
        try {
            Class<BreakPreverified> hotpatchClass = BreakPreverified.class;
        } catch (Throwable e) {
        }

        // Keeps the application context rather than the caller's, so the singleton does not hold
        // on to an activity.
        this.mContext = context.getApplicationContext();
    }

    /**
     * The first caller's context builds the instance; later calls return it and ignore their
     * argument.
     */
    public static AlarmUtil getInstance(Context context) {
        if(instance == null) {
            instance = new AlarmUtil(context);
        }

        return instance;
    }

    public void setAlarmNotify(String alarmName, String customAppUri, long timeInMillis) {
        if(!TextUtils.isEmpty(customAppUri)) {
            Uri uri = Uri.parse(customAppUri);
            String activityId = uri.getQueryParameter("activityId");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(alarmName + activityId));
            intent.putExtra("CUSTOM_APP_URI", customAppUri);

            try {
                // The request code is the numeric activityId, so
                // a missing or non-numeric id throws NumberFormatException and no alarm is set.
                PendingIntent pendingIntent = PendingIntent.getService(this.mContext, Integer.valueOf(activityId).intValue(), intent, PendingIntent.FLAG_ONE_SHOT);
                AlarmManager alarmManager = (AlarmManager)this.mContext.getSystemService(Context.ALARM_SERVICE);
                // RTC_WAKEUP, so timeInMillis is wall-clock epoch time.
                alarmManager.set(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }
    }

    public void cancelAlarmNotify(String alarmName, String customAppUri) {
        if(!TextUtils.isEmpty(customAppUri)) {
            Uri uri = Uri.parse(customAppUri);
            String activityId = uri.getQueryParameter("activityId");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(alarmName + activityId));
            intent.putExtra("CUSTOM_APP_URI", customAppUri);

            try {
                // Extras are not compared when PendingIntents are matched, so the action, data URI
                // and request code built here must equal those used when the alarm was set.
                PendingIntent pendingIntent = PendingIntent.getService(this.mContext, Integer.valueOf(activityId).intValue(), intent, PendingIntent.FLAG_ONE_SHOT);
                AlarmManager alarmManager = (AlarmManager)this.mContext.getSystemService(Context.ALARM_SERVICE);
                alarmManager.cancel(pendingIntent);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }
    }
}
