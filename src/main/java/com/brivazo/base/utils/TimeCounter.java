package com.brivazo.base.utils;

import android.os.Handler;
import android.os.Looper;

import com.ixronex.utils.ServerTimeUtil;

import java.util.Locale;

/**
 * time counter
 * 1.计数器提供了高度和低度两个选项,高度决定显示的时间计算到哪个单位为止(天/小时/分/秒)
 * 2.可以在任意时刻设置监听器,每次计算之后都会收到通知
 * 3.在本counter内部使用了主线程的handler按设置的间隔进行计算,TIP:用户需要在界面消失的时候调用stop API
 * <p/>
 * 低度为Minute时,start会先延迟剩余时间中不足一分钟的秒数,再开始计算,使之后的计算与分钟对齐
 */
public class TimeCounter {
    /**
     * the handler of counter
     */
    private static Handler mCounterHandler = new Handler(Looper.getMainLooper());

    /**
     * define the default color of red
     */
    public static final String COUNTER_TEXT_COLOR = "#ee4566";

    /**
     * define the unit of day str
     */
    private static final String DAY_STR = "天";
    /**
     * define the unit of hour str
     */
    private static final String HOUR_STR = "小时";
    /**
     * define the unit of minute str
     */
    private static final String MINUTE_STR = "分";
    /**
     * define the unit of second
     */
    private static final String SECOND_STR = "秒";
    /**
     * the time mode(12 or 24)
     */
    private TimeMode mTimeMode;
    /**
     * define the hightest unit of time(day or hour or minute)
     */
    private TimeUnit mHeightUnit = TimeUnit.DAY;
    /**
     * define the lowest unit of time(second or minute)
     */
    private TimeUnit mLowestUnit = TimeUnit.SECOND;

    /**
     * define how many milliseconds to counter
     */
    private int mCountInterval;

    /**
     * time into delay as count
     */
    private long mCreateTime;

    /**
     * countdown time
     */
    private long mDelayTime;

    /**
     * count listener
     */
    private CounterListener mListener;

    /**
     * whether a tick has been reported since this counter was built
     */
    private boolean mTicked;

    /**
     * Instances come from Builder. createTime and delayTime are in seconds, and countInterval is
     * in milliseconds.
     */
    TimeCounter(TimeMode timeMode, TimeUnit heightUnit, TimeUnit lowestUnit,
                int countInterval, long createTime, long delayTime, CounterListener listener) {
        mTimeMode = timeMode;
        mHeightUnit = heightUnit;
        mLowestUnit = lowestUnit;
        mCountInterval = countInterval;
        mCreateTime = createTime;
        mDelayTime = delayTime;
        mListener = listener;
    }

    /**
     * if {@link TimeCounter#calculateTime(TimeCounter)} == true then will
     * callback {@link TimeCounter#stop}
     */
    private Runnable mOperator = new Runnable() {

        @Override
        public void run() {
            // True means the count reached zero or was already past it, and the chain ends there.
            // Otherwise the same runnable is posted again, so each tick schedules the next one.
            if (calculateTime(TimeCounter.this)) {
                stop(TimeCounter.this);
            } else {
                repeat(TimeCounter.this);
            }
        }
    };

    /**
     * Set the countListener
     *
     * @param listener mListener
     */
    public void setCounterListener(CounterListener listener) {
        mListener = listener;
    }

    /**
     * this is count operator which run in handler
     */
    static boolean calculateTime(TimeCounter instance) {
        // Server time is in milliseconds, and dividing gives seconds to match mCreateTime and
        // mDelayTime. Example: create 1000, delay 90 and now 1030 leave 60 seconds.
        long nowTime = ServerTimeUtil.currentServerTime() / 1000;
        // remainTime is a second unit
        long remainTime = instance.mDelayTime - (nowTime - instance.mCreateTime);
        // A tick that lands past zero before any tick has run reports an error. After a tick, a
        // late or long interval that steps remainTime from 1 to -1 still ends the count.
        if (remainTime < 0 && !instance.mTicked) {
            if (instance.mListener != null) {
                instance.mListener.onTimeCounterError();
            }
            return true;
        } else if (remainTime <= 0) {
            if (instance.mListener != null) {
                instance.mListener.onTimeCounterEnd(
                        buildTimeString(0, 0, 0, 0,
                                instance.mHeightUnit, instance.mTimeMode), "0",
                        instance.mTimeMode == TimeMode.MODE24 ? "00" : "0",
                        instance.mTimeMode == TimeMode.MODE24 ? "00" : "0",
                        instance.mTimeMode == TimeMode.MODE24 ? "00" : "0");
            }
            return true;
        } else {
            // build the time string
            String timeString = null;
            // Units above the highest unit stay "-1" so listeners can tell them apart from a real
            // zero.
            String dayNum = "-1", hourNum = "-1", minuteNum = "-1";
            String secondNum = "-1";
            long runTime;
            TimeUnit hightestUnit = instance.mHeightUnit;
            TimeUnit lowestUnit = instance.mLowestUnit;
            TimeMode timeMode = instance.mTimeMode;
            // Each branch takes off its highest unit and carries the remainder down. Example:
            // 90061 s under DAY gives 1 day, 1 hour, 1 minute, 1 second; under HOUR the same value
            // gives 25 hours, 1 minute, 1 second.
            if (hightestUnit == TimeUnit.DAY) {
                runTime = remainTime;
                int day = (int) (runTime / (24 * 3600));
                runTime = runTime - 24 * 3600 * day;

                int hour = (int) (runTime / 3600);
                runTime = runTime - 3600 * hour;

                int minute = (int) (runTime / 60);
                runTime = runTime - 60 * minute;

                int second = (int) runTime;

                // Like buildTimeString, this separate day field is never padded, so 1 day arrives
                // here as "1" and in the text as 1天.
                dayNum = String.valueOf(day);
                hourNum = timeMode == TimeMode.MODE24 ? String.format(Locale.CHINA, "%02d", hour) : String.valueOf(hour);
                minuteNum = timeMode == TimeMode.MODE24 ? String.format(Locale.CHINA, "%02d", minute) : String.valueOf(minute);
                secondNum = timeMode == TimeMode.MODE24 ? String.format(Locale.CHINA, "%02d", second) : String.valueOf(second);
                timeString = buildTimeString(day, hour, minute, second, hightestUnit, timeMode);
            } else if (hightestUnit == TimeUnit.HOUR) {
                runTime = remainTime;
                int hour = (int) (runTime / 3600);
                runTime = runTime - 3600 * hour;

                int minute = (int) (runTime / 60);
                runTime = runTime - minute * 60;

                int second = (int) runTime;

                hourNum = timeMode == TimeMode.MODE24 ? String.format(Locale.CHINA, "%02d", hour) : String.valueOf(hour);
                minuteNum = timeMode == TimeMode.MODE24 ? String.format(Locale.CHINA, "%02d", minute) : String.valueOf(minute);
                secondNum = timeMode == TimeMode.MODE24 ? String.format(Locale.CHINA, "%02d", second) : String.valueOf(second);
                timeString = buildTimeString(0, hour, minute, second, hightestUnit, timeMode);
            } else if (hightestUnit == TimeUnit.MINUTE) {
                runTime = remainTime;
                int minute = (int) (runTime / 60);
                runTime = runTime - minute * 60;

                int second = (int) runTime;

                minuteNum = timeMode == TimeMode.MODE24 ? String.format(Locale.CHINA, "%02d", minute) : String.valueOf(minute);
                secondNum = timeMode == TimeMode.MODE24 ? String.format(Locale.CHINA, "%02d", second) : String.valueOf(second);
                timeString = buildTimeString(0, 0, minute, second, hightestUnit, timeMode);
            } else {
                // With SECOND as the highest unit, the whole remaining time is shown in seconds.
                // %02d pads but never truncates, so 125 stays "125".
                runTime = remainTime;
                secondNum = timeMode == TimeMode.MODE24 ? String.format(Locale.CHINA, "%02d", (int) runTime) : String.valueOf((int) runTime);
                timeString = buildTimeString(0, 0, 0, (int) runTime, hightestUnit, timeMode);
            }

            // The listener is read on every tick, so setCounterListener takes effect on the next
            // one. With no listener the count still runs.
            instance.mTicked = true;
            if (instance.mListener != null) {
                instance.mListener.onTimeCounterTick(timeString, dayNum, hourNum, minuteNum, secondNum);
            }
            return false;
        }
    }

    /**
     * build time string
     *
     * @param heightestUnit define the heightest unit
     * @param timeMode      time mode
     * @return time string
     */
    private static String buildTimeString(int day, int hour, int minute, int second,
                                          TimeUnit heightestUnit, TimeMode timeMode) {
        // Only units from the highest one down are written, each followed by its suffix. The day
        // count is never padded, and the rest get two digits in MODE24. Example: 1, 2, 3, 4 under
        // DAY gives 1天02小时03分04秒 in MODE24 and 1天2小时3分4秒 in MODE12.
        StringBuffer timeStrBuffer = new StringBuffer();
        if (heightestUnit == TimeUnit.DAY) {
            timeStrBuffer.append(day + DAY_STR);
            timeStrBuffer.append(timeMode == TimeMode.MODE24 ? String.format("%02d", hour) : hour);
            timeStrBuffer.append(HOUR_STR);
            timeStrBuffer.append(timeMode == TimeMode.MODE24 ? String.format("%02d", minute) : minute);
            timeStrBuffer.append(MINUTE_STR);
            timeStrBuffer.append(timeMode == TimeMode.MODE24 ? String.format("%02d", second) : second);
            timeStrBuffer.append(SECOND_STR);
        } else if (heightestUnit == TimeUnit.HOUR) {
            timeStrBuffer.append(timeMode == TimeMode.MODE24 ? String.format("%02d", hour) : hour);
            timeStrBuffer.append(HOUR_STR);
            timeStrBuffer.append(timeMode == TimeMode.MODE24 ? String.format("%02d", minute) : minute);
            timeStrBuffer.append(MINUTE_STR);
            timeStrBuffer.append(timeMode == TimeMode.MODE24 ? String.format("%02d", second) : second);
            timeStrBuffer.append(SECOND_STR);
        } else if (heightestUnit == TimeUnit.MINUTE) {
            timeStrBuffer.append(timeMode == TimeMode.MODE24 ? String.format("%02d", minute) : minute);
            timeStrBuffer.append(MINUTE_STR);
            timeStrBuffer.append(timeMode == TimeMode.MODE24 ? String.format("%02d", second) : second);
            timeStrBuffer.append(SECOND_STR);
        } else {
            timeStrBuffer.append(timeMode == TimeMode.MODE24 ? String.format("%02d", second) : second);
            timeStrBuffer.append(SECOND_STR);

        }
        return timeStrBuffer.toString();
    }

    /**
     * stop the timer counter
     */
    public static void stop(TimeCounter instance) {
        if (instance != null) {
            // Removes every pending post of this instance's runnable from the shared main-thread
            // handler, and other counters keep running. Until this runs or the count ends, the
            // queued runnable keeps the counter and its listener reachable.
            mCounterHandler.removeCallbacks(instance.mOperator);
        }
    }

    /**
     * start this counter
     */
    public static void start(TimeCounter instance) {
        if (instance != null) {
            // With minute as the lowest unit, the first tick waits out the leftover seconds so
            // later ticks land on minute boundaries. Example: 3725 s left is 1 h 2 min 5 s, so the
            // first run comes after 5000 ms. A negative remainder gives a negative delay, which
            // Handler runs at once, and that tick reports the error.
            if (instance.mLowestUnit == TimeUnit.MINUTE) {
                long nowTime = ServerTimeUtil.currentServerTime() / 1000;
                // remainTime is a second unit
                long remainTime = instance.mDelayTime - (nowTime - instance.mCreateTime);
                long runTime;
                runTime = remainTime;
                int day = (int) (runTime / (24 * 3600));
                runTime = runTime - 24 * 3600 * day;
                int hour = (int) (runTime / 3600);
                runTime = runTime - 3600 * hour;
                int minute = (int) (runTime / 60);
                runTime = runTime - 60 * minute;
                int second = (int) runTime;
                mCounterHandler.postDelayed(instance.mOperator, second * 1000l);
            } else {
                // Any other lowest unit computes on the next main-looper turn. Calling start again
                // without stop queues the runnable a second time, and the ticks double.
                mCounterHandler.post(instance.mOperator);
            }
        }
    }

    /**
     * if start then do this method
     *
     * @param instance mTimeCounter
     */
    static void repeat(TimeCounter instance) {
        if (instance != null) {
            // The interval is in milliseconds and counts from the end of the previous calculation,
            // so ticks drift by the time each one takes.
            mCounterHandler.postDelayed(instance.mOperator, instance.mCountInterval);
        }
    }

    /**
     * the builder of counter
     */
    public static class Builder {
        /**
         * define the time mode
         */
        private TimeMode mTimeMode;
        /**
         * define the highest unit of the time(default is TimeUnit,DAY)
         */
        private TimeUnit mHeightUnit;
        /**
         * define the lowest unit of the time(default is TimeUnit,SECOND)
         * TIP:只允许设置为Minute或者Second,其余一概无效
         */
        private TimeUnit mLowestUnit;

        /**
         * countdown interval(milliseconds)
         */
        private int mCountInterval;

        /**
         * create Time(second unit)
         */
        private long mCreateTime;
        /**
         * delay Time(second unit)
         */
        private long mDelayTime;

        /**
         * data listener
         */
        private CounterListener mListener;

        /**
         * Define the time mode
         *
         * @param timeMode {@link com.brivazo.base.utils.TimeCounter.TimeMode}
         * @return {@link com.brivazo.base.utils.TimeCounter.Builder}
         */
        public Builder setTimeMode(TimeMode timeMode) {
            // A null mode falls back to MODE24. If this setter is never called, build passes a
            // null mode, which the counter formats like MODE12 because every check compares
            // against MODE24.
            if (timeMode == null) {
                mTimeMode = TimeMode.MODE24;
            } else {
                mTimeMode = timeMode;
            }
            return this;
        }

        /**
         * define the higest unit of time
         *
         * @param heightUnit {@link com.brivazo.base.utils.TimeCounter.TimeUnit}
         * @return {@link com.brivazo.base.utils.TimeCounter.Builder}
         */
        public Builder setHighestUnit(TimeUnit heightUnit) {
            if (heightUnit == null) {
                mHeightUnit = TimeUnit.DAY;
            } else {
                mHeightUnit = heightUnit;
            }
            return this;
        }

        /**
         * define the lowest unit of time
         *
         * @param lowestUnit {@link com.brivazo.base.utils.TimeCounter.TimeUnit}
         * @return {@link com.brivazo.base.utils.TimeCounter.Builder}
         */
        public Builder setLowestUnit(TimeUnit lowestUnit) {
            // Null falls back to SECOND, and DAY or HOUR throws here at once rather than at build.
            if (lowestUnit == null) {
                mLowestUnit = TimeUnit.SECOND;
            } else if (lowestUnit == TimeUnit.MINUTE || lowestUnit == TimeUnit.SECOND) {
                mLowestUnit = lowestUnit;
            } else {
                throw new IllegalArgumentException("The lowest time unit must be second or minute");
            }
            return this;
        }

        /**
         * define the interval
         *
         * @param interval time interval
         * @return {@link com.brivazo.base.utils.TimeCounter.Builder}
         */
        public Builder setInterval(int interval) {
            // Non-positive intervals become 1 ms. If this setter is never called, the interval
            // stays 0 and each tick reposts with no delay.
            if (interval <= 0) {
                mCountInterval = 1;
            } else {
                mCountInterval = interval;
            }
            return this;
        }

        /**
         * define the time into delay as countdown begin
         *
         * @param createTime the time(second) get into the delay as countdown
         * @return {@link com.brivazo.base.utils.TimeCounter.Builder}
         */
        public Builder setCreateTime(long createTime) {
            // In seconds, on the same clock as server time divided by 1000. The remaining time is
            // the delay minus the seconds elapsed since this moment.
            mCreateTime = createTime;
            return this;
        }

        /**
         * define the time of countdown delay
         *
         * @param delayTime countdown delay time
         * @return {@link com.brivazo.base.utils.TimeCounter.Builder}
         */
        public Builder setDelayTime(long delayTime) {
            mDelayTime = delayTime;
            return this;
        }

        /**
         * define the listener of countdown data if the data changed will callback
         * the method of listener
         *
         * @param listener listener of countdown data
         */
        public Builder setCounterListener(CounterListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * build the countdown
         *
         * @return {@link com.brivazo.base.utils.TimeCounter}
         */
        public TimeCounter build() {
            // Null units fall back to DAY and SECOND here too, which covers setters that were
            // never called. The mode and the interval get no such fallback.
            return new TimeCounter(mTimeMode,
                    mHeightUnit == null ? TimeUnit.DAY : mHeightUnit,
                    mLowestUnit == null ? TimeUnit.SECOND : mLowestUnit,
                    mCountInterval, mCreateTime, mDelayTime, mListener);
        }

    }

    /**
     * count listener
     */
    public interface CounterListener {
        /**
         * when the countdown been error
         */
        void onTimeCounterError();

        /**
         * when the countdown at end
         *
         * @param countTime        countdown end time(12 ro 24)
         *                         TIP:{@param day hour minute second} this parameter real time show
         *                         --
         *                         TIP:如果hight = day, 那么day hour minute second 均有值
         *                         如果hight = hour, 那么只有 hour minute second 有值, 其余为"-1"
         *                         如果hight = minute, 那么只有minute second 有值, 其余为"-1"
         *                         如果hight = second, 那么只有second 有值, 其余为"-1"
         *                         --
         *                         注意:如果都是正常的data,那么最小值最小位数必然有值(跟实际一样)
         * @param countDay         countdown end day(isn't 12 and 24)
         * @param countHour        countdown end hour(12 or 24)
         * @param countMinute      countdown end minute(12 or 24)
         * @param countSecond      countdown end second(12 or 24)
         */
        void onTimeCounterEnd(String countTime, String countDay, String countHour, String countMinute, String countSecond);

        /**
         * when the countdown updata
         *
         * @param countTime        countdown updata time(12 ro 24)
         *                         TIP:{@param day hour minute second} this parameter real time show
         *                         --
         *                         TIP:如果hight = day, 那么day hour minute second 均有值
         *                         如果hight = hour, 那么只有 hour minute second 有值, 其余为"-1"
         *                         如果hight = minute, 那么只有minute second 有值, 其余为"-1"
         *                         如果hight = second, 那么只有second 有值, 其余为"-1"
         *                         --
         *                         注意:如果都是正常的data,那么最小值最小位数必然有值(跟实际一样)
         * @param countDay         countdown updata day(isn't 12 and 24)
         * @param countHour        countdown updata hour(12 or 24)
         * @param countMinute      countdown updata minute(12 or 24)
         * @param countSecond      countdown updata second(12 or 24)
         */
        void onTimeCounterTick(String countTime, String countDay, String countHour, String countMinute, String countSecond);
    }

    /**
     * define the time mode on calculate
     *
     */
    public enum TimeMode {
        /**
         * 24 mode
         */
        MODE24,
        /**
         * 12 mode
         */
        MODE12
    }

    /**
     * define the unit of time
     *
     */
    public enum TimeUnit {
        /**
         * day unit
         */
        DAY,
        /**
         * hour unit
         */
        HOUR,
        /**
         * minute unit
         */
        MINUTE,
        /**
         * second unit
         */
        SECOND
    }
}
