/*
 * Holds the stock-amount record nested in MyOrderModel, keyed by stock_id and sku_value, with
 * amount, sold and locked counts kept as strings.
 */
package com.belvitix.customer.api.model;

import java.io.Serializable;

public class MyOrderStockAmountInfoModel implements Serializable{
	
	    public String id;
	    public String stock_id;
	    public String create_time;
	    public String sku_value;
	    public String amount;
	    public String valid;
	    public String sold_amount;
	    public String locked_amount;
}
