/*
 * Reply holding one ID card entry, read through getRst().getIDCard().
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp;

import com.belvitix.customer.biz.sdk.tradeandorder.common.model.IDCardItem;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;

public class IDCardResp extends BaseResp {

    Rst rst;

    public Rst getRst() {
        return rst;
    }

    public static class Rst implements Serializable {
        IDCardItem info;

        /**
         * Returns the info field; null when the response has none.
         */
        public IDCardItem getIDCard() {
            return info;
        }


    }

}
