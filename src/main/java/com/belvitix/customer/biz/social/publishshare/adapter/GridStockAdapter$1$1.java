/*
 * Confirm action of the product delete dialog: it removes the product at the captured position and
 * redraws the grid.
 */
package com.belvitix.customer.biz.social.publishshare.adapter;

import android.content.DialogInterface;
import android.content.Intent;

import com.taltedex.amutil.manager.TSEvent;

class GridStockAdapter$1$1 implements DialogInterface.OnClickListener {
    final GridStockAdapter$1 parent;

    GridStockAdapter$1$1(GridStockAdapter$1 listener) {
        parent = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.adapter.stockList.remove(parent.position);
        parent.adapter.notifyDataSetChanged();
        // With the add tile hidden, removing the last product leaves an empty grid, so a
        // shareadd_stock_select_empty intent is posted on the event bus.
        if (!parent.adapter.showAddTile && parent.adapter.stockList.size() == 0) {
            Intent intent = new Intent("shareadd_stock_select_empty");
            TSEvent.getBus().post(intent);
        }
    }
}
