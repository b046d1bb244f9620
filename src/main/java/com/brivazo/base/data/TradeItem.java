/*
 * Serializable item summary whose constructor sets all five strings, price included, to "", so a
 * new instance holds no null fields.
 */
package com.brivazo.base.data;

import java.io.Serializable;

public class TradeItem implements Serializable {
    public String tradeItemId;
    public String image;
    public String price;
    public String title;
    public String link;

    public TradeItem(){
        tradeItemId="";
        image="";
        price="";
        title="";
        link="";
    }
}
