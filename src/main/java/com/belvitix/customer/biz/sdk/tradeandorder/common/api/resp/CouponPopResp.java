/*
 * Reply of the coupon pop request, holding the banner item to show as an alert.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp;

import com.jalvatro.bizcommon.commonapi.modle.BannerItem;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;

public class CouponPopResp extends BaseResp {

    public Rst rst;

    public Rst getRst() {
        return rst;
    }

    public class Rst implements Serializable {
        public BannerItem alertMsg;
    }
}
