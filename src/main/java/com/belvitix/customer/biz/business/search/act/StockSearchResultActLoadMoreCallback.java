/*
 * Handles each further page for StockSearchResultAct. It ends the list's loading state, gives the
 * page and its search transaction id to the adapter, redraws, and sets load more from hasNext.
 */
package com.belvitix.customer.biz.business.search.act;

import com.belvitix.lib.dataloader.UICallBack;
import com.jalvatro.bizcommon.commonapi.search.resp.StockSearchResp;

class StockSearchResultActLoadMoreCallback implements UICallBack {
    final StockSearchResultAct activity;

    StockSearchResultActLoadMoreCallback(StockSearchResultAct activity) {

        this.activity = activity;
    }

    @Override
    public void onSuccess(Object resultObj) {
        handleResult((StockSearchResp) resultObj);
    }

    public void handleResult(StockSearchResp resp) {

        activity.listView.onLastRefreshComplete();

        activity.resultAdapter.setDatas(resp.rst.stockList);
        activity.resultAdapter.setTrack(activity.eventId, resp.rst.se_trans_id);
        activity.resultAdapter.notifyDataSetChanged();

        // Reaching the last page turns load more off through setLoadMoreEnable, and isNoMoreLoad
        // is not called.
        activity.listView.setLoadMoreEnable(resp.rst.pageInfo.hasNext);
    }

    @Override
    public void onFail(Exception e) {
        activity.listView.onLastRefreshComplete();
    }
}
