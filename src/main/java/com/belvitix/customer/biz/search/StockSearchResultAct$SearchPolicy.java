/*
 * Mutable sort and category state that the activity changes and the adapter reads.
 */
package com.belvitix.customer.biz.search;

public class StockSearchResultAct$SearchPolicy{
    public String sortField = "relative";
    public String sortOrder = "desc";
    public String categoryId;
}
