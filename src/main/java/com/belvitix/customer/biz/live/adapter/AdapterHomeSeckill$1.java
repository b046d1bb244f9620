/*
 * Handles a tap on one flash-sale product page. Unless Utils.isDoubleClick reports a repeated tap,
 * it logs the click to TCAgent and CollectUserData, then opens the stock detail screen for the
 * product's stockId.
 */
package com.belvitix.customer.biz.live.adapter;

import android.view.View;

import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.model.ModelSeckilling;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.Utils;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;

class AdapterHomeSeckill$1 implements View.OnClickListener {
  final AdapterHomeSeckill adapter;
  
  final ModelSeckilling modelSeckilling;
  
  AdapterHomeSeckill$1(AdapterHomeSeckill adapter, ModelSeckilling modelSeckilling) {
    this.adapter = adapter;
    this.modelSeckilling = modelSeckilling;
  }
  
  @Override
  public void onClick(View view) {
    if (!Utils.isDoubleClick()) {
      Map<String, String> hashMap = new HashMap<>();
      hashMap.put("id", this.modelSeckilling.stockId);
      TCAgent.onEvent(this.adapter.mContext, "单个商品点击", "整点抢购", hashMap);
      // The map is reused, so CollectUserData receives both the "id" key added for TCAgent and
      // this "stockid" key, with the same value.
      hashMap.put("stockid", this.modelSeckilling.stockId);
      CollectUserData.collect(this.adapter.mContext, "10003", "首页整点抢购点击", hashMap);
      TS2Act.toStockDetail(this.adapter.mContext, this.modelSeckilling.stockId, 24, "");
    } 
  }
}
