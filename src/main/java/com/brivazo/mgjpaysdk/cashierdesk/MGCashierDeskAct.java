/*
 * Runs a checkout screen. It takes trade parameters from intent extras or from a launching URI,
 * asks the injected model for checkout data, and builds the price, banner, back dialogs and
 * payment list when the loaded event arrives on the event bus. Picking an item updates the shown
 * price and the shared PayDataKeeper. A pay tap or a back-dialog confirm calls toPay, which gets a
 * Payment from the factory, or, for the "mailoPay" type, may first open a page, a pre-credit
 * fragment or a protocol fragment. Those detours come back through bus events that call
 * continueMaibeiPay, and the accepted-protocol uid is kept in SharedPreferences.
 */
package com.brivazo.mgjpaysdk.cashierdesk;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixronex.utils.MGInfo;
import com.bellano.view.PinkToast;
import com.brivazo.mgjpaysdk.R;
import com.brivazo.mgjpaysdk.actmodel.CheckoutDeskModel;
import com.brivazo.mgjpaysdk.adapter.PayItemsAdapter;
import com.brivazo.mgjpaysdk.api.PaymentService;
import com.brivazo.mgjpaysdk.dagger.ComponentHolder;
import com.brivazo.mgjpaysdk.data.CheckoutDataV4;
import com.brivazo.mgjpaysdk.data.MaibeiPreCreditData;
import com.brivazo.mgjpaysdk.data.MaibeiProtocolData;
import com.brivazo.mgjpaysdk.data.TradeBizType;
import com.brivazo.mgjpaysdk.data.keeper.PayDataKeeper;
import com.brivazo.mgjpaysdk.data.keeper.SDKDataKeeper;
import com.brivazo.mgjpaysdk.otto.CheckoutDeskDataLoadedEvent;
import com.brivazo.mgjpaysdk.pay.Payment;
import com.brivazo.mgjpaysdk.pay.PaymentFactory;
import com.brivazo.mgjpaysdk.pay.direct.maibei.MaibeiNewProtocolCheckedEvent;
import com.brivazo.mgjpaysdk.pay.direct.maibei.MaibeiNewProtocolFloatingFragment;
import com.brivazo.mgjpaysdk.pay.direct.maibei.MaibeiPay;
import com.brivazo.mgjpaysdk.pay.direct.maibei.MaibeiPreCreditFloatingFragment;
import com.brivazo.mgjpaysdk.pay.direct.maibei.MaibeiPreCreditOpenDoneEvent;
import com.brivazo.mgjpaysdk.pay.shortcut.MGBankcardNumberAct;
import com.brivazo.mgjpaysdk.pay.third.wechat.WeChatPayUtil;
import com.brivazo.mgjpaysdk.sys.OnPayListener;
import com.brivazo.mgjpaysdk.sys.PayType;
import com.brivazo.mgjpaysdk.sys.PaymentResult;
import com.brivazo.mgjpaysdk.util.PFPageTracker;
import com.brivazo.mgjpaysdk.util.PFStatUtils;
import com.brivazo.mgjpaysdk.util.UIHandler;
import com.brivazo.mgjpaysdk.widget.MGPFDialogClickListener;
import com.brivazo.mgjpfbasesdk.activity.FundBaseAct;
import com.brivazo.mgjpfbasesdk.activity.PFFloatingFragmentAct;
import com.brivazo.mgjpfbasesdk.banner.PFBannerLayout;
import com.brivazo.mgjpfbasesdk.banner.data.CommonBanner;
import com.brivazo.mgjpfbasesdk.data.PFUICallback;
import com.brivazo.mgjpfbasesdk.mgevent.RequestRemoveBannerEvent;
import com.brivazo.mgjpfbasesdk.pwd.PFPwdOpDoneEvent;
import com.brivazo.mgjpfbasesdk.user.PFUserManager;
import com.brivazo.mgjpfbasesdk.utils.CheckUtils;
import com.brivazo.mgjpfbasesdk.utils.PFUriToActUtils;
import com.brivazo.mgjpfcommon.utils.ViewUtils;
import com.brivazo.mgjpfbasesdk.utils.SMSCaptchaUtils;
import com.brivazo.mgjpfbasesdk.utils.ThemeAttributeResolver;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

public class MGCashierDeskAct extends CashierDeskLikeAct {

    @Inject
    PFPageTracker mPageTracker;

    @Inject
    CheckoutDeskModel mModel;
    @Inject
    PaymentFactory mPaymentFactory;

    Button mPayBtn;
    PFBannerLayout mTopBannerLayout;
    /**
     * Null until the adapter reports a selection; both pay entry points check it before toPay,
     * which dereferences it.
     */
    CheckoutDataV4.Item mSelectedItem;
    /**
     * Final order price from the server, shown again whenever the selection is cleared.
     */
    private String mOrderPrice;

    private HashMap<String, String> mExtraParams;
    private TradeBizType mTradeBizType;
    /**
     * Launch time taken in onCreate; onCheckoutDeskDataLoadedEvent subtracts it to report how long
     * loading took.
     */
    private long statLaunchStart;

    private PayItemsAdapter mAdapter;
    private MGCashierDeskDecor mCashierDeskDecor;
    private TextView mPriceTv;
    /**
     * Cached so a second tap reuses the fragment; it is only created after the pre-credit data
     * request succeeds.
     */
    MaibeiPreCreditFloatingFragment mMaibeiPreCreditFloatingFragment;
    MaibeiNewProtocolFloatingFragment mMaibeiNewProtocolFloatingFragment;
    /**
     * Holds, under one key, the uid whose protocol acceptance was recorded; payByMaibei compares
     * it with the current uid.
     */
    SharedPreferences mPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //inject dependencies as possible as soon
        ComponentHolder.getComponent().inject(this);
        statLaunchStart = System.currentTimeMillis();
        // mPageTracker is only set once the inject call above has run, so these lines must stay
        // after it and ahead of super.onCreate.
        mPageTracker.onCreate(buildPageUrl());
        super.onCreate(savedInstanceState);
        SMSCaptchaUtils.startMonitorSMSEvent(this);
        // Read in payByMaibei and written in requestMaibeiNewProtocol.
        mPrefs = getSharedPreferences("paysdk_maibei_protocol_prefs", MODE_PRIVATE);
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        super.initDataFromIntent(intent);
        // With no data URI the trade type and extra params come from serializable extras; with a
        // URI the launch is always treated as FROM_H5_MAIBEI_REFUND.
        Uri uri = intent.getData();
        if (uri == null) {
            mTradeBizType = (TradeBizType) intent.getSerializableExtra("tradeBizType");
            //noinspection unchecked
            mExtraParams = (HashMap<String, String>) intent.getSerializableExtra("extraParams");
        } else {
            mTradeBizType = TradeBizType.FROM_H5_MAIBEI_REFUND;
            // The listener set below parses this URL, so it is asserted non-empty here.
            final String resultUrl = uri.getQueryParameter("resultUrl");
            CheckUtils.checkAssert(!TextUtils.isEmpty(resultUrl), "resultUrl is empty!!!");

            WeChatPayUtil.instance().setWxAppId(MGInfo.getWeixinId());

            // Replaces the SDK-wide pay listener; on finish it reopens resultUrl with the status
            // enum name appended, so a resultUrl with no query becomes resultUrl?payResult=NAME.
            SDKDataKeeper.ins().setOnPayListener(new OnPayListener() {
                @Override
                public void onPayFinished(Context context, PaymentResult paymentResult) {
                    Uri.Builder builder = Uri.parse(resultUrl).buildUpon();
                    builder.appendQueryParameter("payResult", paymentResult.resultStatus.name());
                    PFUriToActUtils.toUriAct(context, builder.toString());
                }
            });
        }
        // Missing payId, pid or trade type only shows a toast; the activity keeps running.
        if (TextUtils.isEmpty(mBaseParam.payId) || TextUtils.isEmpty(mBaseParam.pid) || mTradeBizType == null) {
            PinkToast.makeText(this, R.string.paysdk_cashier_data_error_msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getActTitleId() {
        return R.string.paysdk_cashier_title;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.paysdk_cashier_desk_act;
    }

    @Override
    protected void setupSubViews() {
        super.setupSubViews();
        mTopBannerLayout = (PFBannerLayout) findViewById(R.id.cashier_top_commonbanner);
        mPriceTv = (TextView) mLayoutBody.findViewById(R.id.cashier_bill_price);

        // Theme attributes can override both colors; each call falls back to the color the layout
        // already set.
        ThemeAttributeResolver resolver = new ThemeAttributeResolver(getTheme());
        int priceColor = resolver.resolveColorAttribute(R.attr.paysdk_cashier_bill_price_color, mPriceTv.getCurrentTextColor());
        mPriceTv.setTextColor(priceColor);

        TextView priceLabel = (TextView) findViewById(R.id.cashier_bill_price_label);
        int labelColor = resolver.resolveColorAttribute(R.attr.paysdk_cashier_bill_price_label_color, priceLabel.getCurrentTextColor());
        priceLabel.setTextColor(labelColor);

        mPayBtn = (Button) mLayoutBody.findViewById(R.id.cashier_pay_button);
        // initViews and onDestroy both use this decor, so setupSubViews must run before data
        // arrives.
        mCashierDeskDecor = new MGCashierDeskDecor(this);
    }

    @Override
    protected String buildPageUrl() {
        return "mgjpay://cashdesk";
    }

    @Override
    protected Map<String, Object> buildPageEventExtras() {
        Map<String, Object> ret = new HashMap<>();
        ret.put("payId", mBaseParam.payId);
        ret.put("modouUse", mBaseParam.modou);
        ret.put("isCreditPay", mTradeBizType);

        return ret;
    }

    @Override
    protected void requestDataFromServer() {
        mPageTracker.requestStart();

        showProgress();
        // Extra params are merged after the base params, so a key present in both takes the extra
        // value.
        HashMap<String, String> allParams = mBaseParam.toMap();
        if (mExtraParams != null && !mExtraParams.isEmpty()) {
            allParams.putAll(mExtraParams);
        }
        // The result arrives later as a CheckoutDeskDataLoadedEvent, which hides the progress
        // shown above.
        mModel.loadCheckoutDeskData(allParams);
    }

    @Subscribe
    public void onCheckoutDeskDataLoadedEvent(CheckoutDeskDataLoadedEvent event) {
        // Progress is hidden on both outcomes; on success the stat event gets elapsed
        // milliseconds, e.g. launch at 1000 and load at 3500 reports 2500.
        hideProgress();
        mPageTracker.requestFinish();
        if (event.successful()) {
            initViews(event.data);
            mPageTracker.dataHandleFinish();
            PFStatUtils.event("91014", "time", System.currentTimeMillis() - statLaunchStart);
        } else {
            // On failure only a toast with the code and message appears; views keep their previous
            // state.
            showToast("code: " + event.code + ", msg: " + event.msg);
        }
    }

    @Subscribe
    public void onPwdSettingDoneEvent(PFPwdOpDoneEvent event) {
        // Keeps the password set elsewhere so later payment steps can read it from PayDataKeeper.
        PayDataKeeper.ins().password = event.pwd;
    }

    @Subscribe
    public void onRequestRemoveBannerEvent(RequestRemoveBannerEvent event) {
        // Pager identity is compared so only removal requests for this screen's top banner hide
        // it.
        if (event.pager == mTopBannerLayout.getBannerPager()) {
            ViewUtils.hideView(mTopBannerLayout);
        }
    }

    /**
     * Reloads the checkout data, and initViews then rebuilds the adapter and listeners.
     */
    public void refresh() {
        requestDataFromServer();
    }

    @Override
    protected void onBackDialogOkBtnClicked() {
        super.onBackDialogOkBtnClicked();
        PFStatUtils.event("21002");
        // Confirming the back dialog acts like the pay button: with no selection it only toasts.
        if (mSelectedItem == null) {
            PinkToast.makeText(this, R.string.paysdk_cashier_payment_choose_error_msg, Toast.LENGTH_SHORT).show();
        } else {
            toPay();
        }
    }

    @Override
    protected void onBackDialogCancelBtnClicked() {
        super.onBackDialogCancelBtnClicked();
        PFStatUtils.event("21003");
        finish();
    }

    protected void initViews(CheckoutDataV4 resultV4) {
        // The data may arrive after the activity has started finishing, so views are left
        // untouched then.
        if (resultV4 == null || isFinishing()) {
            return;
        }

        final CommonBanner topCommonBannerData = resultV4.getTopCommonBannerData();
        ViewUtils.showView(mTopBannerLayout, topCommonBannerData != null);
        if (topCommonBannerData != null) {
            mTopBannerLayout.setData(topCommonBannerData);
            setupBannerLifecycle(topCommonBannerData);
        }

        // Stored so updateSelectedItem can restore it when the selection becomes null.
        mOrderPrice = resultV4.getResult().getPrice().getFinalPrice();
        updateFinalPrice(mOrderPrice);

        mCashierDeskDecor.setData(resultV4)
                .initTimeCountDown()
                .initRedPacketBanner();

        // Both back-dialog variants route to the same handlers, so whichever one the base class
        // shows, confirm pays and cancel finishes.
        mDialogHandler
                .initNormalBackDialog(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackDialogOkBtnClicked();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackDialogCancelBtnClicked();
                    }
                });
        mDialogHandler
                .initLiyifengBackDialog(
                        resultV4.getResult().getLiyifengbanner(),
                        new MGPFDialogClickListener() {
                            @Override
                            public void onOKButtonClick(Dialog dialog) {
                                onBackDialogOkBtnClicked();
                            }

                            @Override
                            public void onCancelButtonClick(Dialog dialog) {
                                onBackDialogCancelBtnClicked();
                            }
                        });

        // The pay button is enabled only once data has loaded and the listener below is attached.
        mPayBtn.setEnabled(true);
        mPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Block repeated taps for a second
                mPayBtn.setEnabled(false);
                // The re-enable is posted before the selection check, so even a tap with nothing
                // selected locks the button for 1000 ms.
                UIHandler.postDelay(1000, new Runnable() {
                    @Override
                    public void run() {
                        mPayBtn.setEnabled(true);
                    }
                });

                if (mSelectedItem == null) {
                    showToast(R.string.paysdk_cashier_payment_choose_error_msg);
                    return;
                }
                toPay();
            }
        });

        ListView paymentList = (ListView) mLayoutBody.findViewById(R.id.pay_item_container);
        // A new adapter is built on every load from the returned item list.
        mAdapter = new PayItemsAdapter(this, resultV4.getResult().getItemList());
        mAdapter.setOnUpdateSelectedItemListener(new PayItemsAdapter.OnUpdateSelectedItemListener() {
            @Override
            public void onUpdateSelectedItem(CheckoutDataV4.Item selectedItem) {
                updateSelectedItem(selectedItem);
            }
        });
        mAdapter.setOnItemClickListener(new PayItemsAdapter.OnItemClickListener() {
            @Override
            public void onClick(CheckoutDataV4.Item item) {
                // This item type opens the bank card number screen; no other type gets an extra
                // click action here.
                if(item.getType().equals("shortCutPayAddMore")){
                    MGBankcardNumberAct.start(MGCashierDeskAct.this);
                }
            }
        });
        // Before more items are shown, the change-payment dialog appears unless the activity is
        // finishing.
        mAdapter.setOnShowMoreItemClickCallback(new PayItemsAdapter.OnShowMoreItemClickCallback() {
            @Override
            public void preShowMore() {
                if (!isFinishing()) {
                    mDialogHandler.showChangePaymentDialog();
                }
            }
        });

        paymentList.setAdapter(mAdapter);
    }

    private void setupBannerLifecycle(CommonBanner data) {
        int lifecycle = data.getLifecycle();
        // A lifecycle of 0 hides the banner at once, and a positive value hides it after that many
        // seconds, e.g. 5 becomes a 5000 ms delay. A negative value leaves it shown.
        if (lifecycle == 0) {
            ViewUtils.hideView(mTopBannerLayout);
        } else if (lifecycle > 0) {
            UIHandler.postDelay(lifecycle * 1000, new Runnable() {
                @Override
                public void run() {
                    ViewUtils.hideView(mTopBannerLayout);
                }
            });
        }
    }

    /**
     * Called by the adapter on selection changes. A null item hides the red packet banner and
     * shows the order price. An item flagged showCheckstandBanner shows its coupon text, and
     * otherwise the banner is hidden.
     */
    final void updateSelectedItem(CheckoutDataV4.Item selectedItem) {
        mSelectedItem = selectedItem;
        if (mSelectedItem != null && mSelectedItem.getData().showCheckstandBanner) {
            mCashierDeskDecor.showRedPacketBanner(mSelectedItem.getData().getCouponDesc());
        } else {
            mCashierDeskDecor.hideRedPacketBanner();
        }
        updateFinalPrice(mSelectedItem == null ? mOrderPrice : mSelectedItem.getData().getPrice());
    }

    private void updateFinalPrice(String price) {
        // The currency symbol is prefixed for display, and the bare price is also written to
        // PayDataKeeper.finalPrice for other payment steps.
        mPriceTv.setText(getString(R.string.paysdk_money_symbol) + price);
        PayDataKeeper.ins().finalPrice = price;
    }

    /**
     * True only between onResume and onPause, so password events posted while the screen is paused
     * are ignored.
     */
    boolean isWaitingForPwdInputDone;

    /**
     * Releases the previous Payment before building a new one, so only one is live. mSelectedItem
     * must be non-null here.
     */
    final void toPay() {
        if (mPayment != null) {
            mPayment.release();
        }
        mPayment = null;

        CheckoutDataV4.Data data = mSelectedItem.getData();

        String type = mSelectedItem.getType();
        // payByMaibei returns null when it only opened a page or a fragment; payInternal is then
        // called with mPayment null.
        if ("mailoPay".equals(type)) {
            mPayment = payByMaibei(data);
        } else {
            mPayment = mPaymentFactory.getPayment(this, type, mBaseParam, data);
        }
        payInternal();
    }

    @Nullable
    private Payment payByMaibei(CheckoutDataV4.Data data) {
        Payment payment = null;
        int maibeiStatus = data.maibeiStatus;
        String uid = PFUserManager.getInstance().getUid();
        // maibeiStatus 1 opens the item's pay URL, 2 goes through the pre-credit fragment, and 3
        // pays at once if the protocol is recorded. Any other value depends on isMailoOpen.
        if (maibeiStatus == 1) {
            PFStatUtils.event("21004");
            PFUriToActUtils.toUriAct(this, mSelectedItem.getData().getPayUrl());
        } else if (maibeiStatus == 2) {
            // The first time, pre-credit data is fetched with progress shown; later taps reuse the
            // cached fragment without fetching again.
            if (mMaibeiPreCreditFloatingFragment == null) {
                showProgressWhenSubmitted();
                PaymentService.getMaibeiPreCreditData(new PFUICallback<MaibeiPreCreditData>() {
                    @Override
                    public void onSuccess(MaibeiPreCreditData data) {
                        hideProgress();
                        mMaibeiPreCreditFloatingFragment = MaibeiPreCreditFloatingFragment.newInstance(data.headUrl, data.name, data.idNum);
                        showFloatingFragment(mMaibeiPreCreditFloatingFragment);
                    }

                    @Override
                    public void onFailure(int errCode, String msg) {
                        hideProgress();
                    }
                });
            } else {
                showFloatingFragment(mMaibeiPreCreditFloatingFragment);
            }
        } else if (maibeiStatus == 3) {
            // Acceptance counts only for the uid that stored it; if uid A stored it and uid B is
            // now logged in, the protocol is requested again.
            if (!mPrefs.getString("paysdk_maibei_is_protocol_checked", "")
                    .equals(uid)) {
                requestMaibeiNewProtocol();
            } else {
                payment = new MaibeiPay(this, new MaibeiPay.MaibeiPayParam(mBaseParam), data);
                // The stat event carries the ordinal of PayType.MAILO as a string.
                PFStatUtils.event("80008", "params", String.valueOf(PayType.MAILO.ordinal()));
            }
        } else {
            // When open, this repeats the status-3 protocol check; when not open, it acts like
            // status 1.
            if (data.isMailoOpen) {
                if (!mPrefs.getString("paysdk_maibei_is_protocol_checked", "")
                        .equals(uid)) {
                    requestMaibeiNewProtocol();
                } else {
                    payment = new MaibeiPay(this, new MaibeiPay.MaibeiPayParam(mBaseParam), data);
                    PFStatUtils.event("80008", "params", String.valueOf(PayType.MAILO.ordinal()));
                }
            } else {
                PFStatUtils.event("21004");
                PFUriToActUtils.toUriAct(this, mSelectedItem.getData().getPayUrl());
            }
        }
        return payment;
    }

    /**
     * On success with isShow, it shows the protocol fragment. Otherwise it records the current uid
     * if enable is set, then posts the checked event, which onMaibeiNewProtocolCheckedEvent turns
     * into continueMaibeiPay. Null data or a failure only stops the progress.
     */
    private void requestMaibeiNewProtocol() {
        showProgressWhenSubmitted();
        PaymentService.instance(this).getMaibeiProtocols(new PFUICallback<MaibeiProtocolData>() {
            @Override
            public void onSuccess(MaibeiProtocolData data) {
                hideProgress();
                if (data == null) {
                    return;
                }
                if (data.isShow) {
                    if (mMaibeiNewProtocolFloatingFragment == null) {
                        // Created from the first result only; later results with isShow reuse this
                        // fragment.
                        mMaibeiNewProtocolFloatingFragment = MaibeiNewProtocolFloatingFragment.newInstance(data);
                    }
                    showFloatingFragment(mMaibeiNewProtocolFloatingFragment);
                } else {
                    if (data.enable) {
                        String uid = PFUserManager.getInstance().getUid();
                        mPrefs.edit()
                                .putString("paysdk_maibei_is_protocol_checked", uid)
                                .apply();
                    }
                    FundBaseAct.getBus().post(new MaibeiNewProtocolCheckedEvent());
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                hideProgress();
            }
        });
    }

    @Override
    protected boolean needMGEvent() {
        return true;
    }

    /**
     * Builds the payment from the currently selected item and starts it at once, so mSelectedItem
     * must still be set when the bus event arrives.
     */
    private void continueMaibeiPay() {
        mPayment = new MaibeiPay(this, new MaibeiPay.MaibeiPayParam(mBaseParam), mSelectedItem.getData());
        showProgressWhenSubmitted();
        mPayment.pay();
    }

    @Subscribe
    public void onMaibeiPreCreditOpenDoneEvent(MaibeiPreCreditOpenDoneEvent event) {
        // A pre-credit result that is not ok leaves the payment unstarted.
        if (event.isOk) {
            continueMaibeiPay();
        }
    }

    @Subscribe
    public void onMaibeiNewProtocolCheckedEvent(MaibeiNewProtocolCheckedEvent event) {
        // Every checked event continues payment, including the one this activity posts itself when
        // no protocol has to be shown.
        continueMaibeiPay();
    }

    @Subscribe
    public void onEvent(Intent intent) {
        final String action = intent.getAction();
        // Success and fail actions close the cashier.
        if ("paysdk_action_success".equals(action) || "paysdk_action_fail".equals(action)) {
            finish();
        }

        // After a web-driven open the data is reloaded, and the result JSON is read from the extra
        // whose key is the prefix plus the action. A missing extra or invalid JSON is caught and
        // printed.
        if ("maibei:open".equals(action)) {
            refresh();

            String key = "event_from_web_prefix" + action;
            String strResult = intent.getStringExtra(key);
            try {
                JSONObject data = new JSONObject(strResult);
                if ("success".equals(data.optString("ret"))) {
                    PFStatUtils.event("21005");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected boolean needBackDialog() {
        return true;
    }

    @Override
    protected void showBackDialog() {
        // The behavior impl decides what a back press does; the public FromMgj and FromOutside
        // methods below reach the base dialog and the ok/cancel handlers without going through
        // this override.
        SDKDataKeeper.ins().getBehaviorImpl().onBackPressed(this);
    }

    public void leftTitleBtnClickedFromMgj() {
        super.showBackDialog();
    }

    public void cancelFromOutside() {
        onBackDialogCancelBtnClicked();
    }

    public void confirmFromOutside() {
        onBackDialogOkBtnClicked();
    }

    public void backKeyPressedFromMgj() {
        super.showBackDialog();
    }

    @Override
    protected boolean shouldNotifyCancelEvent() {
        // H5 refund launches never send the cancel event; other launches defer to the base class.
        return mTradeBizType != TradeBizType.FROM_H5_MAIBEI_REFUND && super.shouldNotifyCancelEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared payment data written here, releases the last payment and stops the SMS
        // monitoring started in onCreate. The decor check covers a destroy before setupSubViews
        // ran.
        PayDataKeeper.ins().clean();
        if (mPayment != null) {
            mPayment.release();
        }
        SMSCaptchaUtils.stopMonitorSMSEvent(this);
        if (mCashierDeskDecor != null) {
            mCashierDeskDecor.clear();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isWaitingForPwdInputDone = true;
    }

    @Override
    protected void onPause() {
        isWaitingForPwdInputDone = false;
        super.onPause();
    }

    @Subscribe
    public void onPwdInputDoneEvent(PFFloatingFragmentAct.PwdInputDoneEvent event) {
        // Only events that arrive while the screen is resumed are handled.
        if (isWaitingForPwdInputDone) {
            handlePwdInputDoneEvent(event);
        }
    }
}
