/*
 * Counts down on Android's CountDownTimer, keeping the latest remaining milliseconds in a public
 * field and sending them as clock text to an optional listener on each tick. The listener is
 * signalled once more when the timer ends. Each callback reads the listener at call time, so it
 * can be set or swapped while the timer runs.
 */
package com.taltedex.amutil;

import android.os.CountDownTimer;

public class TsCountDown extends CountDownTimer {
    private static final String TIME_FORMAT = "%02d:%02d:%02d";
    private static final String DAY_TIME_FORMAT = "%02d:%02d:%02d:%02d";
    CounterDownListener listener;
    /**
     * Holds the full duration until the first tick, then the last tick's value; onFinish does not
     * reset it to zero.
     */
    public long millisRemaining;
    private static final int MINUTE_MILLIS = 60 * 1000;
    private static final long HOUR_MILLIS = 60 * 60 * 1000;
    private static final long DAY_MILLIS = 1000 * 60 * 60 * 24;

    public void setListener(CounterDownListener listener) {
        this.listener = listener;
    }

    public interface CounterDownListener {
        void onTimeText(String time);

        void onFinish();
    }

    /**
     * Installs a listener that ignores both callbacks, so ticks still update millisRemaining but
     * report nowhere.
     */
    public void initListener() {
        listener = new CounterDownListener() {
            @Override
            public void onTimeText(String time) {
            }

            @Override
            public void onFinish() {
            }
        };
    }

    public TsCountDown(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.millisRemaining = millisInFuture;
    }

    public TsCountDown(long millisInFuture) {
        super(millisInFuture, 1000);
        this.millisRemaining = millisInFuture;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.millisRemaining = millisUntilFinished;
        if (listener != null) {
            listener.onTimeText(formatTime(millisUntilFinished));
            this.millisRemaining = millisUntilFinished;
        }
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    /**
     * 把毫秒数转换成 时:分:秒 或 天:时:分:秒 的格式
     */
    public static String formatTime(long time) {
        String result;
        long millis = time;
        if (millis < 0) {
            result = "00:00:00";
        } else if (millis > DAY_MILLIS) {
            int day = (int) (millis / DAY_MILLIS);
            millis -= (day * DAY_MILLIS);
            int hour = (int) (millis / HOUR_MILLIS);
            millis -= hour * HOUR_MILLIS;
            int minuts = (int) (millis / MINUTE_MILLIS);
            millis -= minuts * MINUTE_MILLIS;
            // Leftover milliseconds are truncated, so 1999 ms shows 00:00:01.
            int second = (int) (millis / 1000);
            result = String.format(DAY_TIME_FORMAT, day, hour, minuts, second);
        } else {
            int hour = (int) (millis / HOUR_MILLIS);
            millis -= hour * HOUR_MILLIS;
            int minuts = (int) (millis / MINUTE_MILLIS);
            millis -= minuts * MINUTE_MILLIS;
            int second = (int) (millis / 1000);
            result = String.format(TIME_FORMAT, hour, minuts, second);
        }
        return result;
    }
}
