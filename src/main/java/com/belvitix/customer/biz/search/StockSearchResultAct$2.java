/*
 * Callback for a load-more request made when the list's last item shows. Success and failure both
 * reset the list's load-more state. Success also hands the returned stock list to the adapter and
 * redraws it.
 */
package com.belvitix.customer.biz.search;

import com.belvitix.customer.api.resp.StockSearchResp;
import com.belvitix.lib.dataloader.UICallBack;

class StockSearchResultAct$2 implements UICallBack {
   final StockSearchResultAct activity;
   
   StockSearchResultAct$2(StockSearchResultAct act) {
      this.activity = act;
   }

   @Override
   public void onSuccess(Object obj) {
      this.onLoadMoreResult((StockSearchResp)obj);
   }

   @Override
   public void onFail(Exception e) {
      this.activity.listView.resetLoadMore();
   }

   public void onLoadMoreResult(StockSearchResp result) {
      this.activity.listView.resetLoadMore();
      this.activity.adapter.setDatas(result.rst.stockList);
      this.activity.adapter.notifyDataSetChanged();
      // The no-more footer is shown once the page info says no page follows.
      if(!result.rst.pageInfo.hasNext) {
         this.activity.listView.showNoMore();
      }

   }
}
