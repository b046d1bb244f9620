/*
 * Turns timestamps into display strings for message lists and tests whether two dates share a week
 * or a month. A static initializer loads the WEEKDAYS names from app resources when APPEntrance
 * has a context, or uses a built-in list. getTimeDisplayV2 chooses a time of day, a yesterday
 * label, a weekday name or a full date. It picks by comparing the message's age with spans counted
 * back from local midnight, which getTimesmorning supplies.
 */
package com.jalvatro.module.im.ui.utils;

import android.content.Context;

import com.jalvatro.module.im.R;
import com.jalvatro.module.im.sdk.APPEntrance;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
	private static SimpleDateFormat formatYear = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	private static SimpleDateFormat formatToday = new SimpleDateFormat(
			"HH:mm");
	/**
	 * Indexed by DAY_OF_WEEK minus 1, so the names must run Sunday to Saturday, seven entries.
	 */
	private static String[] WEEKDAYS = null;
	static{//初始化静态变量
			Context cxt = APPEntrance.getInstance().getContext();
			if(cxt != null){
				WEEKDAYS = cxt.getResources().getStringArray(R.array.im_week_date_array);
			}else{
				WEEKDAYS = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
			}
	}

	
	public static String getDateStyle(Long multimilliseconds) {
		// Values below 1 return null; unboxing the Long means a null argument throws
		// NullPointerException.
		if (multimilliseconds < 1) {
			return null;
		}
		SimpleDateFormat sdf = new SimpleDateFormat(
        "HH:mm:ss");
		return sdf.format(multimilliseconds);
	}
	public static String getDateTimeString(Long multimilliseconds) {
		if (multimilliseconds < 1) {
			return null;
		}
		SimpleDateFormat sdf = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		return sdf.format(multimilliseconds);
	}
	public static String getDateString(Long multimilliseconds) {
		if (multimilliseconds < 1) {
			return null;
		}
		SimpleDateFormat sdf = new SimpleDateFormat(
				"yyyy-MM-dd");
		return sdf.format(multimilliseconds);
	}

	/**
	 * 是否显示当前的时间
	 * @param previous
	 * @param current
	 * @return
	 */
	public static boolean needDisplayTime(long previous,long current){
		// The difference is in the arguments' own unit: 1000 and 1300 give true, 1000 and 1299
		// false.
		return (( current - previous) >= 300);
	}
	/**
	 * Today gives "H : mm" with spaced colon, the previous day gives the yesterday label plus
	 * time, and older dates give year-month-day; the month gets +1 because Calendar.MONTH counts
	 * from 0.
	 */
	public static String getTimeDiffDesc(Date dt) {
		if (dt == null) {
			return null;
		}
		Context context = APPEntrance.getInstance().getContext();
		String result = "";
		Calendar today = Calendar.getInstance();
		Date date = new Date();
		today.setTime(date);

		Calendar then = Calendar.getInstance();
		then.setTime(dt);

		// 个位补零
		String minutePad = "";
		int minutes = then.get(Calendar.MINUTE);
		if (minutes < 10) {
			minutePad = "0";
		}
		// 时间
		Calendar zero = Calendar.getInstance();
		zero.set(Calendar.YEAR, today.get(Calendar.YEAR));
		zero.set(Calendar.MONTH, today.get(Calendar.MONTH));
		zero.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH));

		zero.set(Calendar.HOUR_OF_DAY, 0);
		zero.set(Calendar.MINUTE, 0);
		zero.set(Calendar.SECOND, 0);

        Calendar yesterdayStart = Calendar.getInstance();
        yesterdayStart.setTime(date);
        yesterdayStart.add(Calendar.DAY_OF_MONTH, -1);
        yesterdayStart.set(Calendar.HOUR_OF_DAY, 0);
        yesterdayStart.set(Calendar.MINUTE, 0);
        yesterdayStart.set(Calendar.SECOND, 0);

		int year = then.get(Calendar.YEAR);
		int month = then.get(Calendar.MONTH);
		int day = then.get(Calendar.DAY_OF_MONTH);
		//判断是否是同一天
		int hour = then.get(Calendar.HOUR_OF_DAY);
		// Strict after: a time exactly at midnight falls through to the yesterday check.
		if (then.after(zero)) {
			result = hour + " : " + minutePad + minutes;
		}else if( then.before(zero) && then.after(yesterdayStart)){
			//昨天
			if(context != null) {
				result = context.getResources().getString(R.string.im_yesterday_str) + " " + hour + " : " + minutePad + minutes;
			}else{
				result = "昨天 " + hour + ":" + minutePad + minutes;
			}
		}else {
			result = year + "-" + (month + 1) + "-" + day + " " + hour + ":"
					+ minutePad + minutes;
		}
		return result;
	}

    /**
     * 消息的时间展示
     * @param timeStamp
     * @return
     */
    public static String getTimeDisplayV2(long timeStamp){
        // The argument is in seconds and is multiplied by 1000; non-positive input, a null result
        // or any exception gives an empty string.
        if (timeStamp <= 0) {
            return "";
        }
        try {
            String time = getTimeDisplayV2(new Date(timeStamp
                    * 1000));
            return time != null ? time : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
	public static String getTimeDisplayV2(Date dt) {
		if (dt == null) {

			return null;
		}
		long specialTime = dt.getTime();
		long curTime = System.currentTimeMillis();
		long todayStartTime = getTimesmorning();
		long timeInterval = curTime - specialTime;
		long include12Hours = curTime - todayStartTime;
		// With the clock at 15:00, today is the last 15 h, the 48-hour span is 39 h, and the 7-day
		// span is 15 h plus six days. A message at 10:00 shows HH:mm, one from 20:00 the day
		// before shows the yesterday label, one three days back shows a weekday, and older ones
		// show the full date.
		long include48Hours  = curTime - (todayStartTime - 86400000);
		long include7Days  = curTime - (todayStartTime - 86400000 * 6);
		if(timeInterval < include12Hours){
			return formatToday.format(new Date(specialTime));
		}else if(timeInterval < include7Days){
			if(timeInterval < include48Hours){
				Context context = APPEntrance.getInstance().getContext();
				String yesterday = "昨天";
				if(context != null){
					yesterday = context.getResources().getString(R.string.im_yesterday_str);
				}
				return yesterday;
			}else{
				Calendar calendar = Calendar.getInstance();
				calendar.setTimeInMillis(specialTime);
				// DAY_OF_WEEK runs 1 (Sunday) to 7, giving indexes 0 to 6; the clamp keeps the
				// index from going negative.
				int i = calendar.get(Calendar.DAY_OF_WEEK) - 1;
				if(i < 0){
					i = 0;
				}
				return WEEKDAYS[i];
			}
		}else{
			return formatYear.format(new Date(specialTime));
		}

	}

	/** 获取当天凌晨时间戳 毫秒数
	 * @return 返回当天凌晨时间戳 毫秒数
	 */
	private static long getTimesmorning() {
	    Calendar cal = Calendar.getInstance();
	    cal.set(Calendar.HOUR_OF_DAY, 0);
	    cal.set(Calendar.SECOND, 0);
	    cal.set(Calendar.MINUTE, 0);
	    cal.set(Calendar.MILLISECOND, 0);
	    return cal.getTimeInMillis();
	}

	/**
	 * Compares WEEK_OF_YEAR under the default locale's week rules. Across a year boundary the pair
	 * still matches when the earlier date is in December and both report the same week number, as
	 * when late December is counted as week 1.
	 */
	public static boolean isSameWeek(Date date1, Date date2) {
		Calendar cal1 = Calendar.getInstance();
		Calendar cal2 = Calendar.getInstance();
		cal1.setTime(date1);
		cal2.setTime(date2);
		int subYear = cal1.get(Calendar.YEAR) - cal2.get(Calendar.YEAR);
		if (0 == subYear) {
			if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2
					.get(Calendar.WEEK_OF_YEAR))
				return true;
		} else if (1 == subYear && Calendar.DECEMBER == cal2.get(Calendar.MONTH)) {
			// 如果12月的最后一周横跨来年第一周的话则最后一周即算做来年的第一周
			if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2
					.get(Calendar.WEEK_OF_YEAR))
				return true;
		} else if (-1 == subYear && Calendar.DECEMBER == cal1.get(Calendar.MONTH)) {
			if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2
					.get(Calendar.WEEK_OF_YEAR))
				return true;
		}
		return false;
	}

	/**
	 * True only when both the year and the month match; a null date makes setTime throw.
	 */
	public static boolean isSameMonth(Date date1, Date date2) {
		Calendar cal1 = Calendar.getInstance();
		Calendar cal2 = Calendar.getInstance();
		cal1.setTime(date1);
		cal2.setTime(date2);
		if (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)) {
			if (cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH))
				return true;
		}
		return false;
	}
}
