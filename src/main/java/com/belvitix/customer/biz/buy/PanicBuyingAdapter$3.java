/*
 * Click handler for a panic-buying row's buyer area. It opens the buyer detail screen for the
 * entry's buyerId and logs a buyer-click event under its own code. That event carries the buyer id
 * as well as the stock id, position and model hour that the item handlers send.
 */
package com.belvitix.customer.biz.buy;

import android.view.View;

import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.model.ModelSeckilling;
import com.belvitix.users.analysis.CollectUserData;

import java.util.HashMap;

class PanicBuyingAdapter$3 implements View.OnClickListener {

    final PanicBuyingAdapter adapter;
    final ModelSeckilling seckilling;
    final int position;

    PanicBuyingAdapter$3(PanicBuyingAdapter adapter, ModelSeckilling seckilling, int position) {
        this.adapter = adapter;
        this.seckilling = seckilling;
        this.position = position;
    }

    public void onClick(View v) {

        TS2Act.toBuyerDetail(adapter.context, seckilling.buyerId);

        HashMap<String,String> map=new HashMap();
        map.put("stockid",seckilling.stockId);
        map.put("position",position+"");
        // The buyer id is sent along with the stock id, so the event ties the buyer to the product
        // row that was tapped.
        map.put("buyerid",seckilling.buyerId);
        map.put("activityTime",adapter.model.hour+"");
        CollectUserData.collect(adapter.context,"510025","买手点击",map);
    }
}
