/*
 * Click handler for the left cell's buyer area: it opens the buyer detail screen for the model's
 * buyer id and does nothing when that id is null or empty.
 */
package com.belvitix.customer.biz.search;

import android.text.TextUtils;
import android.view.View;

import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.model.StockSearchModel;

class StockSearchResultAdapter$2 implements android.view.View.OnClickListener {
   final StockSearchModel model;
   final StockSearchResultAdapter adapter;

   StockSearchResultAdapter$2(StockSearchResultAdapter adapter, StockSearchModel model) {
      this.adapter = adapter;
      this.model = model;
   }

   @Override
   public void onClick(View view) {
      if(!TextUtils.isEmpty(this.model.buyer_id)) {
         TS2Act.toBuyerDetail(this.adapter.getContext(), this.model.buyer_id);
      }

   }
}
