package com.jalvatro.bizcommon.commonapi.search.resp;

import java.io.Serializable;

public class StockSearchResp$HotTag implements Serializable {
    public String tag_id;
    public String tag_name;
    /**
     * Set by the filter panel while the user picks.
     */
    public boolean checked;
}
