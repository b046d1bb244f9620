// Stand-in for the Alipay payment SDK's PayTask (com.alipay.sdk.app). No payment service is
// reachable: every order string is answered as cancelled by the user, so no order ever counts as
// paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Takes the signed order string and returns the result in the SDK's documented form
     * resultStatus={...};memo={...};result={...}. The status is always 6001 (cancelled) and the
     * result part is empty, since nothing was paid.
     */
    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
