/*
 * Group click listener for the logistics list. It returns true for every click, so
 * ExpandableListView skips its default handling and the groups that OrderLogisticsAct$2 expands
 * stay open.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.view.View;
import android.widget.ExpandableListView;

class OrderLogisticsAct$1
implements ExpandableListView.OnGroupClickListener {
    final OrderLogisticsAct activity;

    OrderLogisticsAct$1(OrderLogisticsAct orderLogisticsAct) {
        this.activity = orderLogisticsAct;
    }

    // Consume group clicks so the expanded groups cannot be collapsed
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
