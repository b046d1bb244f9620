/*
 * Holds the recipient address attached to an order, with name, phone, cellphone and email as plain
 * strings.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.model;

import java.io.Serializable;

public class MyOrderUserAddrInfoModel implements Serializable {
    public String country;
    public String province;
    public String city;
    public String addr;
    public String postcode;
    public String name;
    public String phone;
    public String cellphone;
    public String email;
}
