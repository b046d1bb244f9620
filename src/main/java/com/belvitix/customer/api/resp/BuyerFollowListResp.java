package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.BuyerChannelItem;
import com.belvitix.customer.api.model.PageInfo;

import java.util.ArrayList;

public class BuyerFollowListResp extends BaseResp {

    Rst rst;

    public Rst getRst() {
        return rst;
    }

    /**
     * getList returns the buyerList field itself, so the loader can append later pages into it.
     */
    public class Rst {

        ArrayList<BuyerChannelItem> buyerList;
        PageInfo pageInfo;

        public ArrayList<BuyerChannelItem> getList() {
            return buyerList;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }

        /**
         * True when page info is present and has no next page. It is false when page info is
         * absent.
         */
        public boolean isNoMoreLoad() {
            return pageInfo != null ? !pageInfo.hasNext : false;
        }
    }


}
