/*
 * Integer view-type codes: 0 for an item row and 1 for a loading row.
 */
package com.belvitix.customer.biz.business.buyer.act;

public interface BuyerStockSearchResultAct$ViewType {
    int TYPE_ITEM = 0;
    int TYPE_LOADING = 1;
}
