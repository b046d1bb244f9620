/*
 * Click handler for a panic-buying row's image. It behaves exactly like the item-layout handler:
 * it opens the stock detail for the row's stock id and logs the same event code with stock id,
 * position and model hour. Only the view it is attached to differs.
 */
package com.belvitix.customer.biz.buy;

import android.view.View;

import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.model.ModelSeckilling;
import com.belvitix.users.analysis.CollectUserData;

import java.util.HashMap;

class PanicBuyingAdapter$2 implements View.OnClickListener {

    final PanicBuyingAdapter adapter;
    final ModelSeckilling seckilling;
    final int position;

    PanicBuyingAdapter$2(PanicBuyingAdapter adapter, ModelSeckilling seckilling, int position) {
        this.adapter = adapter;
        this.seckilling = seckilling;
        this.position = position;
    }

    public void onClick(View v) {

        TS2Act.toStockDetail(adapter.context, seckilling.stockId, 24, null);

        HashMap<String,String> map=new HashMap();
        map.put("stockid",seckilling.stockId);
        map.put("position",position+"");
        // The hour comes from adapter.model at click time; if setModel swaps models after binding,
        // the new model's hour is logged.
        map.put("activityTime",adapter.model.hour+"");
        CollectUserData.collect(adapter.context,"510024","抢购商品点击",map);
    }
}
