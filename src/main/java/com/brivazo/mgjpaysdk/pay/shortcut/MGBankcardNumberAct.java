/*
 * Screen where the user types a new bank card number, agrees to the quick-payment protocol and
 * submits it for pre-payment. The Next button is enabled only while both mCardNumValid, driven by
 * the formatting text watcher's length check, and mProtocolChecked, driven by the checkbox, are
 * true. On click the number goes into PayDataKeeper.cardNo, and doPrePay() sends it with the
 * keeper's payId and modou; a successful reply with an out-pay id fills the keeper and opens the
 * card-info screen. The activity closes itself when the event bus delivers a success, fail, close
 * or password-modified intent.
 */
package com.brivazo.mgjpaysdk.pay.shortcut;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.bellano.api.UICallback;
import com.brivazo.mgjpaysdk.R;
import com.brivazo.mgjpaysdk.activity.PaySDKBaseAct;
import com.brivazo.mgjpaysdk.api.PaymentService;
import com.brivazo.mgjpaysdk.data.BankCardInfoData;
import com.brivazo.mgjpaysdk.data.keeper.PayDataKeeper;
import com.brivazo.mgjpfbasesdk.utils.PFBankCardNumberFormattingTextWatcher;
import com.brivazo.mgjpfbasesdk.utils.PFUriToActUtils;
import com.squareup.otto.Subscribe;

/**
 * Description: 输入银行卡号页面
 */
public class MGBankcardNumberAct extends PaySDKBaseAct {
    EditText mNumberEt;
    Button mNextBtn;
    private TextView mProtocolTv;
    /**
     * Set only by the text watcher's length callbacks; it starts false, which is why Next starts
     * disabled in initView().
     */
    private boolean mCardNumValid;
    /**
     * Starts true to match the checkbox being checked in initView().
     */
    private boolean mProtocolChecked = true;

    public static void start(Context context) {
        Intent i = new Intent(context, MGBankcardNumberAct.class);
        context.startActivity(i);
    }

    @Override
    protected int getActTitleId() {
        return R.string.paysdk_cashier_title;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.paysdk_bank_card_number_act;
    }

    @Override
    protected void setupSubViews() {
        initView();
        initListener();
    }

    @Override
    protected String buildPageUrl() {
        return "mgjpay://bindbanknum";
    }

    @Override
    protected boolean needMGEvent() {
        return true;
    }

    @Subscribe
    public void onEvent(Intent intent) {
        // Any of these actions ends the card-entry step; getAction() must not be null here, since
        // equals is called on it.
        if (intent.getAction().equals("paysdk_action_success")
                || intent.getAction().equals("paysdk_action_fail")
                || intent.getAction().equals("paysdk_action_close")
                || intent.getAction().equals("action_modify_pwd_success"))
            finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void initView() {
        mNextBtn = (Button) findViewById(R.id.btn_next);
        mNextBtn.setEnabled(false);
        mNumberEt = (EditText) findViewById(R.id.et_bankcard_number);
        mProtocolTv = (TextView) findViewById(R.id.tv_protocol);

        CheckBox checkBox = (CheckBox) findViewById(R.id.cb_protocol);
        // The protocol box starts checked; unchecking it disables Next and checking it enables
        // Next again when the card-number length is valid.
        checkBox.setChecked(true);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                mProtocolChecked = isChecked;
                mNextBtn.setEnabled(isChecked && mCardNumValid);
            }
        });

        showKeyboard();
    }

    private void initListener() {
        mNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the card number as read by the formatting watcher's helper, because
                // doPrePay() takes it from the keeper rather than from the field.
                PayDataKeeper.ins().cardNo = PFBankCardNumberFormattingTextWatcher.getCardNum(mNumberEt);
                doPrePay();
            }
        });

        mNumberEt.addTextChangedListener(new PFBankCardNumberFormattingTextWatcher(mNumberEt, new PFBankCardNumberFormattingTextWatcher.OnCardNumLengthChangeListener() {

            @Override
            public void onLenghCheckSuccess() {
                mCardNumValid = true;
                // Enabling also depends on the protocol box, e.g. a number that passes the length
                // check while the box is unchecked still leaves Next disabled.
                mNextBtn.setEnabled(mProtocolChecked);
            }

            @Override
            public void onLengthCheckFail() {
                mCardNumValid = false;
                mNextBtn.setEnabled(false);
            }
        }));

        mProtocolTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PFUriToActUtils.toUriAct(MGBankcardNumberAct.this, "http://www.shop.example/protocol/quick_payment/protocol.html");
            }
        });
    }

    final void doPrePay() {
        String payId = PayDataKeeper.ins().payId;
        // An empty payId means the keeper holds no active payment, as after the process was
        // recreated, so a toast explains the state and the screen closes rather than calling the
        // server.
        if (TextUtils.isEmpty(payId)) {
            showToast(getString(R.string.paysdk_pay_status_invalid_when_recreated));
            finish();
        } else {
            showProgressWhenSubmitted();
            PaymentService.instance(this).preShortcutPayByNum(PayDataKeeper.ins().cardNo, payId, PayDataKeeper.ins().modou, new UICallback<BankCardInfoData>() {
                @Override
                public void onSuccess(BankCardInfoData bankCardInfoData) {
                    hideProgress();
                    PayDataKeeper.ins().tradeMark = "";
                    // Only a reply with a non-empty out-pay id moves on; otherwise, or on failure,
                    // the progress hides and the user stays on this screen to retry.
                    if (bankCardInfoData != null && !TextUtils.isEmpty(bankCardInfoData.getResult().getOutPayId())) {
                        PayDataKeeper.ins().outPayId = bankCardInfoData.getResult().getOutPayId();
                        PayDataKeeper.ins().passwordToken = bankCardInfoData.getResult().getPasswordToken();
                        PayDataKeeper.ins().isFreeSmsCode = bankCardInfoData.getResult().isFreeSmscode();
                        PayDataKeeper.ins().setBankCardInfo(bankCardInfoData);
                        // Opens the card-info screen once the keeper holds this card's out-pay id,
                        // password token, SMS flag and card info.
                        MGBankcardInfoAct.show(MGBankcardNumberAct.this);
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    hideProgress();
                }
            });
        }
    }
}
