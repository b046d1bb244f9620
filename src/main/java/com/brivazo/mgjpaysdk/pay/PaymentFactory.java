/*
 * Maps the key of the chosen checkout option to a Payment subclass. The balance and financing keys
 * build MGDirectPay with a PayType. The saved-card key also stores the bind id in PayDataKeeper
 * before building CardPay. "otherPayment" hands off to getOtherPayment, which picks an external
 * channel by the data's out-pay-type code.
 */
package com.brivazo.mgjpaysdk.pay;

import android.support.annotation.Nullable;

import com.brivazo.mgjpaysdk.R;
import com.brivazo.mgjpaysdk.cashierdesk.CashierDeskLikeAct;
import com.brivazo.mgjpaysdk.data.CheckoutDataV4.Data;
import com.brivazo.mgjpaysdk.data.keeper.PayDataKeeper;
import com.brivazo.mgjpaysdk.pay.Payment.PayBaseParam;
import com.brivazo.mgjpaysdk.pay.direct.MGDirectPay;
import com.brivazo.mgjpaysdk.pay.shortcut.AddCardPay;
import com.brivazo.mgjpaysdk.pay.shortcut.CardPay;
import com.brivazo.mgjpaysdk.pay.third.MyManPay;
import com.brivazo.mgjpaysdk.pay.third.ali.AliPay;
import com.brivazo.mgjpaysdk.pay.third.wechat.WeChatPay;
import com.brivazo.mgjpaysdk.pay.union.NewUnionPay;
import com.brivazo.mgjpaysdk.sys.PayType;

public class PaymentFactory {

    /**
     * Returns null in two cases: for an unknown key, after showing an unsupported-payment toast,
     * and for an otherPayment with an unrecognised code, with no toast. A null key makes the
     * String switch throw NullPointerException.
     */
    @Nullable
    public Payment getPayment(CashierDeskLikeAct act, String key, PayBaseParam param, Data data) {
        Payment pay = null;
        switch (key) {
            case "overagePay":
                pay = new MGDirectPay(act, param, PayType.BALANCE);
                break;
            case "financing":
                pay = new MGDirectPay(act, param, PayType.FUND);
                break;
            case "shortCutPayBank": {
                // data must be non-null here and for otherPayment; no other key reads it.
                String bindId = data.getBindId();
                PayDataKeeper.ins().bindId = bindId;
                pay = new CardPay(act, param, bindId);
                break;
            }
            // Both keys fall through to the same new-card flow.
            case "shortCutPayAddMore":
            case "shortCutPayDefault":
                pay = new AddCardPay(act, param);
                break;
            case "otherPayment":
                pay = getOtherPayment(act, data, param);
                break;
            default:
                act.showToast(R.string.unsupported_payment);
                break;
        }
        return pay;
    }

    /**
     * Codes are matched as exact strings, so "170000" gives AliPay. Only MyManPay also receives
     * data. A null code throws, and an unknown code returns null.
     */
    @Nullable
    public Payment getOtherPayment(CashierDeskLikeAct act, Data data, PayBaseParam param) {
        switch (data.getOutPayType()) {
            case "170000":
                return new AliPay(act, param);
            case "50000":
                return new WeChatPay(act, param);
            case "40000":
                return new NewUnionPay(act, param);
            case "200000":
                return new MyManPay(act, param, data);
        }
        return null;
    }

}
