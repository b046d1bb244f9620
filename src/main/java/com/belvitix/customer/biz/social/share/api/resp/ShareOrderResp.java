/*
 * Response for a single share post. Rst carries the share item, its labels, the posting buyer,
 * linked stock items and hot tags. Reading the share through getShareInfo also copies the
 * separately delivered tag list onto the share item.
 */
package com.belvitix.customer.biz.social.share.api.resp;

import com.belvitix.customer.biz.social.share.api.model.BuyerModeSimple;
import com.belvitix.customer.biz.social.share.api.model.HotTagModel;
import com.jalvatro.bizcommon.commonapi.modle.ShareLabel;
import com.jalvatro.bizcommon.commonapi.modle.ShareOrderItem;
import com.jalvatro.bizcommon.commonapi.modle.StockModelSimple;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareOrderResp extends BaseResp {

    private Rst rst;

    public Rst getRst() {
        return rst;
    }

    public class Rst implements Serializable {
        ShareOrderItem shareInfo;
        ArrayList<ShareLabel> tagList;
        BuyerModeSimple buyerInfo;
        ArrayList<StockModelSimple> stockInfo;
        ArrayList<HotTagModel> hotTagList;

        public Rst(){
        }

        /**
         * Assigns this Rst's tagList onto shareInfo every time it is called, then returns
         * shareInfo. As a result, the returned item and getTagList() refer to the same list.
         * shareInfo must be non-null, because the assignment dereferences it before returning.
         */
        public ShareOrderItem getShareInfo() {
            shareInfo.tagList = tagList;
            return shareInfo;
        }

        public BuyerModeSimple getBuyerInfo() {
            return buyerInfo;
        }

        public ArrayList<StockModelSimple> getStockInfo() {
            return stockInfo;
        }

        public ArrayList<ShareLabel> getTagList() {
            return tagList;
        }

        public ArrayList<HotTagModel> getHotTagList() {
            return hotTagList;
        }
    }


}
