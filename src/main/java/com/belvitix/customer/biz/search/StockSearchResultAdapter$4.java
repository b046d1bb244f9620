/*
 * Click handler for the right cell's buyer area, opening buyer detail for that model's buyer id
 * and ignoring a null or empty id.
 */
package com.belvitix.customer.biz.search;

import android.text.TextUtils;
import android.view.View;

import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.model.StockSearchModel;

class StockSearchResultAdapter$4 implements android.view.View.OnClickListener {
   final StockSearchModel mode2;
   final StockSearchResultAdapter adapter;

   StockSearchResultAdapter$4(StockSearchResultAdapter adapter, StockSearchModel model) {
      this.adapter = adapter;
      this.mode2 = model;
   }

   @Override
   public void onClick(View view) {
      if(!TextUtils.isEmpty(this.mode2.buyer_id)) {
         TS2Act.toBuyerDetail(this.adapter.getContext(), this.mode2.buyer_id);
      }

   }
}
