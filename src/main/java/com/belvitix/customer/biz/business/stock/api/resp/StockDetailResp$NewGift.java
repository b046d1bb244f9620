package com.belvitix.customer.biz.business.stock.api.resp;

import java.io.Serializable;

/** The new-user gift line of the stock page: its text and the page a tap opens. */
public class StockDetailResp$NewGift implements Serializable {
    String name;
    String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
