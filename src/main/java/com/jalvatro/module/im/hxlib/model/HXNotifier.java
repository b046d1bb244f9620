package com.jalvatro.module.im.hxlib.model;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.ixronex.tempim.model.PushMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * Posts a status-bar notification for each pushed message, one per sender (tagged with the
 * sender's id), and cancels it when that conversation is opened. The texts, icon and launch
 * intent come from the HXNotificationInfoProvider; no notification is posted for the sender whose
 * chat is on screen, nor when the user turned message notifications off.
 */
public class HXNotifier {

    private static final int NOTIFY_ID = 341;

    protected Context appContext;
    protected HXSDKModel model;
    protected NotificationManager notificationManager;
    protected HXNotificationInfoProvider notificationInfoProvider;
    /** Id of the sender whose chat is open, or null. */
    protected String toChattingUname;

    /** Senders with a notification showing, and the number of messages notified since. */
    protected final Set<String> fromUsers = new HashSet<String>();
    protected int notificationNum = 0;

    public HXNotifier init(Context context, HXSDKModel model) {
        this.appContext = context.getApplicationContext();
        this.model = model;
        this.notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        return this;
    }

    public void setNotificationInfoProvider(HXNotificationInfoProvider provider) {
        this.notificationInfoProvider = provider;
    }

    public void setToChattingUname(String uname) {
        this.toChattingUname = uname;
    }

    public String getToChattingUname() {
        return toChattingUname;
    }

    /**
     * Notifies a pushed message, unless its sender's chat is open or notifications are off.
     */
    public synchronized void onNewMsg(PushMessage message) {
        if (message == null || appContext == null) {
            return;
        }
        if (model != null && !model.getSettingMsgNotification()) {
            return;
        }
        String fromId = message.getFriendId();
        if (fromId != null && fromId.equals(toChattingUname)) {
            return;
        }
        sendNotification(message);
    }

    protected void sendNotification(PushMessage message) {
        String tag = message.getFriendId();
        fromUsers.add(tag);
        notificationNum++;

        String title = null;
        String ticker = message.getLastMsg();
        String content = message.getLastMsg();
        int smallIcon = 0;
        Intent launchIntent = null;
        if (notificationInfoProvider != null) {
            title = notificationInfoProvider.getTitle(message);
            ticker = notificationInfoProvider.getDisplayedText(message);
            content = notificationInfoProvider.getLatestText(message, fromUsers.size(), notificationNum);
            smallIcon = notificationInfoProvider.getSmallIcon(message);
            launchIntent = notificationInfoProvider.getLaunchIntent(message);
        }
        ApplicationInfo appInfo = appContext.getApplicationInfo();
        if (TextUtils.isEmpty(title)) {
            title = String.valueOf(appContext.getPackageManager().getApplicationLabel(appInfo));
        }
        if (smallIcon == 0) {
            smallIcon = appInfo.icon;
        }
        if (launchIntent == null) {
            launchIntent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setTicker(ticker)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);
        if (launchIntent != null) {
            builder.setContentIntent(PendingIntent.getActivity(appContext, tag != null ? tag.hashCode() : NOTIFY_ID, launchIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        notificationManager.notify(tag, NOTIFY_ID, builder.build());
    }

    /**
     * Removes the notification posted for this sender (a user, shop or system contact id).
     */
    public synchronized void cancelNotificaton(String fromId) {
        if (notificationManager == null) {
            return;
        }
        notificationManager.cancel(fromId, NOTIFY_ID);
        fromUsers.remove(fromId);
        if (fromUsers.isEmpty()) {
            notificationNum = 0;
        }
    }

    /**
     * What a notification shows for a pushed message; a null title, 0 icon or null intent fall
     * back to the app's label, icon and launch screen.
     */
    public interface HXNotificationInfoProvider {

        /** Ticker text. */
        String getDisplayedText(PushMessage message);

        /** Content text, given how many senders and messages are being notified. */
        String getLatestText(PushMessage message, int fromUsersNum, int messageNum);

        String getTitle(PushMessage message);

        int getSmallIcon(PushMessage message);

        Intent getLaunchIntent(PushMessage message);
    }
}
