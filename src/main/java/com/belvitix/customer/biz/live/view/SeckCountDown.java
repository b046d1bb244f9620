/*
 * One-second countdown for HomeSecondKill. Each tick writes the remaining time to tvCountDown. At
 * the end it moves seckKillV5 to its next status and hands it back to setData, which redraws the
 * view and starts the next timers.
 */
package com.belvitix.customer.biz.live.view;

import android.os.CountDownTimer;

import com.taltedex.amutil.TimeUtils;

class SeckCountDown extends CountDownTimer {

    final HomeSecondKill homeSecondKill;

    public SeckCountDown(HomeSecondKill homeSecondKill,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.homeSecondKill = homeSecondKill;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        homeSecondKill.tvCountDown.setText(TimeUtils.formatDuration(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        // A running sale ends; an upcoming sale starts and counts down to its end
        if (homeSecondKill.seckKillV5.status == 1) {
            homeSecondKill.seckKillV5.status = 0;
        } else {
            homeSecondKill.seckKillV5.status = 1;
            // Both times were counted from the same moment, so the time left after the start is
            // their difference: a start in 600 s and an end in 4200 s leave 3600 s.
            homeSecondKill.seckKillV5.leftTimeForEnd = homeSecondKill.seckKillV5.leftTimeForEnd - homeSecondKill.seckKillV5.leftTimeForStart;
            homeSecondKill.seckKillV5.leftTimeForStart = 0;
        }
        homeSecondKill.setData(homeSecondKill.seckKillV5);
    }
}
