/*
 * Reply of the order-add request: the order for the cashier step, a banner, a tip and a switch
 * that tells whether to request a coupon. Both toString methods pass through to the order, giving
 * null when rst or the order is missing.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp;

import com.belvitix.customer.biz.sdk.tradeandorder.common.model.CashierModel;
import com.jalvatro.bizcommon.commonapi.modle.BannerItem;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;

public class OrderAddResp extends BaseResp {

    public Rst rst;

    public Rst getRst() {
        return rst;
    }

    public class Rst implements Serializable {
        private CashierModel order;
        public BannerItem banner;
        public String tip;
        int coupon_sw;// 1-开，0-关，用来判断是否触发领取优惠券的请求

        public CashierModel getOrder() {
            return order;
        }

        /**
         * True only for coupon_sw 1; 0, or any other value, gives false.
         */
        public boolean getNeedRequestCoupon() {
            return coupon_sw == 1;
        }

        @Override
        public String toString() {
            return order != null ? order.toString() : null;
        }
    }

    @Override
    public String toString() {
        return rst != null ? rst.toString() : null;
    }

}
