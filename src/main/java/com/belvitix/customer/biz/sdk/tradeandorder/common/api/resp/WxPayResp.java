/*
 * Response model for a WeChat-style pay request: rst holds the signing fields a client needs to
 * launch payment, plus a return code and message. The fields have no setters, so values arrive
 * only through reflective deserialization such as Gson's, which honours the SerializedName mapping
 * below.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp;

import com.google.gson.annotations.SerializedName;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;

@SuppressWarnings("WeakerAccess")
public class WxPayResp extends BaseResp {
    WxPayModel rst;

    public WxPayModel getRst() {
        return this.rst;
    }

    public class WxPayModel implements Serializable {

        String appid;
        String noncestr;
        /**
         * The JSON key is "package", a Java reserved word, so the field takes another name and the
         * annotation maps it back.
         */
        @SerializedName(value = "package")
        String package_s;
        public String getPackage_s() {
            return this.package_s;
        }
        String partnerid;
        String prepayid;
        int retcode;
        String retmsg;
        String sign;
        String timestamp;

        public int getRetcode() {
            return retcode;
        }

        public String getRetmsg() {
            return retmsg;
        }

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getPartnerid() {
            return partnerid;
        }

    }
}
