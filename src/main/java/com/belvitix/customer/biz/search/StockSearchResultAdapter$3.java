/*
 * Click handler for the right cell of a result row: it opens stock detail and then tracks the
 * click with keyword, stock id, position and transaction id, as the left-cell handler does.
 */
package com.belvitix.customer.biz.search;

import android.text.TextUtils;
import android.view.View;

import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.model.StockSearchModel;
import com.belvitix.users.analysis.CollectUserData;

import java.util.HashMap;

class StockSearchResultAdapter$3 implements android.view.View.OnClickListener {
   final int position;
   final StockSearchModel model;
   final StockSearchResultAdapter adapter;

   StockSearchResultAdapter$3(StockSearchResultAdapter adapter, StockSearchModel model, int position) {
      this.adapter = adapter;
      this.model = model;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      // Hotword sources open detail with 20, all other sources with 7.
      if(TextUtils.equals("hotword", this.adapter.sourceType)) {
         TS2Act.toStockDetail(this.adapter.getContext(), this.model.id, 20, this.adapter.keyword);
      } else {
         TS2Act.toStockDetail(this.adapter.getContext(), this.model.id, 7, this.adapter.keyword);
      }

      HashMap map = new HashMap();
      map.put("searchkey", this.adapter.keyword);
      map.put("stockid", this.model.id);
      // Right cells hold odd indexes: row 3 reports 3*2+1 = 7, that model's index in the adapter's
      // list.
      map.put("position", String.valueOf(this.position * 2 + 1));
      map.put("se_trans_id", StockSearchResultAct.seTransId);
      CollectUserData.trackWithUser(this.adapter.getContext(), "10017", "商品搜索结果", map);
   }
}
