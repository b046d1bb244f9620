/*
 * Receives the first page of a keyword search started by searchOrders. On success it hides the
 * keyboard, stops the refresh spinner, fills searchAdapter and sets load-more from the page info's
 * hasNext flag; on failure it shows a toast and stops the spinner.
 */
package com.belvitix.customer.biz.share.add;

import com.belvitix.customer.api.model.ShowOrderItem;
import com.belvitix.customer.api.resp.ShowOrderListResp;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.dataloader.UICallBack;

import java.util.ArrayList;

class ShareAddOrderSelectAct$4 implements UICallBack {
  final ShareAddOrderSelectAct activity;

  ShareAddOrderSelectAct$4(ShareAddOrderSelectAct act) {
    activity = act;
  }

  public void onSuccess(Object responseData) {
    onSearchLoaded((ShowOrderListResp) responseData);
  }

  public void onSearchLoaded(ShowOrderListResp responseData) {
    if (responseData != null) {
      Utils.hideKeyboard(activity, activity.etSearch);
      activity.mSwipRefreshLayout.setRefreshing(false);
      activity.searchAdapter.setHideItems(false);
      // A null or empty order list becomes a new empty list, so searchAdapter is not handed null
      // here.
      activity.searchAdapter
          .setOrderItems(ArrayUtils
              .isNullOrEmpty(responseData.getRst()
                  .getOrderList()) ? new ArrayList<ShowOrderItem>()
              : responseData.getRst()
              .getOrderList());
      activity.searchAdapter.notifyDataSetChanged();
      activity.mLoadMoreListView.setLoadMoreEnable(responseData
          .getRst().getPageInfo().hasNext);
      // No results at all hides the load-more view, even after it was enabled from hasNext above.
      if (responseData.getRst().getOrderList() == null
          || responseData.getRst().getOrderList()
          .size() == 0) {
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
