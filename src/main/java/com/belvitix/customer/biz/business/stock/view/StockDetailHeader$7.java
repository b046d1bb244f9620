/*
 * Countdown listener for group buying, installed by setGroupBuyingInfo with a locally built
 * ActivityInfo. Each tick's colon-separated text fills the time views. On finish it writes a
 * started or ended status, passes has_start to the cart listener and zeroes the hours, minutes and
 * seconds.
 */
package com.belvitix.customer.biz.business.stock.view;

import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.StockModel;
import com.taltedex.amutil.TsCountDown;

class StockDetailHeader$7 implements TsCountDown.CounterDownListener {
    final StockDetailHeader header;
    final StockModel.ActivityInfo info;

    StockDetailHeader$7(StockDetailHeader header, StockModel.ActivityInfo info) {
        this.header = header;
        this.info = info;
        try {
            Class<BreakPreverified> breakClass = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    /**
     * Four parts mean days are present, and the day views are shown; three parts are hours,
     * minutes and seconds; fewer parts are ignored. Example: "01:02:03:04" sets day 01 and hour
     * 02.
     */
    @Override
    public void onTimeText(String text) {
        String[] times = text.split(":");
        if (times.length >= 3) {
            if (times.length == 4) {
                header.dayText.setVisibility(View.VISIBLE);
                header.dayLabelText.setVisibility(View.VISIBLE);
                header.dayText.setText(times[0]);
                header.hoursText.setText(times[1]);
                header.minutesText.setText(times[2]);
                header.secondsText.setText(times[3]);
            } else {
                header.hoursText.setText(times[0]);
                header.minutesText.setText(times[1]);
                header.secondsText.setText(times[2]);
            }
        }
    }

    @Override
    public void onFinish() {
        // info is never updated, so reaching the start shows "started" and no countdown to the end
        // follows here.
        header.activityStatusText.setText(info.has_start ? "团购已结束" : "团购已开始");
        if (header.canAddShoppingCartListener != null) {
            header.canAddShoppingCartListener.onCanAddShoppingCartChanged(info.has_start);
        }
        header.hoursText.setText("00");
        header.minutesText.setText("00");
        header.secondsText.setText("00");
    }
}
