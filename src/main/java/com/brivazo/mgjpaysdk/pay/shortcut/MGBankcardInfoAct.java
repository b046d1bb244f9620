/*
 * Collects the holder's details for a new card and starts its SMS step. Card type, bank name and
 * number come from PayDataKeeper, and one watcher keeps Next enabled only while isFilled() passes.
 * next() writes the trimmed values back into that keeper, sends them and, on success, keeps the
 * returned trade mark there before opening the code page. The page closes on any of four bus
 * actions that end the card flow.
 */
package com.brivazo.mgjpaysdk.pay.shortcut;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bellano.api.UICallback;
import com.brivazo.mgjpaysdk.R;
import com.brivazo.mgjpaysdk.activity.PaySDKBaseAct;
import com.brivazo.mgjpaysdk.api.PaymentService;
import com.brivazo.mgjpaysdk.data.TradeMarkData;
import com.brivazo.mgjpaysdk.data.keeper.PayDataKeeper;
import com.brivazo.mgjpfbasesdk.utils.OnTextChangedListener;
import com.squareup.otto.Subscribe;

/**
 * Shortcut pay with a new card, after its number (MGBankcardNumberAct): the holder's name, ID
 * number and the card's phone (and for a credit card its CVV and expiry month/year). Next stores
 * them in PayDataKeeper, asks the bank to send the SMS code and opens MGBankcardCaptchaAct for it.
 */
public class MGBankcardInfoAct extends PaySDKBaseAct {

    /** PayDataKeeper.cardType of a credit card */
    private static final int CARD_TYPE_CREDIT = 2;

    private EditText mNameEt;
    private EditText mCertNoEt;
    private EditText mMobileEt;
    private EditText mCvvEt;
    private EditText mMonthEt;
    private EditText mYearEt;
    private Button mNextBtn;

    public static void show(Context context) {
        context.startActivity(new Intent(context, MGBankcardInfoAct.class));
    }

    @Override
    protected int getActTitleId() {
        return R.string.paysdk_cashier_title;
    }

    @Override
    protected int getContentLayout() {
        return com.belvitix.customer.R.layout.paysdk_bank_card_info_act;
    }

    @Override
    protected boolean needMGEvent() {
        return true;
    }

    @Override
    protected void setupSubViews() {
        PayDataKeeper keeper = PayDataKeeper.ins();
        ((TextView) findViewById(com.belvitix.customer.R.id.tv_bank_card_info)).setText(keeper.getFullBankName(this) + " " + keeper.cardNo);
        mNameEt = (EditText) findViewById(com.belvitix.customer.R.id.et_card_holder_name);
        mCertNoEt = (EditText) findViewById(com.belvitix.customer.R.id.et_cert_no);
        mMobileEt = (EditText) findViewById(com.belvitix.customer.R.id.et_mobile);
        mCvvEt = (EditText) findViewById(com.belvitix.customer.R.id.et_cvv);
        mMonthEt = (EditText) findViewById(com.belvitix.customer.R.id.et_effect_month);
        mYearEt = (EditText) findViewById(com.belvitix.customer.R.id.et_effect_year);
        mNextBtn = (Button) findViewById(R.id.btn_next);

        // Only cardType 2 shows the CVV and expiry group; for other cards those fields stay
        // hidden, are not checked by isFilled and are not sent by next().
        findViewById(com.belvitix.customer.R.id.credit_card_info_ly).setVisibility(isCreditCard() ? View.VISIBLE : View.GONE);

        // One watcher serves all six fields, hidden ones included, and rechecks the whole form on
        // each edit; text in a hidden credit field cannot enable Next for a debit card, since
        // isFilled ignores those fields then.
        OnTextChangedListener watcher = new OnTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                mNextBtn.setEnabled(isFilled());
            }
        };
        for (EditText et : new EditText[]{mNameEt, mCertNoEt, mMobileEt, mCvvEt, mMonthEt, mYearEt}) {
            et.addTextChangedListener(watcher);
        }
        // The watcher only fires on edits, so the button must start disabled; otherwise an
        // untouched, empty form could be submitted.
        mNextBtn.setEnabled(false);
        mNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    /**
     * Any cardType other than 2 counts as not credit, so only name, ID number and phone are
     * required.
     */
    final boolean isCreditCard() {
        return PayDataKeeper.ins().cardType == CARD_TYPE_CREDIT;
    }

    /**
     * Trimmed, so a field holding only spaces counts as empty: "  " becomes "" and keeps Next
     * disabled.
     */
    private static String text(EditText et) {
        return et.getText().toString().trim();
    }

    final boolean isFilled() {
        boolean filled = !TextUtils.isEmpty(text(mNameEt)) && !TextUtils.isEmpty(text(mCertNoEt))
                && !TextUtils.isEmpty(text(mMobileEt));
        if (isCreditCard()) {
            filled = filled && !TextUtils.isEmpty(text(mCvvEt)) && !TextUtils.isEmpty(text(mMonthEt))
                    && !TextUtils.isEmpty(text(mYearEt));
        }
        return filled;
    }

    final void next() {
        final PayDataKeeper keeper = PayDataKeeper.ins();
        boolean credit = isCreditCard();
        // For a non-credit card the CVV and expiry are stored as empty strings, whatever text the
        // hidden fields hold.
        keeper.setBankInfo(text(mNameEt), text(mCertNoEt), text(mMobileEt),
                credit ? text(mCvvEt) : "", credit ? text(mMonthEt) : "", credit ? text(mYearEt) : "");
        // Cleared before the request, so a failed request leaves no earlier trade mark in the
        // keeper.
        keeper.tradeMark = "";
        showProgressWhenSubmitted();
        // Every argument is read from keeper, after setBankInfo above, not from the fields; the
        // progress shown just before is hidden on both outcomes.
        PaymentService.instance(this).sendSmsInAddNew(keeper.payId, keeper.outPayId, keeper.bankId, keeper.cardType,
                keeper.mobile, keeper.certNo, keeper.cardNo, keeper.cardHolderName, keeper.secNo, keeper.effectYear,
                keeper.effectMonth, new UICallback<TradeMarkData>() {
                    @Override
                    public void onSuccess(TradeMarkData data) {
                        hideProgress();
                        keeper.tradeMark = data.getResult().getTradeMark();
                        // Action 0: pay with the new card; the code was just requested here.
                        MGBankcardCaptchaAct.show(MGBankcardInfoAct.this, 0, data.getResult().getChannelDes());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // On failure only the progress goes away; the page keeps its fields and
                        // Next stays enabled, so the user can try again, and keeper.tradeMark
                        // stays empty.
                        hideProgress();
                    }
                });
    }

    @Subscribe
    public void onEvent(Intent intent) {
        // Closes with the rest of the bank card flow.
        if ("paysdk_action_success".equals(intent.getAction())
                || "paysdk_action_fail".equals(intent.getAction())
                || "paysdk_action_close".equals(intent.getAction())
                || "action_modify_pwd_success".equals(intent.getAction()))
            finish();
    }
}
