/*
 * Response body for a paged stock list: the BaseResp subclass carries an Rst payload that holds
 * page info and the list of stock search models.
 */
package com.belvitix.customer.biz.business.shopping.api.resp;

import com.ixronex.net.volley.response.BaseResp;
import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.jalvatro.bizcommon.commonapi.modle.StockSearchModel;

import java.io.Serializable;
import java.util.ArrayList;

public class RespHomeTopiclist extends BaseResp {

    public Rst rst;

    public static class Rst implements Serializable {

        public PageInfo pageInfo;
        public ArrayList<StockSearchModel> stockList;

    }

}
