/*
 * Reads the battery level from the sticky battery-changed broadcast, which registerReceiver with a
 * null receiver returns without registering anything, and formats it as a percentage string; a
 * missing broadcast, missing extras or any thrown error yields "50.00".
 */
package com.brivazo.base.utils.mobileinfo;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.bellano.app.MGApp;

import java.util.Locale;

public class BatteryUsageInfo {

    public BatteryUsageInfo() {
    }

	/**
	 * @return battery level percentage formatted as "%.2f", "50.00" when unknown
	 */
	public String getBatteryUsageRatio() {
		String batteryUsageRatio = "50.00";
		try {

			Intent batteryIntent = MGApp.sApp.registerReceiver(null,
					new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
			if (batteryIntent == null) {
				return batteryUsageRatio;
			}

			// Get the battery charge level relative to its scale
			int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL,
					-1);
			int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE,
					-1);
			// Level is scaled to 0-100, so level 3 on scale 5 gives "60.00"; the scale must be
			// positive for the division.
			batteryUsageRatio = (level != -1 && scale > 0) ? String.format(
					Locale.US, "%.2f", level * 100.0f / scale) : "50.00";

		} catch (Throwable e) {
			return batteryUsageRatio;
		}
		return batteryUsageRatio;
	}
}
