package com.jalvatro.bizcommon.commonapi.search.resp;

import java.io.Serializable;

public class StockSearchResp$BuyerCountry implements Serializable {
    public String country_id;
    public String country_name;
    /**
     * Set by the filter panel while the user picks.
     */
    public boolean checked;
}
