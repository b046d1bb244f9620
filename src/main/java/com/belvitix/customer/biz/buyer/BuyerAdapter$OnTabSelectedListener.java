/*
 * Callback the buyer adapter uses to report which RequestType tab was tapped in its header row.
 */
package com.belvitix.customer.biz.buyer;

public interface BuyerAdapter$OnTabSelectedListener {
    public abstract void onTabSelected(BuyerFragment.RequestType requesttype);
}
