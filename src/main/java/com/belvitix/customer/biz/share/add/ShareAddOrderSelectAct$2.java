/*
 * Leaves the search: hides the keyboard, empties the box and calls searchOrders with an empty
 * keyword, which hides this button and restores the full order list.
 */
package com.belvitix.customer.biz.share.add;

import android.view.View;

import com.belvitix.customer.util.Utils;

class ShareAddOrderSelectAct$2 implements View.OnClickListener {
  final ShareAddOrderSelectAct activity;

  ShareAddOrderSelectAct$2(ShareAddOrderSelectAct act) {
    activity = act;
  }

  public void onClick(View v) {
    Utils.hideKeyboard(activity, activity.etSearch);
    activity.etSearch.setText("");
    activity.searchOrders("");
  }
}
