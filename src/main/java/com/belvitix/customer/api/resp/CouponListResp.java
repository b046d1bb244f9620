/*
 * A response whose rst payload holds one page of coupons and its page info, which setPageInfo can
 * replace as later pages arrive.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.CouponModel;
import com.belvitix.customer.api.model.PageInfo;

import java.util.ArrayList;

public class CouponListResp extends BaseResp {
    public Rst rst;

    public Rst getRst() {
        return rst;
    }

    public static class Rst {
        public ArrayList<CouponModel> coupons;
        public PageInfo pageInfo;

        /** The list itself, so a loader can append later pages to it. */
        public ArrayList<CouponModel> getCoupons() {
            // No list is created here, so this is null when the payload had no coupons.
            return coupons;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }
    }
}
