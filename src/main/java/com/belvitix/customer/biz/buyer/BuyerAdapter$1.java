/*
 * Shared click handler for both tab buttons. It reads the RequestType stored in the clicked
 * button's tag and hands it to the adapter's tab listener, if one is set.
 */
package com.belvitix.customer.biz.buyer;

import android.view.View;

class BuyerAdapter$1 implements View.OnClickListener {

    final BuyerAdapter adapter;

    BuyerAdapter$1(BuyerAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {
        BuyerFragment.RequestType type = (BuyerFragment.RequestType)view.getTag();
        if(adapter.tabListener != null) {
            adapter.tabListener.onTabSelected(type);
        }
    }
}
