/*
 * Handles a load-more page requested by BuyerShopBabyFrag.onLastItemVisible. On success or failure
 * it first ends the list's bottom-loading state; on success it then hands the page's stock list to
 * the adapter and updates whether another page may follow.
 */
package com.belvitix.customer.biz.business.buyer.frag;

import com.belvitix.lib.dataloader.UICallBack;
import com.jalvatro.bizcommon.commonapi.search.resp.StockSearchResp;

class BuyerShopBabyFrag$2 implements UICallBack {
    final BuyerShopBabyFrag frag;

    BuyerShopBabyFrag$2(BuyerShopBabyFrag buyerShopBabyFrag) {
        this.frag = buyerShopBabyFrag;
    }

    @Override
    public void onSuccess(Object data) {
        showResult((StockSearchResp) data);
    }

    public void showResult(StockSearchResp data) {
        this.frag.listView.onLastRefreshComplete();
        this.frag.adapter.setDatas(data.rst.stockList);
        this.frag.adapter.notifyDataSetChanged();
        this.frag.listView.setLoadMoreEnable(data.rst.pageInfo.hasNext);
    }

    @Override
    public void onFail(Exception e) {
        this.frag.listView.onLastRefreshComplete();
    }
}
