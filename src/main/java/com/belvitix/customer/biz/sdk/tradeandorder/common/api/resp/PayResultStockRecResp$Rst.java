/*
 * Recommended stocks for the payment result page: a list of StockModel entries and a PageInfo that
 * goes with that list. Both are public fields with no getters.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.jalvatro.bizcommon.commonapi.modle.StockModel;

import java.io.Serializable;
import java.util.ArrayList;

public class PayResultStockRecResp$Rst implements Serializable {

    final PayResultStockRecResp parent;

    public ArrayList<StockModel> recommendStockList;
    /**
     * Sits beside the list as a separate field; nothing in this class keeps the two in step.
     */
    public PageInfo pageInfo;

    public PayResultStockRecResp$Rst(PayResultStockRecResp parent) {
        this.parent = parent;
        try {
            // referencing BreakPreverified keeps the class patchable by hotpatch
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

}
