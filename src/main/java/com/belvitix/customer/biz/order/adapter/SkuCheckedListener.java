/*
 * Records a cart item's check state and recomputes its group's flag, which is true only when every
 * open item in the group is selected; closed items are ignored. There is no double-tap guard here,
 * so it relies on getChildView detaching it before calling setChecked, which keeps row binding
 * from re-entering it.
 */
package com.belvitix.customer.biz.order.adapter;

import android.widget.CompoundButton;

import com.belvitix.customer.R;



import java.util.ArrayList;

class SkuCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final ShoppingAdapter adapter;

    SkuCheckedListener(ShoppingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int groupPosition = (Integer) buttonView.getTag(R.id.tag_group_position);
        int childPosition = (Integer) buttonView.getTag(R.id.tag_child_position);
        boolean cartChecked = true;
        ShopcardData$CartInfo cartInfo = adapter.groups.get(groupPosition).getKey();
        ArrayList<ShopcardData$SkuInfo> list = adapter.groups.get(groupPosition).getValue();
        list.get(childPosition).selected = isChecked;
        for (ShopcardData$SkuInfo skuInfo : list) {
            if (!skuInfo.selected && !skuInfo.orderModel.isIsClose()) {
                cartChecked = false;
                break;
            }
        }
        // Each change is followed by both a list rebind and a selection update.
        cartInfo.selected = cartChecked;
        adapter.notifyDataSetChanged();
        adapter.notifySelectedInfoChanged();
    }
}
