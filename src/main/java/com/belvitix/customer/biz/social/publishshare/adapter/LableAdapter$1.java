/*
 * Row click listener for LableAdapter. It reads the id and name that getView stores as tags on
 * each row, then returns in each of the brand, category and location branches.
 */
package com.belvitix.customer.biz.social.publishshare.adapter;

import android.view.View;

import com.belvitix.customer.R;

class LableAdapter$1 implements View.OnClickListener {
    final LableAdapter owner;

    LableAdapter$1(LableAdapter adapter) {
        owner = adapter;
    }

    @Override
    public void onClick(View view) {
        String id;
        String name;
        id = (String)view.getTag(R.id.share_lable_item_id);
        name = (String)view.getTag(R.id.share_lable_name);
        if (owner.tabType == LableAdapter.TYPE_BRAND) {
            return;
        }
        if (owner.tabType == LableAdapter.TYPE_CATE) {
            return;
        }
        if (owner.tabType == LableAdapter.TYPE_LOCATION) {
            return;
        }
    }
}
