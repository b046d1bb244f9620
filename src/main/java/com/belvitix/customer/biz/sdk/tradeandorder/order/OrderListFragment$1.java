/*
 * Handles the result of a first-page order list load for OrderListFragment. On success,
 * onOrdersLoaded fills the adapter, the load-more flag and the empty-state banner. On failure it
 * shows a toast and stops the refresh spinner.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import com.belvitix.lib.dataloader.UICallBack;
import com.jalvatro.bizcommon.commonapi.order.resp.ShowOrderListResp;
import com.taltedex.amutil.ToastUtils;

class OrderListFragment$1 implements UICallBack<ShowOrderListResp> {

    final OrderListFragment fragment;

    OrderListFragment$1(OrderListFragment orderListFragment) {
        this.fragment = orderListFragment;
    }

    @Override
    public void onSuccess(ShowOrderListResp showOrderListResp) {
        onOrdersLoaded(showOrderListResp);
    }

    @Override
    public void onFail(Exception exception) {
        ToastUtils.showToast(this.fragment.getActivity(), "\u83b7\u53d6\u6570\u636e\u5931\u8d25");
        this.fragment.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The velocity tracker's request end is recorded before the null and detached-activity check.
     * All view updates, and dataHandleFinish, happen only when a response arrived and the fragment
     * still has an activity.
     */
    public void onOrdersLoaded(ShowOrderListResp resp) {
        this.fragment.pageVelocityTrack.requestFinish();
        if (resp != null && this.fragment.getActivity() != null) {
            this.fragment.swipeRefreshLayout.setRefreshing(false);
            OrderListAct.startCountDowns(resp.getRst().getOrderList(), this.fragment.orderType);
            // The adapter is unhidden here because onCreateView hides it until the first page
            // arrives.
            this.fragment.adapter.setHidden(false);
            this.fragment.adapter.setOrders(resp.getRst().getOrderList());
            this.fragment.adapter.notifyDataSetChanged();
            this.fragment.listView.setLoadMoreEnable(resp.getRst().getPageInfo().hasNext);
            // A null or empty page marks the list empty and offers the response banner. showBanner
            // displays the banner only when the adapter is empty.
            if (resp.getRst().getOrderList() == null || resp.getRst().getOrderList().size() == 0) {
                this.fragment.listView.isEmpty();
                this.fragment.showBanner(resp.getRst().getBanner());
            }
            this.fragment.pageVelocityTrack.dataHandleFinish();
        }
    }
}
