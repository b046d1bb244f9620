/*
 * Carries the launch values copied from the creator: go hands this object to
 * PaySDKLauncher.gotoCashierDesk, which reads the fields, picks the desk Activity through
 * useMaibeiInstallmentCashierDesk and starts it.
 */
package com.brivazo.mgjpaysdk;

import android.content.Context;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mgjpaysdk.cashierdesk.StandardCashierdeskBehaviorImpl;
import com.brivazo.mgjpaysdk.data.TradeBizType;
import com.brivazo.mgjpaysdk.sys.OnPayListener;

import java.util.HashMap;

public class PaySDKLauncher$CashierDeskParams {
    Context ctx;
    String pid;
    String payId;
    OnPayListener listener;
    StandardCashierdeskBehaviorImpl behaviorImpl;
    TradeBizType tradeBizType;
    int modou;
    String partnerId;
    String wxAppId;
    HashMap<String, String> extraParams;

    PaySDKLauncher$CashierDeskParams(PaySDKLauncher$CashierDeskParams$CashierCreator creator) {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
        this.ctx = creator.ctx;
        this.listener = creator.listener;
        this.wxAppId = creator.wxAppId;
        this.modou = creator.modou;
        this.payId = creator.payId;
        this.tradeBizType = creator.tradeBizType;
        this.pid = creator.pid;
        this.partnerId = creator.partnerId;
        this.extraParams = creator.extraParams;
        this.behaviorImpl = creator.behaviorImpl;
    }

    public void go() {
        PaySDKLauncher.gotoCashierDesk(this);
    }

    final boolean useMaibeiInstallmentCashierDesk() {
        // True only when the map exists and holds exactly "YES" under this key, case-sensitive, so
        // a null map, a missing key or "yes" all give false and the standard desk is used.
        return this.extraParams != null && "YES".equals(this.extraParams.get("paysdk_use_maibei_installment_cashierdesk"));
    }
}
