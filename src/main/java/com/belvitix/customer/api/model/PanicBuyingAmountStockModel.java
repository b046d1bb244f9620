/*
 * Pairs a stock id with a total count, the same two fields as ModelStockNumber but not
 * Serializable.
 */
package com.belvitix.customer.api.model;

public class PanicBuyingAmountStockModel {
    public int total;
    public String stockId;
}
