/*
 * Banner click listener for the search result screen: it opens a tapped banner's link through
 * TS2Act and ignores items whose url is null or empty.
 */
package com.belvitix.customer.biz.search;

import android.text.TextUtils;

import com.belvitix.customer.TS2Act;
import com.ixronex.view.AutoScrollViewBanner$OnItemClickListener;

class StockSearchResultAct$1 implements AutoScrollViewBanner$OnItemClickListener {
   final StockSearchResultAct activity;
   
   StockSearchResultAct$1(StockSearchResultAct act) {
      this.activity = act;
   }

   @Override
   public void onItemClick(int position, String url) {
      if(!TextUtils.isEmpty(url)) {
         TS2Act.toUri(this.activity.context, url);
      }

   }
}
