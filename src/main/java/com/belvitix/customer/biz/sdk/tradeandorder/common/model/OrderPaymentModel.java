/*
 * Holds payment details for an order as strings: ids, trade number, price and count.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.model;

import java.io.Serializable;

public class OrderPaymentModel implements Serializable {
    public String payment_id;
    public String prepay;
    public String trade_no;
    public String price;
    public String num;

}
