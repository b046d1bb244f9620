/*
 * Click handler for a panic-buying row's item layout. It opens the stock detail screen for the
 * row's stock id, then logs a click event with the stock id, the row position and the hour of the
 * adapter's current model.
 */
package com.belvitix.customer.biz.buy;

import android.view.View;

import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.model.ModelSeckilling;
import com.belvitix.users.analysis.CollectUserData;

import java.util.HashMap;

class PanicBuyingAdapter$1 implements View.OnClickListener {

    final PanicBuyingAdapter adapter;
    final ModelSeckilling seckilling;
    final int position;

    PanicBuyingAdapter$1(PanicBuyingAdapter adapter, ModelSeckilling seckilling, int position) {
        this.adapter = adapter;
        this.seckilling = seckilling;
        this.position = position;
    }

    public void onClick(View v) {

        TS2Act.toStockDetail(adapter.context, seckilling.stockId, 24, null);

        HashMap<String,String> map=new HashMap();
        map.put("stockid",seckilling.stockId);
        // The collected map holds only strings, so the int position is joined with "" to make one.
        map.put("position",position+"");
        // adapter.model is read when the tap happens, so the hour logged belongs to the model
        // current at that moment, not to the model the row was bound from.
        map.put("activityTime",adapter.model.hour+"");
        CollectUserData.collect(adapter.context,"510024","抢购商品点击",map);
    }
}
