/*
 * String values for the sort field and sort order that the activity writes into the search policy.
 */
package com.belvitix.customer.biz.search;

public interface StockSearchResultAct$Status{
    String SORT_RELATIVE = "relative";
    String SORT_PRICE = "price";
    String SORT_SOLD = "sold";
    String SORT_TIME = "time";

    String ORDER_DESC = "desc";
    String ORDER_ASC = "asc";
}
