package com.belvitix.customer.biz.business.stock.api.resp;

import java.io.Serializable;

/** The picture banner of the stock page and the page a tap opens. */
public class StockDetailResp$StockBanner implements Serializable {
    String image_path;
    public String url;

    public String getImage_path() {
        return image_path;
    }
}
