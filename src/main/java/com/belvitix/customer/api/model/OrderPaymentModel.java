/*
 * Holds the payment details of an order, all as strings.
 */
package com.belvitix.customer.api.model;

public class OrderPaymentModel {

	public String payment_id;
	public String price;
	public String num;
	public String prepay;
	public String trade_no;

}
