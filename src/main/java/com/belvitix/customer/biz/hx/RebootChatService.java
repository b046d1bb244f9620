package com.belvitix.customer.biz.hx;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvitix.customer.util.TDebug;

public class RebootChatService extends BroadcastReceiver {
	/**
	 * 1000 ms × 60 × 30 = 1,800,000 ms, i.e. 30 minutes.
	 */
	private static final long intervalMillis = 1000 * 60 * 30;

	@Override
	public void onReceive(Context context, Intent intent) {
		//重新启动服务
		context.sendBroadcast(new Intent("com.belvitix.chatservice"));

		Intent serviceAlarmIntent = new Intent("com.belvitix.reboot");
		TDebug.log("======= reboot chatservice ");
		// A one-shot, one-time alarm: each receipt schedules the next "com.belvitix.reboot"
		// broadcast, so the cycle continues only while that action reaches this receiver.
		PendingIntent mAlarmSender = PendingIntent.getBroadcast(context, 1001, serviceAlarmIntent,
				PendingIntent.FLAG_ONE_SHOT);

		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// RTC_WAKEUP wakes the device at that wall-clock time.
		am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + intervalMillis, mAlarmSender);
	}
}
