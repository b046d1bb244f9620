/*
 * Cashier screen for one order passed in the intent: it shows the price, runs an expiry countdown
 * and offers four payment methods, with the wx item selected first. The CashierAct$ helper classes
 * work through this activity's package-private fields: the pay timer locks the button, the expiry
 * listener disables it for good, and the prepay reply hands payment to the selected item. Payment
 * outcomes arrive through the listener callbacks or as a bus intent in onRecIntent, and success
 * opens a result page and closes the cashier.
 */
package com.belvitix.customer.biz.trade;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belvitix.customer.R;
import com.belvitix.customer.api.model.CashierModel;
import com.belvitix.customer.biz.sdk.tradeandorder.common.jump.TS2ActTrade;
import com.jalvatro.bizcommon.bizhelper.logisticsHelper.ShipUtils;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.TSAppUtil;
import com.ixronex.utils.TsCountDown;
import com.belvitix.customer.view.TopBar;
import com.squareup.otto.Subscribe;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.acts_cashier)
public class CashierAct extends BaseAct implements PaymentItem.OnPayResultListener {
    @InjectView(R.id.topbar)
                            TopBar mTopbar;
    @InjectView(R.id.tv_countdown) TextView mTvCountDown;
    @InjectView(R.id.tv_countdown_info) TextView mTvCountDownInfo;
    @InjectView(R.id.tv_price_title)TextView mTvPriceTitle;
    @InjectView(R.id.tv_price)      TextView mTvPrice;
    @InjectView(R.id.layout_pay3)   ViewGroup mLayoutPay3;
    @InjectView(R.id.img_cb3)       ImageView mImgCb3;
    @InjectView(R.id.layout_pay2)   ViewGroup mLayoutPay2;
    @InjectView(R.id.img_cb2)       ImageView mImgCb2;
    @InjectView(R.id.layout_pay1)   ViewGroup mLayoutPay1;
    @InjectView(R.id.img_cb1)       ImageView mImgCb1;
    @InjectView(R.id.layout_pay0)   ViewGroup mLayoutPay0;
    @InjectView(R.id.img_cb0)       ImageView mImgCb0;
    /**
     * Pay button whose enabled state, text and background are rewritten by the click handler, the
     * pay timer, the expiry listener and the prepay callback.
     */
    @InjectView(R.id.btn_pay)       TextView  mBtnPay;

    PaymentGroup paymentGroup;
    CashierModel order;
    TsCountDown countDown;
    /**
     * Boxed flag set true by onCreate when end_time is not positive or by the expiry listener; the
     * top-bar left button reads it to choose between the dialog and leaving.
     */
    Boolean expired = false;


    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        // Only a plain intent carries the order; a URI launch leaves order null, which onCreate
        // reports with a toast.
        if (uri == null) {
            order = (CashierModel) intent.getSerializableExtra("order");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTopbar.setTitle("收银台");
        mTopbar.setBackBtnFinish(this);
        mTopbar.setBtnLeft(new CashierAct$1(this));
        TSAppUtil.getBus().register(this);
        if (order == null) {
            Toast.makeText(this, "支付数据异常", Toast.LENGTH_LONG).show();
            // Returning here skips the countdown, the payment items and the pay listener, so the
            // pay button gets no click handler.
            return;
        }
        try {
            long time = order.getEnd_time();
            // A non-positive end time means the order is already expired; no countdown is created,
            // so countDown stays null.
            if (time <= 0) {
                expired = true;
                mBtnPay.setEnabled(false);
                mTvCountDown.setText("交易已结束");
                mBtnPay.setBackgroundColor(0xFF9A9A9A);
            } else {
                // end_time is scaled by 1000 with a step of 1000, e.g. 900 becomes 900000.
                countDown = new TsCountDown(time * 1000, 1000);
                countDown.setCounterDownListener(new CashierAct$2(this));
                countDown.start();
            }
        } catch (Exception e) {
            // Any exception while reading or starting the countdown just blanks the countdown
            // text.
            mTvCountDown.setText("");
        }
        mTvCountDownInfo.setText(order.getExpire_time_show());
        mTvPrice.setText("￥" + order.getPay());

        paymentGroup = new PaymentGroup();

        // Layouts pair with keys out of index order: layout 0 is alipay, 1 alipay_wap, 3 wx and 2
        // shanbaitiao.
        paymentGroup.addItem(new AlipayPayment(this, this, paymentGroup,
                "alipay", mLayoutPay0, mImgCb0));
        paymentGroup.addItem(new AlipayWapPayment(this, this, paymentGroup,
                "alipay_wap", mLayoutPay1, mImgCb1));
        paymentGroup.addItem(new WeixinPayment(this, this, paymentGroup,
                "wx", mLayoutPay3, mImgCb3, TSAppUtil.app.getWxApi()));
        paymentGroup.addItem(new ShanbaitiaoPayment(this, this, paymentGroup,
                "shanbaitiao", mLayoutPay2, mImgCb2));
        // The default choice is picked by key, so it must match the key given to the WeixinPayment
        // item.
        paymentGroup.select("wx");

        mBtnPay.setOnClickListener(new CashierAct$3(this));
    }

    /**
     * Pay lockout of 30 seconds in 1-second ticks; the pay click starts it, and expiry, a failed
     * prepay and onDestroy cancel it.
     */
    CountDownTimer payCountDownTimer = new CashierAct$4(this, 30000L, 1000L);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        payCountDownTimer.cancel();
        // countDown is null when the end time was not positive or the order was missing.
        if (countDown != null) {
            countDown.cancel();
        }
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    @Subscribe
    public void onRecIntent(Intent intent) {
        // Bus events are generic intents; only action_pay_result with result success or fail is
        // acted on, and any other value is ignored.
        if (intent.getAction() != null) {
            if (intent.getAction().equals("action_pay_result")) {
                String payResult = intent.getStringExtra("result");
                if (payResult.equals("success")) {
                    onPaySuccess();
                } else if (payResult.equals("fail")) {
                    onPayFailure();
                }
            }
        }
    }

    @Override
    public void onPaySuccess() {
        // Tells bus subscribers to refresh order info before this screen closes.
        Intent intent = new Intent("mine_order_info_refresh");
        TSAppUtil.getBus().post(intent);
        // ship_type 1 goes to the pay-success page with the ID-upload flags; any other type goes
        // to PayResultAct.
        if(order.ship_type == 1){
            // The pay-result page with the ID upload (the old cashier knows no address-ID status or
            // deadline, so those go as 0, which the page reads as none).
            TS2ActTrade.jumpPaySuccessPage(this, true, ShipUtils.needIDInfo(order.ship_type), order.has_addr_id_info == 1,
                    0, 0, order.getId(), order.getOrderDetailId(), null, false);
        }else{
            PayResultAct.start(this,true,order.getOrderDetailId());
        }
        // In both branches the cashier closes after starting the result screen.
        finish();
    }

    @Override
    public void onPayFailure() {
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always asks for confirmation, even after expiry, unlike the top-bar button;
        // returning true keeps the default back handling from finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showCancelPayDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    final void showCancelPayDialog() {
        // The first listener finishes the activity and the second does nothing.
        showDialog("是否取消付款?", new CashierAct$5(this), new CashierAct$6(this));
    }

    /**
     * Records a pay-method choice with two trackers: the user-data event shares id 10112 with the
     * pay click but uses a different label, and the TCAgent event uses origin as its label.
     */
    public static void reportPayChoice(Context ctx, String origin, int etype){
        Map<String, String> map = new HashMap<>();
        // etype is stored as a decimal string, e.g. 2 becomes "2".
        map.put("etype", etype + "");
        CollectUserData.trackWithUser(ctx, "10112", "去支付按钮", map);
        TCAgent.onEvent(ctx, "付款方式", origin, new HashMap<String, Object>());
    }
}
