/*
 * Callback that ShoppingStockTab calls with "new" or "hot" when the other tab is clicked.
 */
package com.belvitix.customer.biz.business.shopping.view;

public interface ShoppingStockTab$OnTabItemClick {
    void onItemClick(String type);
}
