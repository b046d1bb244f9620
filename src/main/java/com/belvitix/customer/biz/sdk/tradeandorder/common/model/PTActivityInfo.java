/*
 * Holds activity details for an order: a message, an integer activity type, a price string and a
 * total count.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.model;

public class PTActivityInfo {

    public String pt_msg;
    public int activity_type;
    public String priceout;
    public int total;
}
