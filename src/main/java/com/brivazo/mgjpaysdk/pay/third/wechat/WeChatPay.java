/*
 * Pays through WeChat in two steps: pay asks the payment service for a WeChat token, checks that
 * WeChat is installed and new enough, then sends a PayReq built from the token. The result comes
 * back later as a "weixin_action" broadcast to a receiver registered in the constructor, which
 * reports success or failure to the cashier. The receiver and the callback share the
 * mHadWeChatPayRequest flag, so only a broadcast that follows a sent request is handled. release
 * must be called to unregister the receiver.
 */
package com.brivazo.mgjpaysdk.pay.third.wechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Toast;

import com.bellano.api.UICallback;
import com.bellano.view.PinkToast;
import com.brivazo.mgjpaysdk.R;
import com.brivazo.mgjpaysdk.api.PaymentService;
import com.brivazo.mgjpaysdk.cashierdesk.CashierDeskLikeAct;
import com.brivazo.mgjpaysdk.data.CheckOutData;
import com.brivazo.mgjpaysdk.pay.Payment;
import com.brivazo.mgjpaysdk.sys.PayType;
import com.brivazo.mgjpaysdk.sys.PaymentResult;
import com.brivazo.mgjpaysdk.sys.ResultStatus;
import com.brivazo.mgjpaysdk.util.PFStatUtils;
import com.brivazo.mgjpaysdk.util.Utils;
import com.tencent.mm.sdk.modelpay.PayReq;

public class WeChatPay extends Payment {
    /**
     * Registered on the activity as soon as the object is built and removed only by release.
     */
    protected BroadcastReceiver mWeixinReceiver;
    /**
     * Set after sendReq and cleared by the first handled broadcast, so each request gets at most
     * one result.
     */
    protected boolean mHadWeChatPayRequest = false;

    public WeChatPay(final CashierDeskLikeAct act, final PayBaseParam param) {
        super(act, param);

        mWeixinReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts that arrive when no request is pending are ignored.
                if (mHadWeChatPayRequest) {
                    // A broadcast without the extra gives -1, which falls to the default branch
                    // and is reported as FAIL.
                    int resultCode = intent.getIntExtra("weixin_result", -1);
                    // Cleared before the switch, so a repeated broadcast for the same request is
                    // dropped.
                    mHadWeChatPayRequest = false;
                    switch (resultCode) {
                        case 0: {
                            notifyPaymentResult(context, new PaymentResult(ResultStatus.SUCCESS, PayType.WECHAT_PAY));
                            break;
                        }
                        // A cancel only shows a toast; no payment result is sent to the cashier.
                        case -2: {
                            PinkToast.makeText(context, mAct.getString(R.string.paysdk_pay_cancel), Toast.LENGTH_SHORT).show();
                            break;
                        }
                        default: {
                            notifyPaymentResult(context, new PaymentResult(ResultStatus.FAIL, PayType.WECHAT_PAY));
                            break;
                        }
                    }
                }
            }
        };

        IntentFilter filter = new IntentFilter("weixin_action");
        // The activity holds this receiver until release runs.
        mAct.registerReceiver(mWeixinReceiver, filter);
    }

    @Override
    public void release() {
        mAct.unregisterReceiver(mWeixinReceiver);
    }

    @Override
    public void pay() {
        // The request parameters come from the base param as a map; the token request runs async
        // and both callbacks hide the progress indicator.
        PaymentService.instance(mAct).requestWeChatTokenAsync(mParam.toMap(), new UICallback<CheckOutData>() {
            @Override
            public void onSuccess(CheckOutData checkOutData) {
                WeChatPayUtil weixin = WeChatPayUtil.instance();
                // Without WeChat, the user is told so and sent to the app store listing for it.
                if (!weixin.getWeixin(mAct).isWXAppInstalled()) {
                    mAct.hideProgress();
                    PinkToast.makeText(mAct, mAct.getString(R.string.paysdk_pay_not_install_weixin), Toast.LENGTH_SHORT).show();
                    toMarket();
                } else {
                    // lowest WeChat API level that supports payment
                    boolean supportWeixin = weixin.getWeixin(mAct).getWXAppSupportAPI() >= 570425345;
                    if (!supportWeixin) {
                        mAct.hideProgress();
                        PinkToast.makeText(mAct, mAct.getString(R.string.paysdk_pay_low_version_weixin), Toast.LENGTH_SHORT).show();
                        toMarket();
                    } else {
                        // Token values are copied into the request, and the app id is the one held
                        // by WeChatPayUtil.
                        PayReq req = new PayReq();
                        req.appId = weixin.getWxAppId();
                        req.partnerId = checkOutData.getResult().weChatToken.getPartnerid();
                        req.prepayId = checkOutData.getResult().weChatToken.getPrepayid();
                        req.nonceStr = checkOutData.getResult().weChatToken.getNoncestr();
                        // The numeric timestamp is sent as its decimal string.
                        req.timeStamp = String.valueOf(checkOutData.getResult().weChatToken.timestamp);
                        req.packageValue = checkOutData.getResult().weChatToken.getPackageValue();
                        req.sign = checkOutData.getResult().weChatToken.getSign();

                        weixin.getWeixin(mAct).sendReq(req);

                        // Marked only after the request is sent, so a broadcast that arrives
                        // before this point would be ignored.
                        mHadWeChatPayRequest = true;

                        mAct.hideProgress();
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only the message "unknow" shows the timeout toast; any other failure just hides
                // progress silently.
                if ("unknow".equals(msg)) {
                    mAct.hideProgress();
                    mAct.showToast(R.string.paysdk_wechat_token_async_timeout);
                } else {
                    mAct.hideProgress();
                }
            }
        });

        // Logged as soon as the token request is started, before any token or result arrives.
        PFStatUtils.logPayment(PayType.WECHAT_PAY);
    }

    final void toMarket() {
        Utils.toMarket(mAct, "com.tencent.mm");
    }
}
