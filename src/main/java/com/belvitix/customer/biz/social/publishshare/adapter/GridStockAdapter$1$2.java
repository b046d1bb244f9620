/*
 * Cancel action of the product delete dialog; its onClick leaves the product list and the grid
 * unchanged.
 */
package com.belvitix.customer.biz.social.publishshare.adapter;

import android.content.DialogInterface;

class GridStockAdapter$1$2 implements DialogInterface.OnClickListener {
    final GridStockAdapter$1 parent;

    GridStockAdapter$1$2(GridStockAdapter$1 listener) {
        parent = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
