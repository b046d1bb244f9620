/*
 * Callback from SKUMetaView's click listener with the option group name and the tapped value.
 */
package com.belvitix.customer.biz.business.stock.view;

public abstract interface SKUMetaView$OnSKUChangeListener {
    public abstract void onSkuChanged(String meta, String value);
}
