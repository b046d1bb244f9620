/*
 * Starts the cashier desk. with rejects non-Activity contexts and returns a creator, and calling
 * build and then go on it reaches gotoCashierDesk. That method packs the payment values into an
 * Intent, stores the listener, the behaviour and the WeChat app id in shared singletons, and
 * starts the chosen Activity.
 */
package com.brivazo.mgjpaysdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mgjpaysdk.cashierdesk.MGCashierDeskAct;
import com.brivazo.mgjpaysdk.data.keeper.SDKDataKeeper;
import com.brivazo.mgjpaysdk.pay.Payment;
import com.brivazo.mgjpaysdk.pay.direct.maibei.MaibeiInstallmentCashierDeskAct;
import com.brivazo.mgjpaysdk.pay.third.wechat.WeChatPayUtil;
import com.brivazo.mgjpaysdk.sys.OnPayListener;

public class PaySDKLauncher {
    public static final String USE_MAIBEI_INSTALLMENT_CASHIERDESK = "paysdk_use_maibei_installment_cashierdesk";
    public static final String YES = "YES";

    public PaySDKLauncher() {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    static void gotoCashierDesk(PaySDKLauncher$CashierDeskParams params) {
        // MaibeiInstallmentCashierDeskAct is picked only when extraParams maps
        // USE_MAIBEI_INSTALLMENT_CASHIERDESK to YES, and MGCashierDeskAct otherwise.
        Intent intent = new Intent(params.ctx, params.useMaibeiInstallmentCashierDesk()?MaibeiInstallmentCashierDeskAct.class:MGCashierDeskAct.class);
        Payment.PayBaseParam payParam = new Payment.PayBaseParam(params.pid, params.payId, params.modou, params.partnerId);
        intent.putExtra("extra_serial_base_params", payParam);
        intent.putExtra("tradeBizType", params.tradeBizType);
        intent.putExtra("extraParams", params.extraParams);
        WeChatPayUtil.instance().setWxAppId(params.wxAppId);
        // The listener and the behaviour go to the SDKDataKeeper singleton instead of the Intent,
        // so each launch overwrites the values left by the previous one.
        SDKDataKeeper.ins().setOnPayListener(params.listener);
        SDKDataKeeper.ins().setBehaviorImpl(params.behaviorImpl);
        params.ctx.startActivity(intent);
    }

    public static PaySDKLauncher$CashierDeskParams$CashierCreator with(@NonNull Context ctx, @NonNull String pid, @NonNull String payId, @NonNull OnPayListener listener) {
        // Non-Activity contexts are rejected up front, before gotoCashierDesk later calls
        // startActivity on this context.
        if(!(ctx instanceof Activity)) {
            throw new IllegalArgumentException("Context must be Activity, ctx = " + ctx);
        } else {
            return new PaySDKLauncher$CashierDeskParams$CashierCreator(ctx, pid, payId, listener);
        }
    }
}
