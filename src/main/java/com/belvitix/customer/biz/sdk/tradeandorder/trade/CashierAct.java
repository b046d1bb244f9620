/*
 * Runs the cashier screen for one order, which arrives as a CashierModel in the launching intent.
 * onCreate shows a countdown to the order's end, the amount and four payment channels in a
 * PaymentGroup, with only one channel selected at a time. Pressing pay locks the button, asks
 * TsOrderApi for prepay data and passes it to the selected channel's pay(). Results come back as
 * "action_pay_result" intents on the TSEvent bus, and UnionPay results from onActivityResult are
 * reposted there too. isExpired, payTimer and countDown are shared by the click handlers, the
 * countdown callbacks and onDestroy.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.trade;

import com.belvitix.customer.R;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.TsOrderApi;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.OrderPrepayResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.jump.TS2ActTrade;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.CashierModel;
import com.belvitix.customer.biz.sdk.tradeandorder.trade.observer.AlipayPayment;
import com.belvitix.customer.biz.sdk.tradeandorder.trade.observer.PaymentGroup;
import com.belvitix.customer.biz.sdk.tradeandorder.trade.observer.PaymentItem;
import com.belvitix.customer.biz.sdk.tradeandorder.trade.observer.ShanbaitiaoPayment;
import com.belvitix.customer.biz.sdk.tradeandorder.trade.observer.UnionPayment;
import com.belvitix.customer.biz.sdk.tradeandorder.trade.observer.WeixinPayment;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.baseui.BaseAct;
import com.ixronex.view.TopBar;
import com.belvitix.customer.TSApp;
import com.brivazo.utils.MGPageVelocityTrack;
import com.brivazo.utils.MGVegetaGlass;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.bizhelper.logisticsHelper.ShipUtils;
import com.jalvatro.bizcommon.commonapi.modle.BannerItem;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.TsCountDown;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.tsj_sdk_act_cashier)
public class CashierAct extends BaseAct implements PaymentItem.OnPayResultListener {
    @InjectView(R.id.topbar)
    TopBar mTopbar;

    @InjectView(R.id.tv_count_down)
    TextView mTvCountDown;
    @InjectView(R.id.tv_count_down_info)
    TextView mTvCountDownInfo;
    @InjectView(R.id.tv_price_title)
    TextView mTvPriceTitle;
    @InjectView(R.id.tv_price)
    TextView mTvPrice;

    // payment group
    PaymentGroup paymentGroup;

    @InjectView(R.id.tsj_cashier_payment_0_layout)
    ViewGroup mLayoutPay0;
    @InjectView(R.id.tsj_cashier_payment_0_cb)
    ImageView mImgCb0;
    @InjectView(R.id.tsj_cashier_payment_1_layout)
    ViewGroup mLayoutPay1;
    @InjectView(R.id.tsj_cashier_payment_2_layout)
    ViewGroup mLayoutPay2;
    @InjectView(R.id.tsj_cashier_payment_1_cb)
    ImageView mImgCb1;
    @InjectView(R.id.tsj_cashier_payment_3_layout)
    ViewGroup mLayoutPay3;
    @InjectView(R.id.tsj_cashier_payment_2_cb)
    ImageView mImgCb2;
    @InjectView(R.id.tsj_cashier_payment_3_cb)
    ImageView mImgCb3;
    @InjectView(R.id.layout_unionpay_channel)
    ViewGroup rlUnionpay;
    @InjectView(R.id.cb_unionpay_channel)
    ImageView imCbUnionpay;


    @InjectView(R.id.tsj_cashier_btn_pay)
    TextView mBtnPay;

    /**
     * Stays null when the intent carries no extras, and onCreate then stops setting up the screen.
     */
    CashierModel order;
    BannerItem banner;
    /**
     * Defaults to false and is only passed on to the pay success page.
     */
    boolean needVoucher;
    /**
     * Becomes true when the order's end time is already past at start or when the countdown
     * finishes; the top bar back button and the prepay failure handler both check it.
     */
    Boolean isExpired = false;

    /**
     * Null when the order had already expired or when the countdown setup threw, which is why
     * onDestroy checks it.
     */
    TsCountDown countDown;
    /**
     * Locks the pay button for up to 30 seconds while a payment is in flight, and each tick writes
     * the remaining whole seconds into the label, so 12500 ms left shows 12. When it finishes the
     * button is enabled again and its label and colour are reset.
     */
    CountDownTimer payTimer = new CountDownTimer(30 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mBtnPay.setText("支付中(" + millisUntilFinished / 1000 + "秒)");
            mBtnPay.setEnabled(false);
        }

        @Override
        public void onFinish() {
            mBtnPay.setEnabled(true);
            mBtnPay.setText("去支付");
            mBtnPay.setBackgroundColor(getResources().getColor(R.color.theme_color));
        }
    };
    /**
     * Page timing tracker; start and finish are requested together at the top of onCreate, and
     * dataHandleFinish is called once setup is done.
     */
    MGPageVelocityTrack pageTrack;

    @Override
    public void handlerIntent(Intent intent, Uri data) {
        if (intent.getExtras() != null) {
            order = (CashierModel) intent.getSerializableExtra("order");
            banner = ((BannerItem) intent.getSerializableExtra("banneritem"));
            needVoucher = intent.getBooleanExtra("needvoucher",false);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and touches no views; the injected view fields are used only
        // after that call.
        pageTrack = new MGPageVelocityTrack("amcustomerurl://cashier");
        pageTrack.requestStart();
        pageTrack.requestFinish();
        super.onCreate(savedInstanceState);
        mTopbar.setTitle("收银台");
        mTopbar.setBackBtnFinish(this);
        // Logs a tap event with the order id, or an empty id when there is no order. Before expiry
        // it asks whether to cancel; after expiry it closes at once and opens the order list.
        mTopbar.setBtnLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> map = new HashMap<>();
                map.put("payid", order == null ? "" : order.getId() + "");
                MGVegetaGlass.instance().event("10000079", map);
                if(!isExpired) {
                    showCancelPayDialog();
                } else {
                    finish();
                    TS2Act.toShowOrderList(CashierAct.this);
                }
            }
        });
        // Without an order the screen only shows the toast: paymentGroup stays null and the pay
        // button gets no listener.
        if (order == null) {
            ToastUtils.showToast(CashierAct.this, "支付数据异常");
            return;
        }
        // count down
        try {
            // The end time is read as seconds left and turned into milliseconds for TsCountDown,
            // so 90 gives a 90000 ms countdown that ticks every 1000 ms.
            long leftSec = order.getEnd_time();
            // Zero or a negative value counts as already closed, so no countdown is made and the
            // button is greyed and disabled before any listener is set.
            if (leftSec <= 0) {
                isExpired = true;
                mBtnPay.setEnabled(false);
                mTvCountDown.setText("交易已结束");
                mBtnPay.setBackgroundColor(0xFF9A9A9A); // 交易关闭 按钮灰色
            } else {
                countDown = new TsCountDown(leftSec * 1000, 1000);
                countDown.setListener(new TsCountDown.CounterDownListener() {
                    @Override
                    public void onTimeText(String text) {
                        mTvCountDown.setText(text);
                    }

                    // Runs when the order's time runs out. It stops the pay lock timer so it
                    // cannot enable the button again, and it removes the click listener.
                    @Override
                    public void onFinish() {
                        mTvCountDown.setText("交易已结束");
                        isExpired = true;
                        payTimer.cancel();
                        mBtnPay.setOnClickListener(null);
                        mBtnPay.setEnabled(false);
                        mBtnPay.setText("去支付");
                        mBtnPay.setBackgroundColor(0xFF9A9A9A); // 交易关闭 按钮灰色
                    }
                });
                countDown.start();
            }
        } catch (Exception e) {
            mTvCountDown.setText("");
        }
        mTvCountDownInfo.setText(order.getExpire_time_show());
        // price
        mTvPrice.setText("¥" + order.getPay());
        // payment
        paymentGroup = new PaymentGroup();
        // Each channel gets its own layout and check image: alipay uses slot 0, wx uses slot 3,
        // shanbaitiao uses slot 2 and unionpay uses its own channel views. The string key is what
        // select() and getSelected() refer to.
        paymentGroup.addItem(new AlipayPayment(this, this, paymentGroup, "alipay", mLayoutPay0, mImgCb0));
        paymentGroup.addItem(new WeixinPayment(this, this, paymentGroup, "wx", mLayoutPay3, mImgCb3, ((TSApp) TSAppUtil.application).getWxApi()));
        paymentGroup.addItem(new ShanbaitiaoPayment(this, this, paymentGroup, "shanbaitiao", mLayoutPay2, mImgCb2));
        paymentGroup.addItem(new UnionPayment(this, this, paymentGroup, "unionpay", rlUnionpay, imCbUnionpay));
        // WeChat Pay is selected first, so getSelected() has an item before the first pay press.
        paymentGroup.select("wx");
        mBtnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> data = new HashMap<>();
                data.put("etype", paymentGroup.getSelected().getChannelCode() + "");
                CollectUserData.collect(v.getContext(), "10112", "去支付按钮", data);

                HashMap<String, String> map = new HashMap<>();
                map.put("paymentChannel", paymentGroup.getSelected().getChannelCode()+"");
                MGVegetaGlass.instance().event("10000077",map);

                // The timer is cancelled before it starts again, so each press restarts the 30
                // second lock from the beginning.
                showProgressDialog("请等待...");
                mBtnPay.setEnabled(false);
                mBtnPay.setBackgroundColor(0xFF9A9A9A); // 支付中 按钮灰色
                payTimer.cancel();
                payTimer.start();
                // Sends the order id and the selected channel's pay type name; the response
                // decides what the channel does next.
                TsOrderApi.getInstance().order_payNew(getClass(), order.getId(), paymentGroup.getSelected().getPayTypeName(), new HttpCallBackBiz() {
                    @Override
                    public void onSuccess(BaseResp data) {
                        // The successful response is cast to OrderPrepayResp, so this request must
                        // return that type.
                        handlePrepayResult((OrderPrepayResp) data);
                    }

                    public void handlePrepayResult(OrderPrepayResp resp) {
                        hiddenProgressDialog();
                        // The selected channel starts its own payment flow with the prepay data.
                        // The button stays locked until payTimer finishes or the countdown ends,
                        // and the final result arrives later through the listener or the bus.
                        paymentGroup.getSelected().pay(resp);
                    }

                    @Override
                    public void onFail(Exception error) {
                        hiddenProgressDialog();
                        // Only business errors show their message; other failures just restore the
                        // button.
                        if (error instanceof BizException) {
                            ToastUtils.showToast(CashierAct.this, error.getMessage());
                        }
                        payTimer.cancel();
                        // After expiry the button has no click listener, so it stays disabled.
                        if (!isExpired) {
                            mBtnPay.setEnabled(true);
                            mBtnPay.setText("去支付");
                            mBtnPay.setBackgroundColor(getResources().getColor(R.color.theme_color));
                        }
                    }
                });
            }
        });
        pageTrack.dataHandleFinish();
    }

    @Override
    protected void onDestroy() {
        // Both timers are cancelled so their callbacks no longer change the views of a closed
        // screen.
        super.onDestroy();
        payTimer.cancel();
        if (countDown != null) {
            countDown.cancel();
        }
    }

    @Override
    protected boolean needEventBus() {
        // Returning true opts this screen into the event bus, which the @Subscribe method below
        // depends on.
        return true;
    }

    @Override
    @Subscribe
    public void onRecIntent(Intent intent) {
        // Only pay result intents are handled. Results other than success and fail, such as
        // cancel, are logged and change nothing.
        if (intent.getAction() != null && intent.getAction().equals("action_pay_result")) {
            String result = intent.getStringExtra("result");
            String errorCode = intent.getStringExtra("errorCode");
            String paymentChannel = intent.getStringExtra("paymentChannel");
            HashMap<String, String> map = new HashMap<>();
            map.put("errorCode", errorCode);
            map.put("paymentChannel", paymentChannel);
            // The error code and channel are logged for every result before the outcome is acted
            // on.
            CollectUserData.collect(this, "err001", "支付返回结果", map);
            if (result.equals("success")) {
                onPaySuccess();
            } else if (result.equals("fail")) {
                onPayFail();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Trims the pay_result extra and makes it lower case, so " Success " matches "success".
        // Each known value is reposted on the bus with channel unionpay and then takes the same
        // path through onRecIntent as the other channels.
        if (data != null && data.getExtras() != null) {
            String payResult = data.getExtras().getString("pay_result");
            if (!TextUtils.isEmpty(payResult)) {
                String result = payResult.trim().toLowerCase();
                if (TextUtils.equals("success", result)) {
                    Intent intent = new Intent("action_pay_result");
                    intent.putExtra("result", "success");
                    intent.putExtra("errorCode", "success");
                    intent.putExtra("paymentChannel", "unionpay");
                    TSEvent.getBus().post(intent);
                } else if (TextUtils.equals("fail", result)) {
                    Intent intent = new Intent("action_pay_result");
                    intent.putExtra("result", "fail");
                    intent.putExtra("errorCode", "fail");
                    intent.putExtra("paymentChannel", "unionpay");
                    TSEvent.getBus().post(intent);
                } else if (TextUtils.equals("cancel", result)) {
                    Intent intent = new Intent("action_pay_result");
                    intent.putExtra("result", "cancel");
                    intent.putExtra("errorCode", "cancel");
                    intent.putExtra("paymentChannel", "unionpay");
                    TSEvent.getBus().post(intent);
                }
            }
        }
    }

    @Override
    public void onPaySuccess() {
        // Asks order screens to refresh before leaving the cashier.
        Intent intent = new Intent("mine_order_info_refresh");
        TSEvent.getBus().post(intent);

        // Orders with activity type 6 open their own pay finish URL instead of the standard
        // success page.
        if(6 == order.activity_type){
            TS2Act.toUri(this, order.pay_finish_url);
        } else {
            // The standard success page gets whether ID info is needed for the ship type, the
            // address state, the ID update deadline, both order ids, the banner and the voucher
            // flag.
            TS2ActTrade.jumpPaySuccessPage(this, true, ShipUtils.needIDInfo(order.ship_type),
                    order.hasAddrInfo(), order.addr_id_status, order.update_id_deadline,
                    order.id, order.detailOrderId, banner, needVoucher);
        }
        // The cashier closes in both branches, so a successful payment never returns here.
        finish();
    }

    @Override
    public void onPayFail() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // The hardware back key always asks for confirmation, even after expiry, unlike the top
        // bar back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showCancelPayDialog();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    final void showCancelPayDialog() {
        // Confirming closes the screen; the other choice does nothing here and leaves the cashier
        // open.
        showDialog("是否取消付款?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }


    /**
     * Logs a pay start event with the given channel, a fixed cashier source label and the order
     * id; nothing in this class calls it.
     */
    public static void collectPayInvoke(Context context, String orderid, String paymentChannel) {
        HashMap<String, String> data = new HashMap<>();
        data.put("etype", paymentChannel);
        data.put("sf", "收银台");
        data.put("payid", orderid);
        CollectUserData.collect(context, "10115", "调起支付", data);
    }
}
