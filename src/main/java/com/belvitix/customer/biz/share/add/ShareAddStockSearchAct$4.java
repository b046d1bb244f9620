/*
 * Receives the stock search responses for the search screen and merges each page into that
 * screen's result list. onSuccess casts the response and passes it to handleResult. Both
 * handleResult and onFail first stop the pull spinner and reset the load-more footer. A response
 * for page 1 replaces the list and later pages append to it, after stocks that are already
 * selected are removed. It writes the activity's currentPage, stockList, listView and adapter
 * directly, so those fields are shared state between the two classes.
 */
package com.belvitix.customer.biz.share.add;

import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.model.PageInfo;
import com.belvitix.customer.api.model.StockModelSimple;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.StockListSimpleResp;
import com.belvitix.customer.util.ArrayUtils;

import java.util.ArrayList;

class ShareAddStockSearchAct$4 extends HttpCallBackBiz {
    final ShareAddStockSearchAct activity;

    ShareAddStockSearchAct$4(ShareAddStockSearchAct act) {
        activity = act;
    }

    public synchronized void handleResult(StockListSimpleResp resp) {
        resetRefreshState();
        // Uncollapses the adapter so it reports rows again. It starts collapsed so that nothing
        // shows before the first response.
        activity.adapter.setCollapsed(false);
        if ((resp != null) && (resp.rst != null)) {
            PageInfo pageInfo = resp.getRst().pageInfo;
            ArrayList<StockModelSimple> list;
            if (pageInfo != null) {
                activity.currentPage = pageInfo.page;
                activity.listView.setLoadMoreEnable(pageInfo.hasNext);
            }
            list = activity.removeSelected(resp.rst.stockList);
            if (!ArrayUtils.isNullOrEmpty(list)) {
                // Only reached when the filtered page has items. Page 1 means a fresh search, so
                // the old results are cleared first. For example, a new keyword whose response is
                // page 1 replaces the list instead of appending to it.
                if (pageInfo != null && 1 == pageInfo.page) {
                    activity.stockList.clear();
                }
                activity.stockList.addAll(list);
                activity.adapter.setStocks(activity.stockList, activity.selectedStockList);
                activity.adapter.notifyDataSetChanged();
            }
            if (ArrayUtils.isNullOrEmpty(activity.stockList)) {
                activity.listView.hideLoadMore();
            }
            return;
        }
        // A missing response or result on page 1 gives the adapter an empty list, so it shows its
        // single empty-state row.
        if (activity.currentPage == 1) {
            activity.adapter.setStocks(new ArrayList<StockModelSimple>(), activity.selectedStockList);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public synchronized void onFail(Exception e) {
        resetRefreshState();
    }

    @Override
    public void onSuccess(BaseResp resp) {
        // The cast relies on each request in the activity naming StockListSimpleResp as its
        // response type.
        StockListSimpleResp stockListResp = (StockListSimpleResp) resp;
        handleResult(stockListResp);
    }

    private synchronized void resetRefreshState() {
        activity.refreshLayout.setRefreshing(false);
        activity.listView.resetLoadMore();
    }
}
