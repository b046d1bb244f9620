/*
 * Click handler that opens the URL string stored as the clicked view's tag, using TS2Act.toUri
 * with the adapter's context.
 */
package com.belvitix.customer.biz.buyer;

import android.view.View;

import com.belvitix.customer.TS2Act;

class BuyerAdapter$2 implements View.OnClickListener {

    final BuyerAdapter adapter;

    BuyerAdapter$2(BuyerAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {
        String url = (String)view.getTag();
        TS2Act.toUri(adapter.context, url);
    }
}
