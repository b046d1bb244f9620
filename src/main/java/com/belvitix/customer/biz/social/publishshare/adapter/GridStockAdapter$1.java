/*
 * Click handler for a product cell's delete icon; it keeps the adapter and the cell position and
 * asks the hosting BaseAct to show a confirm dialog that acts on them.
 */
package com.belvitix.customer.biz.social.publishshare.adapter;

import android.view.View;

import com.ixronex.baseui.BaseAct;

class GridStockAdapter$1 implements View.OnClickListener {
    final GridStockAdapter adapter;
    final int position;

    GridStockAdapter$1(GridStockAdapter  gridStockAdapter, int index) {
        adapter = gridStockAdapter;
        position = index;
    }

    @Override
    public void onClick(View view) {
        ((BaseAct) adapter.context).showDialog("确认删除该商品？", new GridStockAdapter$1$1(this), new GridStockAdapter$1$2(this));
    }
}
