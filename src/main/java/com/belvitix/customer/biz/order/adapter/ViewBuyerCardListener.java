/*
 * Opens a buyer's detail page when the header avatar is tapped, finding the buyer through the
 * group position that getGroupView stores as the avatar's tag. It then records an analytics event
 * with the buyer id.
 */
package com.belvitix.customer.biz.order.adapter;

import android.view.View;

import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.model.BuyerInfoModel;

import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.Utils;

import java.util.HashMap;
import java.util.Map;

class ViewBuyerCardListener implements View.OnClickListener {

    final ShoppingAdapter adapter;

    ViewBuyerCardListener(ShoppingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // A rapid second tap returns before any navigation or tracking.
        if (Utils.isDoubleClick()) return;
        int groupPosition = (Integer) v.getTag();
        ShopcardData$CartInfo cartInfo = adapter.groups.get(groupPosition).getKey();
        BuyerInfoModel model = cartInfo.buyerInfo;
        // The page is opened with the id field, while the event uses getId().
        TS2Act.toBuyerDetail(adapter.context, model.id);
        Map<String, String> data = new HashMap<String, String>();
        data.put("buyerid", model.getId());
        CollectUserData.trackWithUser(adapter.context, "10067", "买手名片", data);
    }
}
