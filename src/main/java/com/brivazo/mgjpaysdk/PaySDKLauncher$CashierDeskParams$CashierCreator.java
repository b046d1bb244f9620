/*
 * Builder that collects the settings for a cashier-desk launch before they are copied into a
 * PaySDKLauncher$CashierDeskParams. The four required values come in through the package-private
 * constructor, which PaySDKLauncher.with calls after checking that the context is an Activity.
 * Each optional setter overwrites one field and returns this so calls can chain, and build copies
 * every field into a new params object.
 */
package com.brivazo.mgjpaysdk;

import android.content.Context;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mgjpaysdk.cashierdesk.StandardCashierdeskBehaviorImpl;
import com.brivazo.mgjpaysdk.data.TradeBizType;
import com.brivazo.mgjpaysdk.sys.OnPayListener;

import java.util.HashMap;

public class PaySDKLauncher$CashierDeskParams$CashierCreator {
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

    PaySDKLauncher$CashierDeskParams$CashierCreator(Context ctx, String pid, String payId, OnPayListener listener) {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
        this.ctx = ctx;
        this.pid = pid;
        this.payId = payId;
        this.listener = listener;
        // Defaults are tradeBizType Other, modou 0, and empty partnerId and wxAppId, while
        // behaviorImpl and extraParams stay null unless set.
        this.tradeBizType = TradeBizType.Other;
        this.modou = 0;
        this.partnerId = "";
        this.wxAppId = "";
    }

    public PaySDKLauncher$CashierDeskParams$CashierCreator modou(int modou) {
        this.modou = modou;
        return this;
    }

    public PaySDKLauncher$CashierDeskParams$CashierCreator partnerId(String partnerId) {
        this.partnerId = partnerId;
        return this;
    }

    public PaySDKLauncher$CashierDeskParams$CashierCreator tradeBizType(TradeBizType tradeBizType) {
        this.tradeBizType = tradeBizType;
        return this;
    }

    public PaySDKLauncher$CashierDeskParams$CashierCreator wxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
        return this;
    }

    /**
     * The map is kept by reference, so later edits the caller makes to it show up in any params
     * built from this creator.
     */
    public PaySDKLauncher$CashierDeskParams$CashierCreator extraParams(HashMap<String, String> extraParams) {
        this.extraParams = extraParams;
        return this;
    }

    public PaySDKLauncher$CashierDeskParams$CashierCreator cashierdeskBehaviorImpl(StandardCashierdeskBehaviorImpl behaviorImpl) {
        this.behaviorImpl = behaviorImpl;
        return this;
    }

    /**
     * Each call makes a new params object, so changing the creator afterwards does not alter
     * earlier results, except through a shared extraParams map.
     */
    public PaySDKLauncher$CashierDeskParams build() {
        return new PaySDKLauncher$CashierDeskParams(this);
    }
}
