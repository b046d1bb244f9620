package com.jalvatro.bizcommon.commonapi.search.resp;

import java.io.Serializable;

/**
 * A preset price range; price_up -1 means no upper bound.
 */
public class StockSearchResp$PriceIntval implements Serializable {
    public int price_down;
    public int price_up;
    /**
     * Set by the filter panel while the user picks.
     */
    public boolean checked;
}
