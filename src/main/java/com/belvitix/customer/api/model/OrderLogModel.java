/*
 * Holds one order log entry: who acted, on which order, when and what was logged.
 */
package com.belvitix.customer.api.model;

public class OrderLogModel {

	public String id;
	public String order_id;
	public String log;
	public String operator_id;
	public String operator;
	public String create_time;
	public String op_type;
	public String user_id;
}
