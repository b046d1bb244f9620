/*
 * Provides clock and duration formatting. getTimeInZone shifts the current instant by a zone's raw
 * offset and stores it in a UTC Time, so the Time fields read as that zone's wall clock. The other
 * methods split a duration into zero-padded hours, minutes and seconds.
 */
package com.taltedex.amutil;

import android.text.format.Time;

import com.brivazo.hotpatch.BreakPreverified;

import java.text.DecimalFormat;
import java.util.TimeZone;

public class TimeUtils {

    public TimeUtils() {
        try {
            Class<BreakPreverified> cls = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    /**
     * Uses getRawOffset, which excludes daylight saving, so zones that observe it read one hour
     * off during their summer time. An unknown id makes TimeZone fall back to GMT, giving plain
     * UTC.
     */
    public static Time getTimeInZone(String id) {
        long now = System.currentTimeMillis();
        TimeZone beijingTimeZone = TimeZone.getTimeZone(id);
        int rawOffset = beijingTimeZone.getRawOffset();
        Time utcTime = new Time(Time.TIMEZONE_UTC);
        long beijingTime = now + rawOffset;
        utcTime.set(beijingTime);
        return utcTime;
    }

    public static Time getBeijingTime() {
        return getTimeInZone("GMT+8");
    }

    /**
     * Takes milliseconds. Example: 3725000 becomes 3725 s, which is 1 h, 2 min and 5 s, giving
     * "01:02:05". Hours are not capped at 24, so 100 hours prints "100".
     */
    public static String formatDuration(long duration) {
        int second = (int) (duration / 1000);
        int hour = second / 3600;
        second = second % 3600;
        int min = second / 60;
        second = second % 60;

        return formatInt(hour) + ":" + formatInt(min) + ":" + formatInt(second);
    }

    /**
     * Same split as formatDuration, returned as the three fields [hh, mm, ss].
     */
    public static String[] splitDuration(long duration) {
        int second = (int) (duration / 1000);
        int hour = second / 3600;
        second = second % 3600;
        int min = second / 60;
        second = second % 60;
        String[] out = new String[3];
        out[0] = formatInt(hour);
        out[1] = formatInt(min);
        out[2] = formatInt(second);
        return out;
    }

    private static String formatInt(int second) {
        if (second < 10)
            return "0" + second;
        return second + "";
    }

    /**
     * Unlike formatDuration, this takes seconds, not milliseconds: 3725 gives "01:02:05".
     */
    public static String formatDurationPadded(long duration) {
        DecimalFormat f00 = new DecimalFormat("00");
        Integer hour = (int) (duration / 3600);
        Integer minute = (int) (duration / 60 - hour * 60);
        Integer second = (int) (duration - hour * 60 * 60 - minute * 60);

        return String.format("%s:%s:%s", f00.format(hour), f00.format(minute), f00.format(second));
    }
}
