/*
 * Records one logged operation on an order: who acted, the operation type, the log text and when.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.model;

import java.io.Serializable;

public class OrderLogModel implements Serializable {
    public String id;
    public String user_id;
    public String order_id;
    public String operator_id;
    public String operator;
    public String op_type;
    public String log;
    public String create_time;
}
