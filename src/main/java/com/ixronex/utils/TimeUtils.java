/*
 * Builds time values for a named zone and formats millisecond or second durations as two-digit
 * hour, minute and second fields. getTimeZone shifts the current instant by the zone's raw offset
 * and stores it in a UTC Time, so the UTC fields read as local wall-clock time. addZeroPrefix does
 * the padding for the millisecond formatters.
 */
package com.ixronex.utils;

import android.text.format.Time;

import java.text.DecimalFormat;
import java.util.TimeZone;

public class TimeUtils {
    public static Time getTimeZone(String zoneStr) {
        Time time = new Time(Time.TIMEZONE_UTC);
        // The raw offset ignores daylight saving. TimeZone.getTimeZone returns GMT for an ID it
        // does not recognise, which gives an offset of 0.
        time.set(System.currentTimeMillis() + TimeZone.getTimeZone(zoneStr).getRawOffset());
        return time;
    }

    /**
     * 获取北京时间
     */
    public static Time getBeiJingTime() {
        return getTimeZone("GMT+8");
    }

    /**
     * The argument is in milliseconds. For example, 3725000 becomes 3725 s and then "01:02:05".
     * Hours are not limited to two digits.
     */
    public static String formatSecond(long second) {
        int di = 1000;
        int longSecond = (int) (second / di);
        int hours = longSecond / 3600;
        int minute = (longSecond % 3600) / 60;
        int mSecond = (longSecond % 3600) % 60;
        String strHours = addZeroPrefix(hours);
        String strminute = addZeroPrefix(minute);
        String strmSecond = addZeroPrefix(mSecond);
        return strHours + ":" + strminute + ":" + strmSecond;
    }

    /**
     * Gives the same hour, minute and second split as formatSecond, as a three-element array.
     */
    public static String[] formatSecondToArry(long second) {
        int di = 1000;
        int longSecond = (int) (second / di);
        int hours = longSecond / 3600;
        int minute = (longSecond % 3600) / 60;
        int mSecond = (longSecond % 3600) % 60;
        String strHours = addZeroPrefix(hours);
        String strminute = addZeroPrefix(minute);
        String strmSecond = addZeroPrefix(mSecond);

        return new String[]{
                strHours, strminute, strmSecond
        };
    }

    private static String addZeroPrefix(int time) {
        if (time < 10) {
            return "0" + time;
        } else {
            return time + "";
        }
    }

    /**
     * 秒数转换成小时
     *
     * @param seconds 秒数
     * @return 格式为HH:mm:ss的字符串
     */
    public static String second2hour(long seconds) {
        DecimalFormat df = new DecimalFormat("00");
        Integer hour = Integer.valueOf((int) (seconds / 3600));
        Integer min = Integer.valueOf((int) (seconds / 60 - 60 * hour.intValue()));
        Integer sec = Integer
                .valueOf((int) (seconds - 60 * min.intValue() - 60 * 60 * hour.intValue()));
        return String.format("%s:%s:%s", df.format(hour), df.format(min), df.format(sec));
    }
}
