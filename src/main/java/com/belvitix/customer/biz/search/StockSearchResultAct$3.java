/*
 * Callback for the first-page load used by the first load, refresh, sort and category changes. It
 * always stops the refresh spinner. On a response with a result it records the transaction id,
 * fills the banners, categories and list, and sets paging; otherwise it shows a failure toast.
 */
package com.belvitix.customer.biz.search;

import com.belvitix.customer.api.resp.StockSearchResp;
import com.belvitix.customer.api.resp.StockSearchResp.Rst;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.dataloader.UICallBack;

class StockSearchResultAct$3 implements UICallBack {
   final StockSearchResultAct activity;
   
   StockSearchResultAct$3(StockSearchResultAct act) {
      this.activity = act;
   }

   @Override
   public void onSuccess(Object obj) {
      this.onInitResult((StockSearchResp)obj);
   }

   @Override
   public void onFail(Exception e) {
      Utils.showToast(TSAppUtil.app, "获取数据失败");
      this.activity.swipeRefreshLayout.setRefreshing(false);
   }

   public void onInitResult(StockSearchResp result) {
      this.activity.swipeRefreshLayout.setRefreshing(false);
      if(result != null && result.rst != null) {
          // Stored in the activity's static field, which the adapter's item click listeners send
          // with each tracked result click.
          StockSearchResultAct.seTransId = result.rst.se_trans_id;
         StockSearchResp.Rst rst = result.rst;
         this.activity.showBanners(rst.bannerList);
         this.activity.showCategories(rst.categoryList);
         this.activity.adapter.setDatas(rst.stockList);
         this.activity.listView.setAdapter(this.activity.adapter);
         this.activity.listView.setLoadMoreEnable(rst.pageInfo.hasNext);
         // An empty first page also hides the load-more footer.
         if(ArrayUtils.isNullOrEmpty(rst.stockList)) {
            this.activity.listView.hideLoadMore();
         }
      } else {
         Utils.showToast(TSAppUtil.app, "获取数据失败");
      }

   }
}
