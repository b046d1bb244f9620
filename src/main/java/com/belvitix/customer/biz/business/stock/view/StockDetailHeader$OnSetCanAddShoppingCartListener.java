/*
 * Receives the activity's has_start flag when a countdown ends or is found already expired.
 */
package com.belvitix.customer.biz.business.stock.view;

public interface StockDetailHeader$OnSetCanAddShoppingCartListener {

    void onCanAddShoppingCartChanged(boolean canAdd);
}
