/*
 * Handles each load-more page that is requested when the list's last item becomes visible. It
 * passes the page to the adapter and turns further loading on or off from the server's hasNext
 * flag.
 */
package com.belvitix.customer.biz.business.buyer.act;

import com.belvitix.lib.dataloader.UICallBack;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.search.resp.StockSearchResp;

class BuyerStockSearchResultAct$2 implements UICallBack {
    BuyerStockSearchResultAct$2(final BuyerStockSearchResultAct activity) {
        this.activity = activity;
        // references the hotpatch marker class so this class is not pre-verified
        try {
            Class<BreakPreverified> breakPreverifiedClass = BreakPreverified.class;
        } catch (Throwable exception) {
        }
    }

    @Override public void onSuccess(Object o) {
        onMoreResult((StockSearchResp) o);
    }

    @Override public void onFail(Exception e) {
        // Only the loading footer is reset. The data and the load-more setting stay unchanged, so
        // reaching the end again asks for the page again.
        activity.listView.onLastRefreshComplete();
    }

    public void onMoreResult(StockSearchResp resp) {
        activity.listView.onLastRefreshComplete();
        activity.adapter.setDatas(resp.rst.stockList);
        activity.adapter.notifyDataSetChanged();
        // When the server reports no next page, load-more is turned off.
        activity.listView.setLoadMoreEnable(resp.rst.pageInfo.hasNext);
    }

    final BuyerStockSearchResultAct activity;
}
