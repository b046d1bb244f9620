/*
 * Toggles a whole buyer group from its header icon, setting every open item to the opposite of the
 * group's current flag and skipping closed ones.
 */
package com.belvitix.customer.biz.order.adapter;

import android.view.View;



import com.belvitix.customer.util.Utils;

class SelectGroupListener implements View.OnClickListener {

    final ShoppingAdapter adapter;

    SelectGroupListener(ShoppingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (Utils.isDoubleClick()) return;
        int groupPosition = (Integer) v.getTag();
        ShopcardData$CartInfo cartInfo = adapter.groups.get(groupPosition).getKey();
        int totalValid = 0;
        for (ShopcardData$SkuInfo skuInfo : adapter.groups.get(groupPosition).getValue()) {

            if (skuInfo.orderModel.isIsClose()) {
                continue;
            }
            skuInfo.selected = !cartInfo.selected;
            totalValid++;
        }
        // With no open items the group is forced unselected instead of toggled; e.g. two open
        // items in an unselected group both become selected, and the group turns selected.
        if (totalValid == 0) {
            v.setEnabled(false);
            cartInfo.selected = false;
        } else {
            v.setEnabled(true);
            cartInfo.selected = !cartInfo.selected;
        }
        adapter.notifyDataSetChanged();
        adapter.notifySelectedInfoChanged();
    }
}
