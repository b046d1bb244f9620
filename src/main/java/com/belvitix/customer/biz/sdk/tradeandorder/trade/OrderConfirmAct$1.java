/*
 * Handles the response to the first order pre-add request made by the confirm screen, and to the
 * repeat made after a login refresh event. On success it stops the page timing, the spinner and
 * the buy-button lock, then renders the result. On failure it only shows a toast for business
 * errors and hides the spinner.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.trade;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.OrderPreAddResp;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;

class OrderConfirmAct$1 extends HttpCallBackBiz<OrderPreAddResp> {
    final OrderConfirmAct activity;

    OrderConfirmAct$1(OrderConfirmAct orderConfirmAct) {
        super();
        this.activity = orderConfirmAct;
    }

    @Override
    public void onSuccess(OrderPreAddResp orderPreAddResp) {
        this.activity.pageTrack.requestFinish();
        this.activity.swiperefreshlayout.setRefreshing(false);
        this.activity.mBtnBuy.setEnabled(true);
        // The response goes into the activity field before applyPreAddResult runs, because that
        // method's coupon lookup reads the field rather than its argument.
        this.activity.orderPreAddResp = orderPreAddResp;
        this.activity.applyPreAddResult(orderPreAddResp);
        this.activity.pageTrack.dataHandleFinish();
    }

    @Override
    public void onFail(Exception exception) {
        // Non-business failures show no message, and the buy button keeps whatever state it had,
        // which is disabled after onCreate.
        if (exception instanceof BizException) {
            ToastUtils.showToast(this.activity, exception.getMessage());
        }
        this.activity.swiperefreshlayout.setRefreshing(false);
    }
}
