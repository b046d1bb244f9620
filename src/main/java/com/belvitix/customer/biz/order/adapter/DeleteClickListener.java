/*
 * Deletes one cart item after the user confirms. It sends the delete request, removes the item
 * from its buyer group, then either fixes the group's select flag or drops the emptied group, and
 * finally notifies the adapter's listeners. The item is found from the group and child positions
 * that getChildView tags onto the delete button.
 */
package com.belvitix.customer.biz.order.adapter;

import android.content.DialogInterface;
import android.view.View;

import com.belvitix.customer.R;

import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class DeleteClickListener implements View.OnClickListener {

    final ShoppingAdapter adapter;

    DeleteClickListener(ShoppingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (Utils.isDoubleClick()) return;
        final int groupPosition = (Integer) v.getTag(R.id.tag_group_position);
        final int childPosition = (Integer) v.getTag(R.id.tag_child_position);
        final ArrayList<ShopcardData$SkuInfo> list = adapter.groups.get(groupPosition).getValue();
        final ShopcardData$SkuInfo skuInfo = list.get(childPosition);
        Utils.showConfirmDialog(adapter.context, "确认删除？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The item leaves the local list straight after this call, without waiting on
                // anything it returns.
                TSAppUtil.app.getApi().tradeCart_del(adapter.context.getClass(), skuInfo.orderModel.id, null);
                list.remove(skuInfo);
                if (list.size() != 0) {
                    // The group stays selected only if it has at least one open item and every
                    // open item is selected; e.g. one open selected item plus one closed item
                    // gives true, while only closed items gives false.
                    boolean cartSelected = true;
                    boolean hasOpen = false;
                    for (ShopcardData$SkuInfo entry : list) {
                        if (!entry.orderModel.isIsClose()) {
                            hasOpen = true;
                        }
                        if (!entry.orderModel.isIsClose() && !entry.selected) {
                            cartSelected = false;
                            break;
                        }
                    }
                    adapter.groups.get(groupPosition).getKey().selected = cartSelected && hasOpen;
                } else {
                    adapter.groups.remove(groupPosition);
                }
                // The selection listener is told only when the removed item was selected.
                if (skuInfo.selected) {
                    adapter.notifySelectedInfoChanged();
                }
                adapter.notifyDataSetChanged();
                if (adapter.groups.size() == 0 && adapter.cartItemDeleteListener != null) {
                    adapter.cartItemDeleteListener.onCartItemDeleted();
                }
            }
        }, null);
        // Tracking runs on every tap, even when the dialog is cancelled.
        Map<String, String> data = new HashMap<String, String>();
        data.put("stockid", skuInfo.orderModel.stock_id);
        CollectUserData.trackWithUser(adapter.context, "10066", "删除", data);
    }
}
