/*
 * One item in the seckill block: ids, country, name, image, buyer name and head, and string price,
 * original price and discount, with an int total.
 */
package com.belvitix.customer.api.resp;

public class RespHome$SeckKillStock {
    public String activityId;
    public String country;
    public String priceOut;
    public String name;
    public String img;
    public String stockId;
    public String originPrice;
    public String discount;
    public String buyerName;
    public String buyerHead;
    public int total;
}
