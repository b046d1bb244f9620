/*
 * Handles each further page for CategoryTwoAct. It ends the list's loading state, gives the page
 * to the adapter and redraws, and marks the list as finished when the server reports no next page.
 */
package com.belvitix.customer.biz.business.search.act;

import com.belvitix.lib.dataloader.UICallBack;
import com.jalvatro.bizcommon.commonapi.search.resp.StockSearchResp;

class CategoryTwoActLoadMoreCallback implements UICallBack {
    final CategoryTwoAct activity;

    CategoryTwoActLoadMoreCallback(CategoryTwoAct activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object resultObj) {
        handleResult((StockSearchResp) resultObj);
    }

    public void handleResult(StockSearchResp resp) {
        activity.mListview.onLastRefreshComplete();
        activity.resultAdapter.setDatas(resp.rst.stockList);
        activity.resultAdapter.notifyDataSetChanged();
        if (!resp.rst.pageInfo.hasNext) {
            activity.mListview.isNoMoreLoad();
        }
    }

    @Override
    public void onFail(Exception e) {
        // On failure only the loading state is cleared, and load more is not turned off here.
        activity.mListview.onLastRefreshComplete();
    }
}
