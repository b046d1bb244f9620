/*
 * Hosts the multi-step bank-card flow. The start overloads pack a source code and per-source
 * extras into the intent, and initDataFromIntent resets BindCardDataKeeper and fills it from those
 * extras, or from fixed real-name values when launched by a data URI. The layout's ViewFlipper
 * holds the steps, and a three-step timeline mirrors the child shown. Otto bus events drive the
 * flow: a next-view event or a correct password advances one child, an SMS captcha goes to the
 * third child, and a done event closes the screen. Back and the left title button step back
 * through the children before leaving.
 */
package com.brivazo.mgjpfbasesdk.bindcard;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ViewFlipper;

import com.belvitix.customer.R;
import com.brivazo.mgjpfbasesdk.activity.PFFloatingFragmentAct;
import com.brivazo.mgjpfbasesdk.auth.util.PFAuthResultEvent;
import com.brivazo.mgjpfbasesdk.bindcard.data.keeper.BindCardDataKeeper;
import com.brivazo.mgjpfbasesdk.bindcard.util.PFBindCardDoneEvent;
import com.brivazo.mgjpfbasesdk.bindcard.util.PFBindCardNextViewEvent;
import com.brivazo.mgjpfbasesdk.bindcard.util.PFBindCardConst;
import com.brivazo.mgjpfbasesdk.bindcard.view.OnViewAttachedToFlipperListener;
import com.brivazo.mgjpfbasesdk.bindcard.view.PFBindCardCaptchaInputView;
import com.brivazo.mgjpfbasesdk.fragment.PFFloatingFragment;
import com.brivazo.mgjpfbasesdk.pwd.PFInputPwdFragment;
import com.brivazo.mgjpfbasesdk.utils.PFUriToActUtils;
import com.brivazo.mgjpfbasesdk.utils.SMSCaptchaUtils;
import com.brivazo.mgjpfbasesdk.widget.HorizontalTimeLineView;
import com.squareup.otto.Subscribe;

/**
 * 银行卡相关入口Act
 */

public class PFBindCardIndexAct extends PFFloatingFragmentAct {

    /**
     * Intent extra keys shared by the start overloads and initDataFromIntent; both sides must use
     * the same keys.
     */
    private static final String BIND_CARD_SOURCE_KEY = "source";
    private static final String BIND_CARD_SHOW_RESULT_KEY = "is_show_result";
    private static final String BIND_CARD_RESULT_PAGE_KEY = "result_page";
    private static final String BIND_CARD_INPUT_MONEY_KEY = "input_money";
    private static final String BIND_CARD_FUND_PAYID = "fund_payId";
    private static final String BIND_CARD_CHANGE_MOBILE_NUM_KEY = "mobile_number";
    /**
     * Request code given to the password fragment and checked in onPwdInputDoneEvent to pick out
     * this screen's password events.
     */
    private static final String INPUT_PWD_REQ_CODE_BIND_CARD = "input_pwd_req_code_bind_card";

    /**
     * Defaults to the bank-card source when no extra is present, and is replaced in
     * initDataFromIntent.
     */
    private int mBindCardSource = PFBindCardConst.FROM_BANKCARD_BINDCARD;
    private HorizontalTimeLineView mStatusView;
    private ViewFlipper mViewFlipper;
    /**
     * Created only for the finance transfer-in source; it stays null for every other source.
     */
    private PFFloatingFragment mPwdFragment;

    /**
     * Default entry: bank-card source, result shown, and no result page, so the keeper's
     * resultPageUrl ends up null.
     */
    public static void start(Context context) {
        final Intent intent = new Intent(context, PFBindCardIndexAct.class);
        intent.putExtra(BIND_CARD_SOURCE_KEY, PFBindCardConst.FROM_BANKCARD_BINDCARD);
        intent.putExtra(BIND_CARD_SHOW_RESULT_KEY, true);
        context.startActivity(intent);
    }

    public static void start(Context context, int source, boolean isShowResult, String resultPage) {
        final Intent intent = new Intent(context, PFBindCardIndexAct.class);
        intent.putExtra(BIND_CARD_SOURCE_KEY, source);
        intent.putExtra(BIND_CARD_SHOW_RESULT_KEY, isShowResult);
        intent.putExtra(BIND_CARD_RESULT_PAGE_KEY, resultPage);
        context.startActivity(intent);
    }

    /**
     * param is stored per source: as the fund payId for finance transfer-in, the original mobile
     * number for mobile change, or the input money for recharge. For any other source it is not
     * stored.
     */
    public static void start(Context context, int source, String param, String resultPage) {
        final Intent intent = new Intent(context, PFBindCardIndexAct.class);
        intent.putExtra(BIND_CARD_SOURCE_KEY, source);
        intent.putExtra(BIND_CARD_SHOW_RESULT_KEY, true);
        intent.putExtra(BIND_CARD_RESULT_PAGE_KEY, resultPage);
        switch (source) {
            case PFBindCardConst.FROM_FINANCE_TRANSFERIN_BINDCARD: {
                intent.putExtra(BIND_CARD_FUND_PAYID, param);
                break;
            }
            case PFBindCardConst.FROM_MOBILE_CHANGE_BINDCARD:
                intent.putExtra(BIND_CARD_CHANGE_MOBILE_NUM_KEY, param);
                break;
            case PFBindCardConst.FROM_RECHARGE_BINDCARD:
                intent.putExtra(BIND_CARD_INPUT_MONEY_KEY, param);
                break;
        }

        context.startActivity(intent);
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        String resultPage = null;
        boolean isShowResult = true;
        // No data URI means a start overload launched the screen, so the extras are read with
        // defaults matching start(Context).
        if (intent.getData() == null) {
            mBindCardSource = intent.getIntExtra(BIND_CARD_SOURCE_KEY, PFBindCardConst.FROM_BANKCARD_BINDCARD);
            isShowResult = intent.getBooleanExtra(BIND_CARD_SHOW_RESULT_KEY, true);
            resultPage = intent.getStringExtra(BIND_CARD_RESULT_PAGE_KEY);
        } else {
            //通过外部启动待会银行卡页面
            mBindCardSource = PFBindCardConst.FROM_REALNAME_BINDCARD;
            // A URI launch ignores extras: the source is forced to real-name, the result stays
            // shown, and the result page is fixed to the auth result URI.
            resultPage = "mgjpf://auth_result";
        }

        final BindCardDataKeeper dataKeeper = BindCardDataKeeper.ins();
        // Values stored by an earlier flow are cleared before this flow's fields are written.
        dataKeeper.clean();
        switch (mBindCardSource) {
            case PFBindCardConst.FROM_FINANCE_TRANSFERIN_BINDCARD: {
                dataKeeper.setPayId(intent.getStringExtra(BIND_CARD_FUND_PAYID));
                mPwdFragment = PFInputPwdFragment.newInstance(INPUT_PWD_REQ_CODE_BIND_CARD);
                break;
            }
            case PFBindCardConst.FROM_MOBILE_CHANGE_BINDCARD:
                dataKeeper.setOriginMobileNum(intent.getStringExtra(BIND_CARD_CHANGE_MOBILE_NUM_KEY));
                break;
            case PFBindCardConst.FROM_RECHARGE_BINDCARD:
                dataKeeper.setInputMoney(intent.getStringExtra(BIND_CARD_INPUT_MONEY_KEY));
                break;
        }
        dataKeeper.setBizSource(mBindCardSource);
        dataKeeper.showResult = isShowResult;
        dataKeeper.resultPageUrl = resultPage;
    }

    @Override
    protected int getActTitleId() {
        // The mobile-change source gets its own title; every other source shares the bind-card
        // title.
        return mBindCardSource == PFBindCardConst.FROM_MOBILE_CHANGE_BINDCARD ?
                R.string.mgjpf_bind_card_mobile_change_title : R.string.mgjpf_bind_card_title;
    }

    private void customizeRightTitleBtnForMobileChange() {
        mRightTitleBtn.setText(R.string.mgjpf_bind_card_mobile_change_help);
        mRightTitleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                PFUriToActUtils.toUriAct(PFBindCardIndexAct.this, "");
            }
        });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.mgjpf_bind_card_base_act;
    }

    @Override
    protected void setupSubViews() {
        mStatusView = (HorizontalTimeLineView) mLayoutBody.findViewById(R.id.status_view);
        // Three dots labeled 1 to 3 match the three label strings, and selection 0 corresponds to
        // the flipper's first child.
        mStatusView.setDotTextArray(new char[]{'1', '2', '3'});
        mStatusView.setTextArray(getTimeLineDescArray(mBindCardSource));
        mStatusView.setSelection(0);

        mViewFlipper = (ViewFlipper) mLayoutBody.findViewById(R.id.mgjpf_bind_card_container);

        if (needHideBottomTips()) {
            // INVISIBLE rather than GONE keeps the tips' space in the layout.
            mLayoutBody.findViewById(R.id.mgjpf_bind_card_info_tips2).setVisibility(View.INVISIBLE);
        }
    }

    private CharSequence[] getTimeLineDescArray(int bizSource) {
        CharSequence[] descArr = new CharSequence[3];
        descArr[0] = getString(R.string.mgjpf_bind_card_process_line_status_des_1);
        descArr[1] = getString(R.string.mgjpf_bind_card_process_line_status_des_2);
        descArr[2] = getString(R.string.mgjpf_bind_card_process_line_status_des_3);
        // Starts from the default labels and swaps all three for the mobile-change source.
        switch (bizSource) {
            case PFBindCardConst.FROM_MOBILE_CHANGE_BINDCARD:
                descArr[0] = getString(R.string.mgjpf_bind_card_process_line_mobile_status_des_1);
                descArr[1] = getString(R.string.mgjpf_bind_card_process_line_mobile_status_des_2);
                descArr[2] = getString(R.string.mgjpf_bind_card_process_line_mobile_status_des_3);
                break;
        }
        return descArr;
    }

    private boolean needHideBottomTips() {
        return mBindCardSource == PFBindCardConst.FROM_MOBILE_CHANGE_BINDCARD;
    }

    @Override
    protected boolean needMGEvent() {
        return true;
    }

    @Override
    public void startReceiveCaptcha() {
        super.startReceiveCaptcha();
    }

    @Subscribe
    public void OnBindCardDoneEvent(PFBindCardDoneEvent event) {
        finish();
    }

    @Subscribe
    public void onPwdInputDoneEvent(PwdInputDoneEvent event) {
        // Other password inputs post the same event type on the bus, so only events carrying this
        // screen's request code are handled.
        if (INPUT_PWD_REQ_CODE_BIND_CARD.equals(event.reqCode)) {
            handlePwdInputDoneEvent(event);
        }
    }

    @Override
    protected void onInputPwdRight(final String pwd) {
        // The password goes into the keeper before the flipper advances one step.
        BindCardDataKeeper.ins().setPwd(pwd);
        showNextView();
    }

    public void showPwdFragment() {
        showFloatingFragment(mPwdFragment);
    }

    @Subscribe
    public void onCaptchaReceivedEvent(SMSCaptchaUtils.CaptchaReceivedEvent event) {
        // Ignored unless a captcha is awaited. The code reaches the view only when child 2, the
        // third step, is shown, and receiving stops once an event arrives in either case.
        if (isWaitingForCaptchaEvent()) {
            if (mViewFlipper.getDisplayedChild() == 2) {
                ((PFBindCardCaptchaInputView) mViewFlipper.getCurrentView()).handleCaptchaReceivedEvent(event);
            }
            stopReceiveCaptcha();
        }
    }

    public void updateStatusView(int pos) {
        // The timeline position equals the flipper child index; for example, child 1 highlights
        // the second step.
        mStatusView.setSelection(pos);
    }

    @Subscribe
    public void OnNextViewEvent(PFBindCardNextViewEvent event) {
        showNextView();
    }

    private void showNextView() {
        // The forward animations are set on every call because stepping back swaps them for the
        // left-to-right pair.
        mViewFlipper.setInAnimation(this, R.anim.mgjpf_view_anim_slide_in_from_right);
        mViewFlipper.setOutAnimation(this, R.anim.mgjpf_view_anim_slide_out_to_left);
        mViewFlipper.showNext();
        ((OnViewAttachedToFlipperListener) mViewFlipper.getCurrentView()).onViewAttached();
        updateStatusView(mViewFlipper.getDisplayedChild());
    }

    @Override
    protected void onBackPressedWhenNotProgressing() {
        // Back steps to the previous child when one exists. Only from the first child does the
        // screen post the real-name cancel and close through the left-title handler.
        if (!shouldNavigationInFlipper()) {
            postRealNameCancelEventIfNeeded();
            super.onLeftTitleBtnClicked();
        }
    }

    @Override
    protected void onLeftTitleBtnClicked() {
        // Same rule as back: step back first, and leave only from the first child.
        if (!shouldNavigationInFlipper()) {
            postRealNameCancelEventIfNeeded();
            super.onLeftTitleBtnClicked();
        }
    }

    /**
     * 尝试在flipper内切换view
     *
     * @return 是否切换在当前flipper了，是返回true
     */
    private boolean shouldNavigationInFlipper() {
        boolean shouldNavigationInFlipper = false;
        // Example: with child 2 shown, the flipper moves to child 1, the timeline moves to
        // position 1, and the method returns true. With child 0 shown, it returns false.
        if (mViewFlipper.getDisplayedChild() > 0) {
            mViewFlipper.setInAnimation(this, R.anim.mgjpf_view_anim_slide_in_from_left);
            mViewFlipper.setOutAnimation(this, R.anim.mgjpf_view_anim_slide_out_to_right);
            mViewFlipper.showPrevious();
            updateStatusView(mViewFlipper.getDisplayedChild());
            shouldNavigationInFlipper = true;
        }
        return shouldNavigationInFlipper;
    }

    private void postRealNameCancelEventIfNeeded() {
        // Checks the source stored in the keeper, which equals mBindCardSource after
        // initDataFromIntent. Only the real-name source, as set by a URI launch, posts both the
        // auth result event and the cancel action intent on the bus.
        if (BindCardDataKeeper.ins().getBizSource() == PFBindCardConst.FROM_REALNAME_BINDCARD) {
            getBus().post(new PFAuthResultEvent(2));
            getBus().post(new Intent("pf_auth_cancel_action"));
        }
    }
}
