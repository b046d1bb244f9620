/*
 * Holds one stock-amount record of an order: its ids, SKU value, and amount, locked and sold
 * counts kept as strings.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.model;

import java.io.Serializable;

public class MyOrderStockAmountInfoModel implements Serializable {
    public String id;
    public String stock_id;
    public String sku_value;
    public String amount;
    public String valid;
    public String locked_amount;
    public String sold_amount;
    public String create_time;
}
