/*
 * Click listener that reads the buyer id stored as the tapped view's tag and passes it, with the
 * adapter's context, to TS2Act.toUriLocal.
 */
package com.belvitix.customer.biz.business.search.adapter;

import android.view.View;

import com.jalvatro.bizcommon.jump.TS2Act;

class BuyerSearchResultAdapter$1 implements View.OnClickListener {

    final BuyerSearchResultAdapter adapter;

    BuyerSearchResultAdapter$1(BuyerSearchResultAdapter buyerSearchResultAdapter) {
        this.adapter = buyerSearchResultAdapter;
    }

    @Override
    public void onClick(View v) {
        String id = (String) v.getTag();
        TS2Act.toUriLocal(this.adapter.context, id);
    }
}
