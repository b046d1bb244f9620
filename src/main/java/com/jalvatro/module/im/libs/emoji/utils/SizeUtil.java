/*
 * Derives an emoji element size and a default panel height from the screen metrics. getElementSize
 * converts the display's pixel width and height to dp with px2dp, then picks a fixed size from
 * width bands first and height bands next, falling back to one sixth of the dp width.
 * getDefaultPannelHeight multiplies that size by 5.5. A null Context gives 40 for the element size
 * and 300 for the panel height.
 */
package com.jalvatro.module.im.libs.emoji.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class SizeUtil {
	
	public static int getDefaultPannelHeight(Context context) {
		// Example: an element size of 50 gives (int)(50 * 5.5) = 275.
		return context != null ? (int)(getElementSize(context) * 5.5) : 300 ;
	}

	public static int getElementSize(Context context) {
		int result = 40;
		if (context != null) {
			Resources resources = context.getResources();
			DisplayMetrics displayMetrics = resources.getDisplayMetrics();
			int heightPixels = px2dp(context, displayMetrics.heightPixels);
			int widthPixels = px2dp(context, displayMetrics.widthPixels);
			int dynamicNum = widthPixels / 6;
			// Width bands are tested before any height band, so a screen 600 dp or wider never
			// reaches the height checks.
			if (widthPixels >= 800) {
				result = 60;
			} else if (widthPixels >= 650) {
				result = 55;
			} else if (widthPixels >= 600) {
				result = 50;
			} else if (heightPixels <= 400) {
				result = 20;
			} else if (heightPixels <= 480) {
				result = 25;
			} else if (heightPixels <= 520) {
				result = 30;
			} else if (heightPixels <= 570) {
				result = 35;
			} else if (heightPixels <= 640) {
				// Here the raw pixel height picks the size, not the dp height: 1280 px at density
				// 2 is 640 dp and lands on 50.
				if (displayMetrics.heightPixels <= 960) {
					result = 35;
				} else if (displayMetrics.heightPixels <= 1000) {
					result = 45;
				} else if (displayMetrics.heightPixels <= 1280) {
					result = 50;
				} else {
					result = dynamicNum;
				}
			} else {
				result = dynamicNum;
			}
		}
		return result;
	}

	public static int dp2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Adds 0.5 before truncating to round to the nearest int: 1080 px at density 3 gives 360.
	 */
	public static int px2dp(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

}
