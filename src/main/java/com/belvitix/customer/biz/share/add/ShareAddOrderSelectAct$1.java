/*
 * Handles the search key on the order search box: an empty box gets a toast, otherwise the trimmed
 * text goes to searchOrders, which switches the list to search results.
 */
package com.belvitix.customer.biz.share.add;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.belvitix.customer.util.Utils;

class ShareAddOrderSelectAct$1 implements TextView.OnEditorActionListener {
  final ShareAddOrderSelectAct activity;

  ShareAddOrderSelectAct$1(ShareAddOrderSelectAct act) {
    activity = act;
  }

  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    switch(actionId) {
      case EditorInfo.IME_ACTION_SEARCH:
        if (TextUtils.isEmpty(activity.etSearch.getText())) {
          Utils.showToast(activity, "请输入关键字");
        } else {
          // Whitespace-only text passes the emptiness check but trims to "", so searchOrders
          // restores the full order list instead.
          String limit = activity.etSearch.getText().toString().trim();
          activity.searchOrders(limit);
        }
        break;
    }
    // Returns true for every action, so each editor action counts as consumed.
    return true;
  }
}
