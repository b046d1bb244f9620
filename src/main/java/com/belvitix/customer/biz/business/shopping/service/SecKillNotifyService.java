/*
 * Runs on the IntentService worker thread for each alarm intent whose data uri carries an
 * activityId query parameter. It asks CalendarUtil for the titles of the calendar events stored
 * under that id and posts one notification per title. It then cancels the alarm through AlarmUtil.
 * A title is posted only when the intent also carries a non-empty CUSTOM_APP_URI extra, which
 * becomes what a tap opens.
 */
package com.belvitix.customer.biz.business.shopping.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.belvitix.customer.biz.business.shopping.util.CalendarUtil;
import com.ixronex.utils.calendar.AlarmUtil;

import java.util.List;

public class SecKillNotifyService extends IntentService {
    public static final String TAG = "SecKillNotifyService";

    public SecKillNotifyService() {
        super("SecKillNotifyService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            Uri uri = intent.getData();

            if (uri != null) {
                Log.e(TAG, "uri=" + uri);
                String activityId = uri.getQueryParameter("activityId");
                CalendarUtil cu = CalendarUtil.getInstance(this);
                // queryEventTitles always returns a list, which may be empty; an empty list skips
                // straight to the alarm cancel below.
                List<String> titles = cu.queryEventTitles(activityId);
                if (titles != null && titles.size() > 0) {
                    NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

                    for (int i = 0; i < titles.size(); i++) {
                        Log.e(TAG, "title=" + titles.get(i));
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
                        builder.setContentTitle("好物商城").setContentText(titles.get(i))
                                .setTicker("好物商城抢购提醒")
                                .setWhen(System.currentTimeMillis())
                                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                                .setSmallIcon(2130838910)
                                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE).setAutoCancel(true);

                        // A missing or empty extra means no notification is posted for any title,
                        // though the builder is still prepared.
                        String CUSTOM_APP_URI = intent.getStringExtra("CUSTOM_APP_URI");

                        if (!TextUtils.isEmpty(CUSTOM_APP_URI)) {
                            // web links are opened through the in-app webview
                            if (CUSTOM_APP_URI.startsWith("http://") ||
                                    CUSTOM_APP_URI.startsWith("https://")) {
                                CUSTOM_APP_URI = "amcustomerurl://webview?url=".concat(CUSTOM_APP_URI);
                            }
                            PendingIntent pi = PendingIntent.getActivity(this, 0,
                                    new Intent(Intent.ACTION_VIEW, Uri.parse(CUSTOM_APP_URI)), 0);
                            builder.setContentIntent(pi);

                            // Ids start at 10000 and rise with the index, so three titles post as
                            // 10000, 10001 and 10002 without replacing one another; a later run
                            // reuses the same ids and so replaces the earlier notifications.
                            manager.notify(10000 + i, builder.build());
                        }
                    }
                }

                // The cancel runs even when no titles were found, using the received data uri as
                // the key under the same prefix string CalendarUtil passes to AlarmUtil.
                AlarmUtil alarmUtil = AlarmUtil.getInstance(this);
                alarmUtil.cancelAlarmNotify("amcustomerurl://alarmservice?activityId=", uri.toString());
            }
        }
    }
}
