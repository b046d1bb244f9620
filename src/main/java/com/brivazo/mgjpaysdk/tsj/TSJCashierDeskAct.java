package com.brivazo.mgjpaysdk.tsj;

import android.app.Activity;

import com.brivazo.mgjpaysdk.PaySDKLauncher;
import com.brivazo.mgjpaysdk.sys.OnPayListener;

/**
 * Entry of the cashier desk for third-party (TSJ) orders: opens the pay SDK's cashier desk for the
 * order and reports the result to listener.
 */
public class TSJCashierDeskAct {

    private TSJCashierDeskAct() {
    }

    public static void start(Activity act, String payId, String pid, String wxAppId, OnPayListener listener) {
        PaySDKLauncher.with(act, pid, payId, listener).wxAppId(wxAppId).build().go();
    }
}
