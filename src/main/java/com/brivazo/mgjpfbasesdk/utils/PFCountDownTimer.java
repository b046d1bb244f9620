/*
 * Countdown that reports ticks and a finish through a Handler bound to the Looper of the
 * constructing thread. start records the stop time from elapsedRealtime and posts an immediate
 * message. Each handled message then either calls onFinish or calls onTick and reposts itself.
 * cancel and the handler share the object lock and mCancelled, so once cancel returns no further
 * callbacks run.
 */
package com.brivazo.mgjpfbasesdk.utils;

import com.brivazo.mgjpfcommon.utils.LogUtils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * 使用自己的的CountDownTimer, 必须在主线程使用
 */
public abstract class PFCountDownTimer {
    private final long mMillisInFuture;
    final long mCountdownInterval;
    long mStopTimeInFuture;
    boolean mCancelled = false;
    private static final int MSG = 1;

    public PFCountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }


    public final synchronized void cancel() {
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    public final synchronized PFCountDownTimer start() {
        mCancelled = false;
        // A non-positive duration calls onFinish at once, synchronously, without any tick.
        if (mMillisInFuture <= 0) {
            onFinish();
        } else {
            mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
            mHandler.sendMessage(mHandler.obtainMessage(MSG));
        }
        return this;
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (PFCountDownTimer.this) {
                if (!mCancelled) {
                    final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
                    if (millisLeft <= 0) {
                        onFinish();
                    } else {
                        long lastTickStart = SystemClock.elapsedRealtime();
                        onTick(millisLeft);

                        // Subtracts the time onTick took and, if it overran, skips whole
                        // intervals: an interval of 1000 with a 2300 ms tick gives -1300, then
                        // -300, then 700.
                        long delay = mCountdownInterval - (SystemClock.elapsedRealtime() - lastTickStart);
                        while (delay < 0) {
                            delay += mCountdownInterval;
                        }

                        LogUtils.d("millisLeft = " + millisLeft + ", delay = " + delay);

                        sendMessageDelayed(obtainMessage(MSG), delay);
                    }
                }
            }
        }
    };

    public abstract void onFinish();

    public abstract void onTick(long millisUntilFinished);
}
