/*
 * Wraps a response made of buyer info, one LiveItem, page info and a list of LiveDetailItem
 * entries. Each getter returns its field directly, and stateDetail is exposed as getFlows.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.BuyerInfoModel;
import com.belvitix.customer.api.model.LiveDetailItem;
import com.belvitix.customer.biz.business.buyer.api.model.LiveItem;
import com.belvitix.customer.api.model.PageInfo;

import java.util.ArrayList;

public class LiveDetalResp extends BaseResp{
    private Rst rst;

    public class Rst{
        BuyerInfoModel buyerInfo;
        LiveItem liveInfo;
        PageInfo pageInfo;
        ArrayList<LiveDetailItem> stateDetail;

        public BuyerInfoModel getBurerInfo() {
            return buyerInfo;
        }

        public LiveItem getLiveInfo() {
            return liveInfo;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        /**
         * The only setter in this class; it replaces the stored page info, and getPageInfo then
         * returns the new object.
         */
        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }

        public ArrayList<LiveDetailItem> getFlows() {
            return stateDetail;
        }
    }

    public Rst getRst() {
        return rst;
    }
}
