/*
 * Holds the fields Gson fills from the server's WeChat pay answer; the JSON key "package" is
 * mapped onto packageValue because package is a Java keyword, and only timestamp is a public
 * field.
 */
package com.brivazo.mgjpaysdk.pay.third.wechat;

import com.google.gson.annotations.SerializedName;

/**
 * The parameters the cashier server signs for a WeChat pay request (Gson model).
 */
public class WeChatToken {
    private String partnerid;
    private String prepayid;
    private String noncestr;
    public long timestamp;
    @SerializedName("package")
    private String packageValue;
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
