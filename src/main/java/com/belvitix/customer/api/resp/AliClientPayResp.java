/*
 * The outer response holds the parameters in rst, and getRst returns that field without a check,
 * so it is null when nothing filled it.
 */
package com.belvitix.customer.api.resp;

import java.io.Serializable;

/** Alipay client-pay parameters the server hands out for an order. */
public class AliClientPayResp extends BaseResp {
    public Rst rst;

    public Rst getRst() {
        return rst;
    }

    /**
     * Rst implements Serializable, so the parameter set can go through Java serialization, for
     * instance in an Android Intent or Bundle, apart from the response.
     */
    public static class Rst implements Serializable {
        public String PartnerID;
        public String SellerID;
        public String PartnerPrivKey;
        public String notifyUrl;

        public String getPartnerID() {
            return PartnerID;
        }

        public String getSellerID() {
            return SellerID;
        }

        public String getPartnerPrivKey() {
            return PartnerPrivKey;
        }

        public String getNotifyUrl() {
            return notifyUrl;
        }
    }
}
