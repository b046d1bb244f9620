/*
 * Poller that calls requestAmount on its HomeSecondKill at each tick, at the interval setData
 * gives it, until the sale's end time. It does nothing when it finishes.
 */
package com.belvitix.customer.biz.live.view;

import android.os.CountDownTimer;

class RefreshCountTimer extends CountDownTimer {

    final HomeSecondKill homeSecondKill;

    public RefreshCountTimer(HomeSecondKill homeSecondKill, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.homeSecondKill = homeSecondKill;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        homeSecondKill.requestAmount();;
    }

    @Override
    public void onFinish() {

    }
}
