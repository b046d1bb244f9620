/*
 * Receives a further page of search results, requested when the list's last item became visible.
 * It resets the load-more state, hands the returned orders to searchAdapter and shows the no-more
 * state when hasNext is false; a failure only resets load-more.
 */
package com.belvitix.customer.biz.share.add;

import com.belvitix.customer.api.resp.ShowOrderListResp;
import com.belvitix.lib.dataloader.UICallBack;

class ShareAddOrderSelectAct$6 implements UICallBack {
  final ShareAddOrderSelectAct activity;

  ShareAddOrderSelectAct$6(ShareAddOrderSelectAct act) {
    activity = act;
  }

  public void onSuccess(Object responseData) {
    onMoreSearchLoaded((ShowOrderListResp) responseData);
  }

  public void onMoreSearchLoaded(ShowOrderListResp responseData) {
    if (responseData != null) {
      activity.mLoadMoreListView.resetLoadMore();
      activity.searchAdapter.setOrderItems(responseData.getRst()
          .getOrderList());
      activity.searchAdapter.notifyDataSetChanged();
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
