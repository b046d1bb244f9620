package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.BuyerInfoModel;
import com.belvitix.customer.api.model.BuyerStateItem;
import com.belvitix.customer.biz.business.buyer.api.model.LiveItem;
import com.belvitix.customer.api.model.PageInfo;

import java.util.ArrayList;

/** A buyer's page: info, recommended states and lived list with their totals. */
public class BuyerDetailResp extends BaseResp {
    public Rst rst;

    public Rst getRst() {
        return rst;
    }

    public void setRst(Rst rst) {
        this.rst = rst;
    }

    public static class Rst {
        public BuyerInfoModel buyer_info;
        public ArrayList<BuyerStateItem> recommended;
        public ArrayList<LiveItem> lived;
        /** The buyer's live show now running (the old buyer detail page shows it above the tabs). */
        public LiveItem living;
        public int recommended_count;
        public int lived_count;
        public PageInfo pageInfo;

        public Rst() {
        }

        public BuyerInfoModel getBuyer_info() {
            return buyer_info;
        }

        public ArrayList<BuyerStateItem> getRecommended() {
            return recommended;
        }

        public LiveItem getLiving() {
            return living;
        }

        public ArrayList<LiveItem> getLived() {
            return lived;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }
    }
}
