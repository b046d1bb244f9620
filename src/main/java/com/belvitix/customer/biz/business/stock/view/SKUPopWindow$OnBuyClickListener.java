/*
 * Receives the origin, chosen quantity and selected SKU id when SKUPopWindow's buy or cart button
 * is tapped.
 */
package com.belvitix.customer.biz.business.stock.view;

public abstract interface SKUPopWindow$OnBuyClickListener {
    public abstract void onBuyClick(SKUPopWindow$From from, int num, String skuId);
}
