/*
 * Receives a further page of the unfiltered order list, requested when the last item became
 * visible. It resets the load-more state, hands the returned orders to ordersAdapter and shows the
 * no-more state when hasNext is false; a failure only resets load-more.
 */
package com.belvitix.customer.biz.share.add;

import com.belvitix.customer.api.resp.ShowOrderListResp;
import com.belvitix.lib.dataloader.UICallBack;

class ShareAddOrderSelectAct$7 implements UICallBack {
  final ShareAddOrderSelectAct activity;

  ShareAddOrderSelectAct$7(ShareAddOrderSelectAct act) {
    activity = act;
  }

  public void onSuccess(Object responseData) {
    onMoreOrdersLoaded((ShowOrderListResp) responseData);
  }

  public void onMoreOrdersLoaded(ShowOrderListResp responseData) {
    if (responseData != null) {
      activity.mLoadMoreListView.resetLoadMore();
      activity.ordersAdapter.setOrderItems(responseData.getRst()
          .getOrderList());
      activity.ordersAdapter.notifyDataSetChanged();
      if (!responseData.getRst().getPageInfo().hasNext) {
        activity.mLoadMoreListView.showNoMore();
      }
    }
  }

  @Override
  public void onFail(Exception e) {
    activity.mLoadMoreListView.resetLoadMore();
  }
}
