package com.belvitix.customer.biz.trade;

import android.text.TextUtils;

/**
 * The Alipay SDK's answer to a payment, read apart: it comes as
 * resultStatus={9000};memo={...};result={...}. resultInfo is the result part (where the SDK says
 * success="true"); a part that is missing stays "".
 */
public class Result {
    public String resultStatus = "";
    public String memo = "";
    public String resultInfo = "";

    public Result(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus=")) {
                resultStatus = valueOf(part, "resultStatus=");
            } else if (part.startsWith("memo=")) {
                memo = valueOf(part, "memo=");
            } else if (part.startsWith("result=")) {
                resultInfo = valueOf(part, "result=");
            }
        }
    }

    /** The text between the braces after key. */
    private static String valueOf(String part, String key) {
        String value = part.substring(key.length());
        if (value.startsWith("{") && value.endsWith("}")) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }
}
