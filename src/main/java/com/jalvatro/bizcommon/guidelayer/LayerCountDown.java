/*
 * Counts down a given number of milliseconds in 500 ms ticks. It records the time left in nowTime
 * on each tick and calls the listener's onFinish at the end when a listener is set.
 */
package com.jalvatro.bizcommon.guidelayer;

import android.os.CountDownTimer;

public class LayerCountDown extends CountDownTimer {
    CounterDownListener mCounterDownListener;
    public LayerCountDown(long millisInFuture) {
        super(millisInFuture, 500L);
    }
    public long nowTime = 0;

    @Override
    public void onTick(long millisUntilFinished) {
        nowTime =millisUntilFinished;
        if (null != mCounterDownListener) {
            nowTime = millisUntilFinished;
        }
    }

    @Override
    public void onFinish() {
        if (null != mCounterDownListener) {
            mCounterDownListener.onFinish();;
        }
    }

    public interface CounterDownListener {
        public void onFinish();
    }
}
