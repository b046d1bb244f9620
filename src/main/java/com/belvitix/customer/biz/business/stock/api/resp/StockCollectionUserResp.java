package com.belvitix.customer.biz.business.stock.api.resp;

import com.belvitix.customer.biz.business.stock.api.model.CollectionUserModel;
import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response of stockCollectionUser. rst carries one page of users who liked the stock, plus the
 * paging info for that page.
 */
public class StockCollectionUserResp extends BaseResp {

    private Rst rst;

    public Rst getRst() {
        return rst;
    }

    /**
     * Static, unlike the Rst of the other responses here, so it can be created without an
     * enclosing response. Its setters let code fill it directly.
     */
    public static class Rst implements Serializable {

        private ArrayList<CollectionUserModel> likeList;
        private PageInfo pageInfo;

        public ArrayList<CollectionUserModel> getLikeList() {
            return likeList;
        }

        public void setLikeList(ArrayList<CollectionUserModel> likeList) {
            this.likeList = likeList;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }
    }
}
