/*
 * Fades the screen shadow back out when the coupon popup is dismissed, undoing the showShadow call
 * made just before the popup opened.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.trade;

import android.widget.PopupWindow;

class OrderConfirmAct$10 implements PopupWindow.OnDismissListener {
    final OrderConfirmAct activity;

    OrderConfirmAct$10(OrderConfirmAct orderConfirmAct) {
        this.activity = orderConfirmAct;
    }

    @Override
    public void onDismiss() {
        this.activity.hideShadow();
    }
}
