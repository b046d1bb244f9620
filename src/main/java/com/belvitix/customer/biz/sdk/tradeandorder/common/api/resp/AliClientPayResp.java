/*
 * Reply carrying the settings the client needs to start an Alipay payment: partner and seller IDs,
 * keys and notify URLs. Each getter hands back its field as received, with no checks.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp;

import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;

public class AliClientPayResp extends BaseResp {

    /**
     * Null when the response has no rst; getRst returns it as is.
     */
    Rst rst;

    public Rst getRst() {
        return rst;
    }

    public class Rst implements Serializable {

        private String PartnerID;
        private String SellerID;
        private String MD5_KEY;
        private String PartnerPrivKey;
        private String AlipayPubKey;
        private String notifyUrl;
        private String notifyWholeUrl;

        public String getPartnerID() {
            return PartnerID;
        }

        public String getSellerID() {
            return SellerID;
        }

        public String getMD5_KEY() {
            return MD5_KEY;
        }

        public String getPartnerPrivKey() {
            return PartnerPrivKey;
        }


        public String getNotifyWholeUrl() {
            return this.notifyWholeUrl;
        }
    }
}
