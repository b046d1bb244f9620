package com.ixronex.utils;

import android.os.CountDownTimer;

/**
 * CountDownTimer that reports the remaining time as formatted text to an optional listener.
 */
public class TsCountDown extends CountDownTimer {

    private static final long A_DAY = 24 * 60 * 60 * 1000;
    private static final int A_MIN = 60 * 1000;
    private static final long A_HOUR = 60 * 60 * 1000;
    private static final String Day_format = "%d天%d小时";
    private static final String Hour_format = "%02d:%02d:%02d";

    /**
     * Remaining millis: the full duration until the first tick, then the value from the latest
     * tick.
     */
    public long nowTime;

    CounterDownListener mCounterDownListener;

    public void setCounterDownListener(CounterDownListener mCounterDownListener) {
        this.mCounterDownListener = mCounterDownListener;
    }

    public void clearCounterDownListener() {
        // Installs a no-op listener rather than null, so later ticks and the finish are silently
        // ignored.
        mCounterDownListener = new CounterDownListener() {
            @Override
            public void onTick(String leftTime) {

            }

            @Override
            public void onFinish() {

            }
        };
    }

    /**
     * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
     *                          until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public TsCountDown(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        nowTime = millisInFuture;
    }

    /**
     * 默认每秒触发
     *
     * @param millisInFuture The number of millis in the future from the call to {@link #start()}
     *                       until the countdown is done and {@link #onFinish()} is called.
     */
    public TsCountDown(long millisInFuture) {
        // Ticks once per second.
        super(millisInFuture, 1000l);
        nowTime = millisInFuture;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        nowTime = millisUntilFinished;
        if (mCounterDownListener != null) {
            mCounterDownListener.onTick(getLeftTime(millisUntilFinished));
            nowTime = millisUntilFinished;
        }
    }

    @Override
    public void onFinish() {
        if (mCounterDownListener != null)
            mCounterDownListener.onFinish();
    }

    /**
     * A negative value gives "00:00:00". Above one day only days and hours are shown: 90,000,000
     * gives "1天1小时". Exactly one day stays in clock form as "24:00:00", and 3,725,000 gives
     * "01:02:05".
     */
    public static String getLeftTime(long millis) {
        String result;
        if (millis < 0) {
            result = "00:00:00";
        } else if (millis > A_DAY) {
            long day = millis / A_DAY;
            long hour = (millis - A_DAY * day) / A_HOUR;
            result = String.format(Day_format, (int) day, (int) hour);
        } else {
            long hour = millis / A_HOUR;
            long min = (millis - A_HOUR * hour) / A_MIN;
            long second = (millis - hour * A_HOUR - min * A_MIN) / 1000;
            result = String.format(Hour_format, (int) hour, (int) min, (int) second);
        }
        return result;
    }

    public interface CounterDownListener {
        public void onTick(String leftTime);

        public void onFinish();
    }
}
