/*
 * Receives the first page of the unfiltered order list, started from onCreate or a
 * pull-to-refresh. It stops the spinner, fills ordersAdapter and sets load-more from hasNext; a
 * failure shows a toast and stops the spinner.
 */
package com.belvitix.customer.biz.share.add;

import com.belvitix.customer.api.resp.ShowOrderListResp;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.dataloader.UICallBack;

class ShareAddOrderSelectAct$5 implements UICallBack {
  final ShareAddOrderSelectAct activity;

  ShareAddOrderSelectAct$5(ShareAddOrderSelectAct act) {
    activity = act;
  }

  public void onSuccess(Object responseData) {
    onOrdersLoaded((ShowOrderListResp) responseData);
  }

  public void onOrdersLoaded(ShowOrderListResp responseData) {
    if (responseData != null) {
      activity.mSwipRefreshLayout.setRefreshing(false);
      activity.ordersAdapter.setHideItems(false);
      activity.ordersAdapter.setOrderItems(responseData.getRst()
          .getOrderList());
      activity.ordersAdapter.notifyDataSetChanged();
      activity.mLoadMoreListView.setLoadMoreEnable(responseData.getRst()
          .getPageInfo().hasNext);
      // A null or empty page hides the load-more view after it was enabled from hasNext.
      if (responseData.getRst().getOrderList() == null
          || responseData.getRst().getOrderList().size() == 0) {
        activity.mLoadMoreListView.hideLoadMore();
      }
    }
  }
  @Override
  public void onFail(Exception e) {
    Utils.showToast(activity, "获取数据失败");
    activity.mSwipRefreshLayout.setRefreshing(false);
  }
}
