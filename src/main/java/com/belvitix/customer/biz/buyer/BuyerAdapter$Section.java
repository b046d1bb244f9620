/*
 * Caches the two tab buttons of the buyer list's header row, so getView can rebind them from the
 * view tag.
 */
package com.belvitix.customer.biz.buyer;

import android.widget.Button;

public class BuyerAdapter$Section {
        Button recommendButton;
        Button followButton;

    final BuyerAdapter adapter;

    public BuyerAdapter$Section(final BuyerAdapter buyer) {
        adapter = buyer;
    }
}
