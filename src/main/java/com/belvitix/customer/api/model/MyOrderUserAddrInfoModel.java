/*
 * Holds the shipping address nested in an order, with every part, phone and cellphone included,
 * kept as a string.
 */
package com.belvitix.customer.api.model;

import java.io.Serializable;

public class MyOrderUserAddrInfoModel  implements Serializable {

	
    public String name;
    public String email;
    public String phone;


    public String addr;

    public String city;
    public String country;
    public String  province;
    public String postcode;
    public String cellphone;
    
}
