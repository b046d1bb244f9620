/*
 * Android CountDownTimer for the secondary activity strip, created by setActivityInfo with the
 * milliseconds left and a one-second interval. Each tick writes the split hours, minutes and
 * seconds. On finish the title changes to an ended message and the times show zeros.
 */
package com.belvitix.customer.biz.business.stock.view;

import android.os.CountDownTimer;

import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.amutil.TimeUtils;

class StockDetailHeader$9 extends CountDownTimer {
    final StockDetailHeader header;

    StockDetailHeader$9(StockDetailHeader header, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.header = header;
        try {
            Class<BreakPreverified> breakClass = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Reads the first three entries that TimeUtils.splitDuration returns.
        String[] times = TimeUtils.splitDuration(millisUntilFinished);
        header.activityHoursText.setText(times[0]);
        header.activityMinutesText.setText(times[1]);
        header.activitySecondsText.setText(times[2]);
    }

    @Override
    public void onFinish() {
        header.activityTitleText.setText("活动已结束");
        header.activityHoursText.setText("00");
        header.activityMinutesText.setText("00");
        header.activitySecondsText.setText("00");
    }
}
