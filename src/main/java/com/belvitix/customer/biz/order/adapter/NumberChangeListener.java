/*
 * Stores a new quantity from an item's number picker into its order model, which it finds through
 * the group and child positions tagged on the picker. It then records an analytics event with the
 * stock id.
 */
package com.belvitix.customer.biz.order.adapter;

import android.view.View;

import com.belvitix.customer.R;

import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.MGNumPicker;
import com.belvitix.customer.view.MGNumPicker.OnPickerNumberChangeListener;

import java.util.HashMap;
import java.util.Map;

class NumberChangeListener implements OnPickerNumberChangeListener {

    final ShoppingAdapter adapter;

    NumberChangeListener(ShoppingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNumberChanged(View picker, boolean plus, int number) {
        // A rapid repeat tap is undone and not saved; e.g. a plus step to 4 is set back to 3.
        if (Utils.isDoubleClick()) {
            // The picker has already stepped by one, so it is put back to the model's quantity.
            ((MGNumPicker) picker).setValue(plus ? number - 1 : number + 1);
            return;
        }
        int groupPosition = (Integer) picker.getTag(R.id.tag_group_position);
        int childPosition = (Integer) picker.getTag(R.id.tag_child_position);
        ShopcardData$SkuInfo skuInfo = adapter.groups.get(groupPosition).getValue().get(childPosition);
        // The quantity is kept as a string, so 4 becomes "4"; getChildView parses it back when the
        // row is bound.
        skuInfo.orderModel.number = number + "";
        if (skuInfo.selected) {
            adapter.notifySelectedInfoChanged();
        }
        Map<String, String> data = new HashMap<String, String>();
        data.put("stockid", skuInfo.orderModel.stock_id);
        CollectUserData.trackWithUser(adapter.context, "10071", "+-按钮", data);
    }
}
