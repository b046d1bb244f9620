/*
 * Declares coupon operations whose void methods return nothing and deliver server results through
 * the HttpCallBackBiz callback.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.CouponListResp;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

public interface ICoupon {

    /**
     * Requests one page of coupons filtered by type, delivered as a CouponListResp.
     */
    public void coupon_list(Class clazz, int page, String type, HttpCallBackBiz<CouponListResp> cb);


    /**
     * The callback gets only a BaseResp, with no coupon data.
     */
    public  void coupon_add(Class clazz, String couponUnique, HttpCallBackBiz<BaseResp> cb);


}
