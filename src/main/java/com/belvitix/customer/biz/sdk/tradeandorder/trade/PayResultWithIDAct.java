/*
 * Payment result screen: handlerIntent reads the payment flags from the intent before onCreate
 * uses them. onCreate chooses between an ID upload area with a countdown and the normal buttons.
 * It also chooses between a banner and a two-request stock recommendation chain. The numbered
 * helper classes are listeners and HTTP callbacks that write back into this activity's fields,
 * such as idCardItem and the countdown text views. The activity posts refresh intents on the event
 * bus, reacts to an ID certify update, and cancels the countdown when destroyed.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.trade;

import com.belvitix.customer.R;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.TsOrderApi;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.IDCardItem;
import com.ixronex.baseui.BaseAct;
import com.ixronex.image.WebImageView;
import com.ixronex.view.TopBar;
import com.brivazo.hotpatch.BreakPreverified;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.commonapi.modle.BannerItem;
import com.taltedex.amutil.TsCountDown;
import com.taltedex.amutil.manager.TSEvent;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.trade_sdk_pay_result_with_id)
public class PayResultWithIDAct extends BaseAct {

    String payId;
    String orderId;
    boolean success;
    boolean needIdInfo;// 是否需要上传身份证
    /**
     * Comes from the intent and is set to true by onIdCertifyUpdate. When it is true, the existing
     * card is fetched instead of building a new IDCardItem from orderId.
     */
    boolean hasAddrIdInfo;// 是否传过身份证
    /**
     * Once an ID has been given, only values 2 and 3 make needsIdUpdate ask for an upload again.
     * onIdCertifyUpdate resets it to 0.
     */
    int addrIdStatus;// 身份证的状态
    /**
     * Held in seconds, since refreshUpdateIdState multiplies it by 1000 before subtracting the
     * current time in milliseconds.
     */
    long updateIdDeadline;// 上传身份证信息的最后时间
    boolean needVoucher;
    BannerItem bannerItem;

    IDCardItem idCardItem;

    public PayResultWithIDAct() {
        // Reference the hot-patch marker class
        try {
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    /**
     * Static entry that the stock id callback uses to reach the private loadRecStock.
     */
    static void loadRecStockFor(PayResultWithIDAct act, String stockIds) {
        act.loadRecStock(stockIds);
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        // Without extras every field keeps its Java default, so needIdInfo and needVoucher stay
        // false and neither the ID area nor the coupon pop appears.
        if (intent.getExtras() != null) {
            payId = intent.getStringExtra("pay_id");
            orderId = intent.getStringExtra("order_id");
            success = intent.getBooleanExtra("success", false);
            needIdInfo = intent.getBooleanExtra("need_id_info", false);
            hasAddrIdInfo = intent.getBooleanExtra("has_addr_id_info", false);
            addrIdStatus = intent.getIntExtra("addr_id_status", 0);
            updateIdDeadline = intent.getLongExtra("update_id_deadline", 0);
            bannerItem = (BannerItem) intent.getSerializableExtra("banneritem");
            needVoucher = intent.getBooleanExtra("needvoucher", false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTopbar.setBackBtnFinish(this);
        mTopbar.setTitle("支付结果");
        mTvAlert.setText("安全提醒\n付款成功后，示例商城不会以付款异常，退款，系统升级为由联系您，请勿泄露您的银行卡号、手机验证码，谨防诈骗。");

        // This is called again in onResume, so returning from the upload screen re-evaluates which
        // area is shown.
        refreshUpdateIdState();

        // A banner with an image path replaces the stock recommendations, so at most one of the
        // two areas is visible.
        if (bannerItem != null
                && !TextUtils.isEmpty(bannerItem.getImagePath())) {
            layRecWhole.setVisibility(View.GONE);
            showBanner(bannerItem);
        } else {
            loadRecStockId();
            banner.setVisibility(View.GONE);
        }

        mBtn0.setOnClickListener(new PayResultWithIDAct$1(this));
        mBtn1.setOnClickListener(new PayResultWithIDAct$2(this));
        // Posts intents with the order list and order detail refresh actions on the shared event
        // bus.
        Intent intent = new Intent("action_show_order_list_refresh");
        TSEvent.getBus().post(intent);
        intent = new Intent("action_show_order_detail_refresh");
        TSEvent.getBus().post(intent);

        showPaySuccessPop(needVoucher);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUpdateIdState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDown != null) {
            countDown.cancel();
        }
    }

    /**
     * Shows either the normal buttons or the ID card upload area with its countdown.
     */
    private void refreshUpdateIdState() {
        if (!needsIdUpdate()) {
            layButton.setVisibility(View.VISIBLE);
            layUpdateId.setVisibility(View.GONE);
        } else {
            layButton.setVisibility(View.GONE);
            layUpdateId.setVisibility(View.VISIBLE);

            if (hasAddrIdInfo) {
                loadIdCertify();
            } else {
                idCardItem = new IDCardItem(orderId);
            }

            // Converts the deadline from seconds to milliseconds left. A deadline of 1,000,000 s
            // with the clock at 999,940,000 ms starts the countdown at 60,000 ms.
            long millisInFuture = updateIdDeadline * 1000 - System.currentTimeMillis();
            // onResume and the certify event call this method again. Cancelling first keeps two
            // countdowns from writing to the same text views.
            if (countDown != null) {
                countDown.cancel();
            }
            countDown = new TsCountDown(millisInFuture);
            countDown.setListener(new PayResultWithIDAct$3(this));

            countDown.start();

            // When the deadline has already passed, the fields are set to 00 at once rather than
            // waiting for the listener.
            if (millisInFuture <= 0 || 0 >= countDown.millisRemaining) {
                txtReduceingTimeH.setText("00");
                txtReduceingTimeM.setText("00");
                txtReduceingTimeS.setText("00");
            }

            mBtnEditID.setOnClickListener(new PayResultWithIDAct$4(this));
        }
    }

    private void loadIdCertify() {
        TsOrderApi.getInstance().order_get_idCertify(this.getClass(), orderId, new PayResultWithIDAct$5(this));
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Subscribe
    public void onIdCertifyUpdate(Intent intent) {
        if (intent != null && !TextUtils.isEmpty(intent.getAction())
                && intent.getAction().equals("id_certify_updata_success")) {
            hasAddrIdInfo = true;
            addrIdStatus = 0;
            refreshUpdateIdState();
        }
    }

    private void showPaySuccessPop(boolean needVoucher) {
        if (needVoucher) {
            TsOrderApi.getInstance().order_pay_success_pop(this.getClass(), payId, new PayResultWithIDAct$6(this));
        }
    }

    @InjectView(R.id.layRec)
    LinearLayout layRec;
    @InjectView(R.id.layButton)
    LinearLayout layButton;
    @InjectView(R.id.layUpdateId)
    LinearLayout layUpdateId;
    @InjectView(R.id.txtReduceingTimeH)
    TextView txtReduceingTimeH;
    @InjectView(R.id.txtReduceingTimeM)
    TextView txtReduceingTimeM;
    @InjectView(R.id.txtReduceingTimeS)
    TextView txtReduceingTimeS;
    @InjectView(R.id.btn_editID)
    Button mBtnEditID;
    @InjectView(R.id.layRecWhole)
    LinearLayout layRecWhole;
    @InjectView(R.id.banner)
    WebImageView banner;

    private void showBanner(final BannerItem item) {
        banner.setImageUrl(item.getImageUrl());
        banner.setAspectRatio(5, 2);
        banner.setOnClickListener(new PayResultWithIDAct$7(this, item));
    }

    @InjectView(R.id.top_bar)
    TopBar mTopbar;

    @InjectView(R.id.tv_alert_msg)
    TextView mTvAlert;

    @InjectView(R.id.btn_0)
    Button mBtn0;

    @InjectView(R.id.btn_1)
    Button mBtn1;

    /**
     * Replaced each time refreshUpdateIdState shows the upload area, after the previous one is
     * cancelled; onDestroy cancels the last one.
     */
    TsCountDown countDown = null;

    /**
     * First step of the recommendation chain: it fetches stock ids for payId, and its callback
     * passes them to loadRecStockFor.
     */
    private void loadRecStockId() {
        TsOrderApi.getInstance().order_get_recStock_id(this.getClass(), payId, new PayResultWithIDAct$8(this));
    }

    private void loadRecStock(String stockIds) {
        TsOrderApi.getInstance().order_get_recStock(this.getClass(), stockIds, new PayResultWithIDAct$9(this));
    }

    /**
     * True only when an ID is needed and either none has been given or the given one has status 2
     * or 3. For example, needIdInfo true, hasAddrIdInfo true and status 1 gives false.
     */
    public boolean needsIdUpdate() {
        return needIdInfo &&
                (!hasAddrIdInfo ||
                        (addrIdStatus == 2
                                || addrIdStatus == 3));
    }
}
