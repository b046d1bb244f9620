/*
 * Click handler for the left cell of a result row: it opens the stock detail screen, then records
 * a tracked search-result click with keyword, stock id, list position and the current transaction
 * id.
 */
package com.belvitix.customer.biz.search;

import android.text.TextUtils;
import android.view.View;

import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.model.StockSearchModel;
import com.belvitix.users.analysis.CollectUserData;

import java.util.HashMap;

class StockSearchResultAdapter$1 implements android.view.View.OnClickListener {
   final int position;
   final StockSearchModel model;
   final StockSearchResultAdapter adapter;

   StockSearchResultAdapter$1(StockSearchResultAdapter adapter, StockSearchModel aModel, int aPosition) {
      this.adapter = adapter;
      this.model = aModel;
      this.position = aPosition;
   }

   @Override
   public void onClick(View view) {
      // Hotword searches pass 20 to the detail screen; every other source type passes 7.
      if(TextUtils.equals("hotword", this.adapter.sourceType)) {
         TS2Act.toStockDetail(this.adapter.getContext(), this.model.id, 20, this.adapter.keyword);
      } else {
         TS2Act.toStockDetail(this.adapter.getContext(), this.model.id, 7, this.adapter.keyword);
      }

      HashMap map = new HashMap();
      map.put("searchkey", this.adapter.keyword);
      map.put("stockid", this.model.id);
      // Left cells hold even indexes in the adapter's list, e.g. row 3 reports 3*2 = 6.
      map.put("position", String.valueOf(this.position * 2));
      map.put("se_trans_id", StockSearchResultAct.seTransId);
      CollectUserData.trackWithUser(this.adapter.getContext(), "10017", "商品搜索结果", map);
   }
}
