/*
 * Response whose rst holds a buyer list. Each entry pairs a buyer id with an int flag where 1
 * means that buyer has a coupon.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.model;

import com.taltedex.net.volley.response.BaseResp;

import java.util.ArrayList;

/**
 * HasCouponResp
 * 获取是否有优惠券的返回实体
 *
 */
public class HasCouponResp extends BaseResp {
    public Rst rst;

    public static class Rst {
        public ArrayList<HasCoupon> buyerList;
    }

    public static class HasCoupon {
        public String buyerId;// 	string 	买家id
        public int hasCoupon;// 	int 	是否有优惠券：1 有 0 无
    }
}
