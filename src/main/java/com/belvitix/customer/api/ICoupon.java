/*
 * Declares the coupon calls. The two list calls take a page and report through HttpCallBackBiz,
 * while coupon_add uses a plain HttpCallBack, which has no onSuccessBiz step.
 */
package com.belvitix.customer.api;

import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.CouponListResp;

public interface ICoupon {

    /** 
     * 可用优惠券列表 
     */
    void coupon_available(Class clazzTag, int page, String orderId,
            HttpCallBackBiz<CouponListResp> callBack);

    /** 
     * 添加优惠券 
     */
    void coupon_add(Class clazzTag, String code, HttpCallBack<BaseResp> callBack);

    /** 
     * 优惠券列表 
     */
    void coupon_list(Class clazzTag, int page, String strLastTime,
            HttpCallBackBiz<CouponListResp> callBack);
}
