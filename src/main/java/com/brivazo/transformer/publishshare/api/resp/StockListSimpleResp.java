/*
 * Response for one stock search page. The data loader appends later pages' stockList to the first
 * page's list and overwrites its pageInfo.
 */
package com.brivazo.transformer.publishshare.api.resp;

import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.jalvatro.bizcommon.commonapi.modle.StockModelSimple;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

public class StockListSimpleResp extends BaseResp {
    public Rst getRst() {
        return rst;
    }

    public void setRst(Rst rst) {
        this.rst = rst;
    }

    public Rst rst;

    public class Rst implements Serializable {
        public ArrayList<StockModelSimple> stockList;
        public PageInfo pageInfo;
    }
}
