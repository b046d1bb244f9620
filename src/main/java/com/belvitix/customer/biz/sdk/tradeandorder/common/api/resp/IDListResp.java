/*
 * Reply of the ID card list request: one page of entries and its paging data.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp;

import com.belvitix.customer.biz.sdk.tradeandorder.common.model.IDCardItem;
import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

public class IDListResp extends BaseResp {

    public Rst rst;

    public static class Rst implements Serializable {
        /**
         * Public and mutable because IDListDL appends later pages to this list and replaces
         * pageInfo directly.
         */
        public ArrayList<IDCardItem> list;
        public PageInfo pageInfo;
    }

}
