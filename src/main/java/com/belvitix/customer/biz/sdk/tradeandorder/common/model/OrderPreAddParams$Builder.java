/*
 * Holds the OrderPreAddParams passed to its constructor in a final field, so the wrapped instance
 * cannot be replaced later.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.model;

public class OrderPreAddParams$Builder {
    final OrderPreAddParams orderPreAddParams;

    public OrderPreAddParams$Builder(OrderPreAddParams orderPreAddParams) {
        this.orderPreAddParams = orderPreAddParams;
    }

    public void addStockParam() {

    }


}
