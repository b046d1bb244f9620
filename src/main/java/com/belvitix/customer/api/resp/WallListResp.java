/*
 * Wall list response: rst holds StockModel entries returned by getWalls and a FlowInfo that,
 * unlike the list, also has a setter.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.FlowInfo;
import com.belvitix.customer.api.model.StockModel;

import java.util.ArrayList;

public class WallListResp extends BaseResp {

    Rst rst;

    public Rst getRst() {
        return rst;
    }

    public static class Rst {
        ArrayList<StockModel> stockList;
        FlowInfo flowInfo;

        /**
         * Named getWalls but returns the stockList field as is, possibly null.
         */
        public ArrayList<StockModel> getWalls() {
            return stockList;
        }

        public FlowInfo getFlowInfo() {
            return flowInfo;
        }

        public void setFlowInfo(FlowInfo flowInfo) {
            this.flowInfo = flowInfo;
        }
    }

}
