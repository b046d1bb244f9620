/*
 * Countdown listener for panic buying, set by setPanicBuyingInfo. It fills only the hours, minutes
 * and seconds from the tick text. On finish it writes started or ended to the status, reports
 * has_start to the cart listener and zeroes the time views.
 */
package com.belvitix.customer.biz.business.stock.view;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.StockModel;
import com.taltedex.amutil.TsCountDown;

class StockDetailHeader$8 implements TsCountDown.CounterDownListener {
    final StockDetailHeader header;
    final StockModel.ActivityInfo info;

    StockDetailHeader$8(StockDetailHeader header, StockModel.ActivityInfo info) {
        this.header = header;
        this.info = info;
        try {
            Class<BreakPreverified> breakClass = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    @Override
    public void onTimeText(String text) {
        // Only the first three colon-separated parts are read; a four-part text would put its
        // first part into the hours view.
        String[] times = text.split(":");
        if (times.length >= 3) {
            header.hoursText.setText(times[0]);
            header.minutesText.setText(times[1]);
            header.secondsText.setText(times[2]);
        }
    }

    @Override
    public void onFinish() {
        header.activityStatusText.setText(info.has_start ? "抢购已结束" : "抢购已开始");
        if (header.canAddShoppingCartListener != null) {
            header.canAddShoppingCartListener.onCanAddShoppingCartChanged(info.has_start);
        }
        header.hoursText.setText("00");
        header.minutesText.setText("00");
        header.secondsText.setText("00");
    }
}
