/*
 * Handles a next-page load that starts when the last list item becomes visible. Both outcomes end
 * the list's load-more state, and success hands the page to the adapter and starts its countdowns.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import com.belvitix.lib.dataloader.UICallBack;
import com.jalvatro.bizcommon.commonapi.order.resp.ShowOrderListResp;

class OrderListFragment$2 implements UICallBack<ShowOrderListResp> {

    final OrderListFragment fragment;

    OrderListFragment$2(OrderListFragment orderListFragment) {
        this.fragment = orderListFragment;
    }

    @Override
    public void onSuccess(ShowOrderListResp showOrderListResp) {
        onMoreOrdersLoaded(showOrderListResp);
    }

    @Override
    public void onFail(Exception exception) {
        this.fragment.listView.onLastRefreshComplete();
    }

    public void onMoreOrdersLoaded(ShowOrderListResp resp) {
        if (resp != null && this.fragment.getActivity() != null) {
            this.fragment.listView.onLastRefreshComplete();
            OrderListAct.startCountDowns(resp.getRst().getOrderList(), this.fragment.orderType);
            this.fragment.adapter.setOrders(resp.getRst().getOrderList());
            this.fragment.adapter.notifyDataSetChanged();
            // When the page info reports no next page, the list is put into its no-more-load
            // state.
            if (!resp.getRst().getPageInfo().hasNext) {
                this.fragment.listView.isNoMoreLoad();
            }
        }
    }
}
