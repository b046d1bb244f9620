package com.jalvatro.bizcommon.commonapi.search.resp;

import java.io.Serializable;

public class StockSearchResp$DiscountTag implements Serializable {
    public String discount_id;
    public String discount_cname;
    /**
     * Set by the filter panel while the user picks.
     */
    public boolean checked;
}
