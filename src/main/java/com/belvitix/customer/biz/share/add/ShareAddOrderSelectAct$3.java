/*
 * Returns the tapped order to the caller. The visibility of tvTopRight tells which adapter the
 * list shows: gone means the full order list, visible means search results. The chosen item is
 * serialized to JSON under the extra "select_order_modle", and the activity finishes.
 */
package com.belvitix.customer.biz.share.add;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvitix.customer.api.model.ShowOrderItem;
import com.belvitix.customer.util.ArrayUtils;
import com.google.gson.Gson;

class ShareAddOrderSelectAct$3 implements AdapterView.OnItemClickListener {
  final ShareAddOrderSelectAct activity;

  ShareAddOrderSelectAct$3(ShareAddOrderSelectAct act) {
    activity = act;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    ShowOrderItem tempModel = new ShowOrderItem();
    if (activity.tvTopRight.getVisibility() == View.GONE) {
      if (ArrayUtils.isNullOrEmpty(activity.ordersAdapter.orderItems)) {
        return;
      }
      // A position at or beyond the item count, e.g. position 3 with three items, is ignored.
      if (position >= activity.ordersAdapter.orderItems.size()) {
        return;
      }
      tempModel = (ShowOrderItem) activity.ordersAdapter.getItem(position);
    } else {
      if (ArrayUtils.isNullOrEmpty(activity.searchAdapter.orderItems)) {
        return;
      }
      if (position >= activity.searchAdapter.orderItems.size()) {
        return;
      }
      tempModel = (ShowOrderItem) activity.searchAdapter.getItem(position);
    }
    // Marking the pick stops onDestroy from posting the finish event.
    activity.selected = true;
    activity.setResult(Activity.RESULT_OK,
        new Intent().putExtra("select_order_modle",
            new Gson().toJson(tempModel)));
    activity.finish();
  }
}
