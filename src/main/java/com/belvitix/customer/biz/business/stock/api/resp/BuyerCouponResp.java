package com.belvitix.customer.biz.business.stock.api.resp;

import com.jalvatro.bizcommon.commonapi.modle.BuyerCoupon;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response of both buyerCoupons calls. rst holds the shop coupon list and a discount price, and is
 * readable only through getRst.
 */
public class BuyerCouponResp extends BaseResp {

    private Rst rst;

    public Rst getRst() {
        return rst;
    }

    public class Rst implements Serializable {

        public ArrayList<BuyerCoupon> shopCouponList;

        /**
         * Read-only through the getter. Nothing here sets it, so it keeps whatever value parsing
         * gave it.
         */
        private float discountPrice;

        public float getDiscountPrice() {
            return discountPrice;
        }
    }
}
