/*
 * Countdown that runs a stored Runnable when it finishes and ignores ticks.
 */
package com.brivazo.mgjpfbasesdk.utils;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * 倒计时，结束时执行传入的 Runnable
 * 
 */
public class PFTimer extends PFCountDownTimer {

    private Runnable mRunnable;

    public PFTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        try {
            // 引用 hotpatch 的标记类
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    /**
     * Stores the runnable and starts the countdown.
     */
    public void start(Runnable runnable) {
        // The runnable is stored before start() so that onFinish sees it. A null runnable makes
        // the finish do nothing.
        mRunnable = runnable;
        start();
    }

    @Override
    public void onTick(long millis) {
    }

    @Override
    public void onFinish() {
        if (mRunnable != null) {
            mRunnable.run();
        }
    }

}
