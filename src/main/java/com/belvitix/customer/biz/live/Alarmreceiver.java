/*
 * Handles alarm broadcasts. An "alarmpreview" action posts a notification that opens LiveDetailAct
 * for the live id carried in the intent; any other action shows a long toast. The live id is
 * parsed as an integer and used as both the PendingIntent request code and the notification id, so
 * each live has its own notification and tap target. showNotification1 builds an ongoing
 * notification that cannot be cleared, with id 0, and clearNotification cancels that id.
 */
package com.belvitix.customer.biz.live;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

public class Alarmreceiver extends BroadcastReceiver {
	public static int i = 0;
	public static int j = 0;
	/**
	 * Context of the current broadcast, kept so the helper methods can reach system services.
	 */
	private Context mContext;

	@Override public void onReceive(Context context, Intent intent) {
		mContext = context;
		// intent.getAction() must be non-null here, since equals is called on it.
		if (intent.getAction().equals("alarmpreview")) {
			showNotification(intent.getStringExtra("id"), intent.getStringExtra("notifyContent"));
		} else {
			Toast.makeText(context, "repeating alarm", Toast.LENGTH_LONG).show();
		}
	}

	private void showNotification(String liveId, String text) {
		NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);
		Intent intent = new Intent(mContext, LiveDetailAct.class).putExtra("id", liveId);
		// The id extra must parse as an integer; FLAG_UPDATE_CURRENT replaces the extras of an
		// existing pending intent that has the same request code.
		PendingIntent pendingIntent = PendingIntent.getActivity(mContext, Integer.valueOf(liveId).intValue(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
		// Builds a notification that the user can dismiss, with vibration as its default; the
		// small icon is given as a raw resource number.
		builder.setContentTitle("淘世界").setContentText(text).setContentIntent(pendingIntent).setTicker("淘世界").setWhen(System.currentTimeMillis()).setPriority(NotificationCompat.PRIORITY_DEFAULT).setOngoing(false).setDefaults(Notification.DEFAULT_VIBRATE).setSmallIcon(2130837912);
		Notification notification = builder.build();
		//通知id 取liveId值（多个直播时候保证 唯一）
		manager.notify(Integer.valueOf(liveId).intValue(), notification);
	}

	private void showNotification1(String liveId, String liveType, String text) {
		NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification(2130837912, "淘世界", System.currentTimeMillis());
		//FLAG_ONGOING_EVENT指定通知在用户点击Clear按钮时不“叛变”消失，FLAG_NO_CLEAR表示该通知不能被顶部状态栏的Clear清除掉
		notification.flags |= Notification.FLAG_ONGOING_EVENT;
		notification.flags |= Notification.FLAG_NO_CLEAR;
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		notification.defaults = Notification.DEFAULT_LIGHTS;
		notification.ledARGB = Color.BLUE;
		notification.ledOnMS = 5000;
		Intent intent = new Intent(mContext, LiveDetailAct.class).putExtra("id", liveId).putExtra("livetype", liveType);
		// Request code 0 and notify id 0 mean each call replaces the previous notification of this
		// kind.
		PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, 0);
		notification.setLatestEventInfo(mContext, "淘世界", text, pendingIntent);
		manager.notify(0, notification);
	}

	private void clearNotification() {
		NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		// Cancels id 0, the one used by showNotification1, and leaves the per-live notifications
		// from showNotification in place.
		notificationManager.cancel(0);
	}
}
