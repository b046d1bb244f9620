/*
 * Reply of the coupon list request: one page of coupons, its paging data, and an optional
 * fetch-coupon entry with a title, link and image. MineVoucherDL appends later pages into this
 * object's coupon list and swaps in their page info.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp;

import android.text.TextUtils;

import com.belvitix.customer.biz.sdk.tradeandorder.common.model.CouponModel;
import com.ixronex.config.TSConst;
import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

public class CouponListResp extends BaseResp {
    Rst rst;

    public Rst getRst() {
        return rst;
    }

    public static class FetchCoupon implements Serializable {
        public String title;
        public String url;
        String img;
        public String getWholeImg() {
            // Prefixes TSConst.IMG_HOST to the relative img path; a null or empty img gives ""
            // instead of the bare host, and img "a.png" gives IMG_HOST + "a.png".
            return TextUtils.isEmpty(img) ? "" : (TSConst.IMG_HOST + img);
        }
    }

    public static class Rst implements Serializable {
        ArrayList<CouponModel> coupons;
        PageInfo pageInfo;
        FetchCoupon fetchCoupon;

        /**
         * Returns the live list, not a copy, which is what lets loadMore append to it.
         */
        public ArrayList<CouponModel> getCoupons() {
            return coupons;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        /**
         * Lets a merged response carry the paging data of the latest page loaded.
         */
        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }

        public FetchCoupon getFetchCoupon() {
            return fetchCoupon;
        }

    }
}
