/*
 * Reply of the order-delay request, carrying the extended time in lefttime.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp;

import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;

public class OrderDelayResp extends BaseResp {

    Rst rst;

    public Rst getRst() {
        return rst;
    }

    public class Rst implements Serializable {

        // 延长的时间
        public long lefttime;
    }
}
