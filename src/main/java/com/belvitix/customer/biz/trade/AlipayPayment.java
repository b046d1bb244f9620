/*
 * Pays an order through the Alipay client SDK. pay first asks the API for client-pay settings for
 * the prepay's payment_id. From that response it builds a quoted order string, signs it with the
 * private key the response returned, and runs PayTask.pay on a new thread, because that call
 * blocks. The SDK's result string comes back through payHandler on the handler's looper thread.
 * There the status becomes a toast and an "action_pay_result" Intent posted on the app bus. An API
 * failure shows the message of a BizException and calls onPayFailure.
 */
package com.belvitix.customer.biz.trade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.belvitix.customer.api.BizException;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.AliClientPayResp;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.OrderPrepayResp;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AlipayPayment extends PaymentItem {

    public AlipayPayment(Context context, OnPayResultListener result, PaymentGroup group, String payId, ViewGroup parent, ImageView icon) {
        super(context, result, group, payId, parent, icon);
    }

    @Override
    public void pay(final OrderPrepayResp data) {
        CashierAct.reportPayChoice(context, "支付宝", 1);
        // Only the payment_id from the prepay response is sent; the price and trade number from
        // the same response are used later, in the callback.
        TSAppUtil.app.getApi().order_aliClient(getClass(), data.getRst().payment_id, new HttpCallBackBiz() {
            @Override
            public void onSuccess(BaseResp resp) {
                AliClientPayResp data2 = (AliClientPayResp)resp;
                // The subject and body are the same fixed text, the prepay amount becomes
                // total_fee, and trade_no becomes out_trade_no.
                String orderInfo = buildPayParams(data2.getRst().getPartnerID(), data2.getRst().getSellerID(), data2.getRst().getNotifyUrl(), "示例商城", "示例商城", data.getRst().prepay, data.getRst().trade_no);
                String sign = signContent(orderInfo, data2.getRst().getPartnerPrivKey());
                try {
                    // The signature is URL-encoded before it is quoted into payInfo. UTF-8 is a
                    // charset every Java platform must support, so the empty catch is not expected
                    // to run.
                    sign = URLEncoder.encode(sign, "UTF-8");
                } catch (UnsupportedEncodingException e) {}
                // For example, an orderInfo of partner="p"&...&return_url="m.alipay.com" becomes
                // the same string followed by &sign="<encoded>"&sign_type="RSA".
                final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // context must be an Activity; any other Context fails this cast with a
                        // ClassCastException on the worker thread.
                        PayTask alipay = new PayTask((Activity) context);
                        // Blocks until the SDK flow finishes and then returns the raw result
                        // string. This is why the call runs on a separate thread.
                        String result = alipay.pay(payInfo);
                        // Hands the result to payHandler so that it is handled on the handler's
                        // thread rather than on this worker thread.
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        payHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onFail(Exception e) {
                if (e instanceof BizException) {
                    Utils.showToast(context, (CharSequence) e.getMessage());
                }
                resultListener.onPayFailure();
            }
        });
    }

    private static final int SDK_PAY_FLAG = 1;
    private static final String secretToken = "YOUR_SECRET_TOKEN";

    /**
     * Built without an explicit Looper, so it binds to the thread that constructs this
     * AlipayPayment. That thread must have a Looper, and UI work in handleMessage runs there.
     */
    Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case SDK_PAY_FLAG: {
                // Splits the raw SDK string into a status code and an info text, which the
                // branches below test.
                Result resultObj = new Result((String) msg.obj);
                String resultStatus = resultObj.resultStatus;
                String resultMemo = resultObj.resultInfo;

                // 判断resultStatus 为＂9000＂且success为true则代表支付成功
                if (TextUtils.equals(resultStatus, "9000") && resultMemo.indexOf("success=\"true\"") != -1) {
                    // Only a 9000 status whose info contains success="true" lands here and posts
                    // "success".
                    Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent("action_pay_result");
                    intent.putExtra("result", "success");
                    TSAppUtil.getBus().post(intent);
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    // A status of 8000 shows a different toast but still posts "success" to
                    // listeners.
                    Toast.makeText(context, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent("action_pay_result");
                    intent.putExtra("result", "success");
                    TSAppUtil.getBus().post(intent);
                } else if (!TextUtils.equals(resultStatus, "6001")) {
                    // Reached for any status other than 8000 and 6001, including a 9000 whose info
                    // lacks success="true". For 6001, nothing is shown and no Intent is posted.
                    Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent("action_pay_result");
                    intent.putExtra("result", "fail");
                    TSAppUtil.getBus().post(intent);
                }
                break;
            }
            default:
                break;
            }
        }
    };

    /**
     * Joins each field as key="value" with & between fields, appending the values as given. For
     * example, partner "p1" and price "9.90" give partner="p1"&...&total_fee="9.90".
     */
    public String buildPayParams(String partner, String seller, String notify_url, String subject, String body, String price, String outTradeNo) {
        StringBuilder sb = new StringBuilder();
        sb.append("partner=\"").append(partner).append("\"");
        sb.append("&seller_id=\"").append(seller).append("\"");
        sb.append("&out_trade_no=\"").append(outTradeNo).append("\"");
        sb.append("&subject=\"").append(subject).append("\"");
        sb.append("&body=\"").append(body).append("\"");
        sb.append("&total_fee=\"").append(price).append("\"");
        // The notify URL sent is a fixed host string followed by the notify_url path from the
        // response.
        sb.append("&notify_url=\"").append("http://api.shop.example").append(notify_url).append("\"");

        // The fields from here to the end are fixed for every order, whatever the arguments are.
        sb.append("&service=\"mobile.securitypay.pay\"");
        sb.append("&payment_type=\"1\"");
        sb.append("&_input_charset=\"utf-8\"");
        sb.append("&it_b_pay=\"10m\"");
        sb.append("&return_url=\"m.alipay.com\"");

        return new String(sb);
    }

    public String signContent(String content, String partnerPrivKey) {
        // Signs the exact string that pay later sends, so orderInfo must not change between
        // signing and building payInfo.
        return SignUtils.sign(content, partnerPrivKey);
    }

    /**
     * get the sign type we use. 获取签名方式
     *
     */
    public String getSignType() {
        // Returned as a full key="value" fragment, so pay appends it straight after an & with no
        // further quoting.
        return "sign_type=\"RSA\"";
    }
}
