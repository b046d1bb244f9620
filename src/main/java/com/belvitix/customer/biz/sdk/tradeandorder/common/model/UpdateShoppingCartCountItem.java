/*
 * One cart line's new quantity, keyed by stock-amount id as an int.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.model;

import java.io.Serializable;

public class UpdateShoppingCartCountItem implements Serializable {
    public int stock_amount_id;
    public int number;

    public UpdateShoppingCartCountItem(int stock_amount_id, int number) {
        this.stock_amount_id = stock_amount_id;
        this.number = number;
    }

    public UpdateShoppingCartCountItem(String stock_amount_id, int number) {
        // Integer.valueOf turns "42" into 42 but throws NumberFormatException for null or
        // non-numeric text such as "12a", so no object is built.
        this.stock_amount_id = Integer.valueOf(stock_amount_id);
        this.number = number;
    }
}
