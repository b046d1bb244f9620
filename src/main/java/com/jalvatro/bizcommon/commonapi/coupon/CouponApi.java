/*
 * Claims a coupon for a buyer: puts buyer_id, and the coupon id under key "id", into a form map
 * and passes it to APIHelper's post3 on the getCoupon path, with BaseResp as the reply type and
 * the caller's callback.
 */
package com.jalvatro.bizcommon.commonapi.coupon;

import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

import java.util.HashMap;

public class CouponApi {

    /**
     * 领取优惠券
     */
    public static void get_coupon(Class tag, String buyer_id, String couponId, HttpCallBackBiz<BaseResp> callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("buyer_id", buyer_id);
        map.put("id", couponId);
        APIHelper.getInstance().post3(tag, "/user/BuyerCoupon/getCoupon", map, BaseResp.class, callback);
    }
}
