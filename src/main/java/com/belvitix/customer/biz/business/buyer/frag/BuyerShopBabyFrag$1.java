/*
 * Handles the first-page result of the stock search started by BuyerShopBabyFrag.loadFirstPage. It
 * always posts "refresh_buyer_shop_finished" to close the refresh begun there. When the response
 * carries a result, it replaces the adapter's data, reattaches the adapter and sets whether more
 * pages can load.
 */
package com.belvitix.customer.biz.business.buyer.frag;

import android.content.Intent;

import com.belvitix.lib.dataloader.UICallBack;
import com.jalvatro.bizcommon.commonapi.search.resp.StockSearchResp;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.manager.TSEvent;

class BuyerShopBabyFrag$1 implements UICallBack {
    final BuyerShopBabyFrag frag;

    BuyerShopBabyFrag$1(BuyerShopBabyFrag buyerShopBabyFrag) {
        this.frag = buyerShopBabyFrag;
    }

    @Override
    public void onSuccess(Object data) {
        showResult((StockSearchResp) data);
    }

    public void showResult(StockSearchResp data) {
        // This is posted before the null check, so listeners see the refresh end even for a null
        // or empty response.
        TSEvent.getBus().post(new Intent("refresh_buyer_shop_finished"));
        if (data != null && data.rst != null) {
            StockSearchResp.Rst rst = data.rst;
            this.frag.adapter.setDatas(rst.stockList);
            this.frag.listView.setAdapter(this.frag.adapter);
            this.frag.listView.setLoadMoreEnable(rst.pageInfo.hasNext);
            //没有数据则显示空view
            if (ArrayUtils.isListEmpty(data.rst.stockList)) {
                this.frag.listView.isEmpty();
            }
        }
    }

    @Override
    public void onFail(Exception e) {
        TSEvent.getBus().post(new Intent("refresh_buyer_shop_finished"));
    }
}
