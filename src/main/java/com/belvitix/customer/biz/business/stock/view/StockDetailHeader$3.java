/*
 * Runnable that setData posts one second later; it jumps the inner scroll view to the top and then
 * animates it 20 pixels down.
 */
package com.belvitix.customer.biz.business.stock.view;

import com.brivazo.hotpatch.BreakPreverified;

class StockDetailHeader$3 implements Runnable {
    final StockDetailHeader header;

    StockDetailHeader$3(StockDetailHeader header) {
        this.header = header;
        try {
            Class<BreakPreverified> breakClass = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    @Override
    public void run() {
        header.scrollView.scrollTo(0, 0);
        header.scrollView.smoothScrollTo(0, 20);
        header.scrollView.scrollBy(0, 0);
    }
}
