/*
 * Click handler for one image cell's delete icon; it keeps the adapter and the cell position for
 * the dialog listeners to use.
 */
package com.belvitix.customer.biz.social.publishshare.adapter;

import android.view.View;

import com.ixronex.baseui.BaseAct;

class GridImageAdapter$1 implements View.OnClickListener {
    final GridImageAdapter adapter;
    final int position;

    GridImageAdapter$1(GridImageAdapter  gridImageAdapter, int index) {
        adapter = gridImageAdapter;
        position = index;
    }

    @Override
    public void onClick(View view) {
        ((BaseAct) adapter.context).showDialog("确认删除该图片？", new GridImageAdapter$1$1(this), new GridImageAdapter$1$2(this));
    }
}
