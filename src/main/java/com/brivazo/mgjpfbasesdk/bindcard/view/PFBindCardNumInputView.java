/*
 * Android view for the bind-card step where the user types a card number. Each time it is attached
 * to a window, it sets up its widgets, fetches real-name info and shows the keyboard. The Next
 * button is enabled only when the formatting watcher's length check passes and the protocol box is
 * checked. performNext sends the number to the service for the current biz source. On success it
 * copies the returned card details into the shared BindCardDataKeeper and then posts an event on
 * the MGEvent bus to move to the next view.
 */
package com.brivazo.mgjpfbasesdk.bindcard.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixronex.mgevent.MGEvent;
import com.bellano.api.UICallback;
import com.bellano.view.PinkToast;
import com.belvitix.customer.R;
import com.brivazo.mgjpfbasesdk.bindcard.PFBindCardIndexAct;
import com.brivazo.mgjpfbasesdk.bindcard.api.AddCardInfoParam.AddCardInfoBuilder;
import com.brivazo.mgjpfbasesdk.bindcard.api.BindCardServiceFactory;
import com.brivazo.mgjpfbasesdk.bindcard.data.keeper.BindCardDataKeeper;
import com.brivazo.mgjpfbasesdk.bindcard.data.model.AddBankCardNewData;
import com.brivazo.mgjpfbasesdk.bindcard.data.model.AddBankCardNewData.Result;
import com.brivazo.mgjpfbasesdk.bindcard.util.PFBindCardConst;
import com.brivazo.mgjpfbasesdk.bindcard.util.PFBindCardNextViewEvent;
import com.brivazo.mgjpfbasesdk.data.PFRealNameInfo;
import com.brivazo.mgjpfbasesdk.data.PFUICallback;
import com.brivazo.mgjpfbasesdk.pwd.PFPwdApi;
import com.brivazo.mgjpfbasesdk.utils.HighlightTextUtils;
import com.brivazo.mgjpfbasesdk.utils.PFBankCardNumberFormattingTextWatcher;
import com.brivazo.mgjpfbasesdk.utils.PFBankCardNumberFormattingTextWatcher.OnCardNumLengthChangeListener;
import com.brivazo.mgjpfbasesdk.utils.PFUriToActUtils;
import com.brivazo.mgjpfbasesdk.utils.PFYuanCentConversionUtils;
import com.brivazo.mgjpfbasesdk.widget.PFClearableEditText;

public class PFBindCardNumInputView extends LinearLayout implements OnViewAttachedToFlipperListener {

    private static final String QUICK_PAY_PROTOCOL = "http://www.paysdk.example/protocol/quick_payment/protocol.html";
    Button mBtn;
    private PFClearableEditText mCardNumEt;
    private TextView mNameTv;
    /**
     * The card-number watcher callbacks set this; it starts false, so canGoNext stays false until
     * a passing length is reported.
     */
    boolean mIsInputFormatCheckedSuccess;
    /**
     * Starts true in the constructor, so until the user unchecks the box, only the card-number
     * check blocks Next.
     */
    boolean mIsProtocolChecked;
    private TextView mRealNameTips;
    private RelativeLayout mRealnameEtContainer;

    public PFBindCardNumInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mIsProtocolChecked = true;
    }

    protected void onAttachedToWindow() {
        // This runs on every attach, so each attach looks up the views again, adds the listeners
        // again and fetches real-name info again.
        super.onAttachedToWindow();
        getAct().updateStatusView(0);
        setupViews();
        requestData();
        showKeyboard();
    }

    public void onViewAttached() {
    }

    /**
     * The one rule for the Next button; the checkbox and watcher callbacks each update their own
     * flag and then call this again.
     */
    final boolean canGoNext() {
        return this.mIsInputFormatCheckedSuccess && this.mIsProtocolChecked;
    }

    private void setupViews() {
        // Defaults to VISIBLE; only the mobile-change source switches to INVISIBLE, which keeps
        // the row's space in the layout, unlike GONE.
        int visible = View.VISIBLE;
        this.mRealnameEtContainer = (RelativeLayout) findViewById(R.id.mgjpf_bindcard_realname_name_ly);
        this.mNameTv = (TextView) findViewById(R.id.add_new_name_tv);
        this.mCardNumEt = (PFClearableEditText) findViewById(R.id.add_new_card_et);
        this.mRealNameTips = (TextView) findViewById(R.id.mgjpf_bindcard_auth_tip_tv);
        TextView modifyMobileTipTv = (TextView) findViewById(R.id.mgjpf_bind_card_modify_mobile_tip_tv);
        // The mobile-change flow shows its tip and hides the protocol row
        boolean isFromMobileChange = BindCardDataKeeper.ins().getBizSource() == PFBindCardConst.FROM_MOBILE_CHANGE_BINDCARD;
        modifyMobileTipTv.setVisibility(isFromMobileChange ? View.VISIBLE : View.GONE);
        View protocolContainer = findViewById(R.id.mgjpf_bindcard_num_protocol_container);
        if (isFromMobileChange) {
            visible = View.INVISIBLE;
        }
        protocolContainer.setVisibility(visible);
        CheckBox protocolCb = (CheckBox) findViewById(R.id.mgjpf_bindcard_num_protocol_cb);
        TypedValue typedValue = new TypedValue();
        // The checkbox uses the theme's circle drawable only when that attribute resolves;
        // otherwise it keeps its default button.
        if (getContext().getTheme().resolveAttribute(R.attr.pf_checkbox_circle_bg, typedValue, true)) {
            protocolCb.setButtonDrawable(typedValue.resourceId);
        }
        TextView protocolTv = (TextView) findViewById(R.id.mgjpf_bindcard_num_protocol_text);
        protocolCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PFBindCardNumInputView.this.mIsProtocolChecked = isChecked;
                PFBindCardNumInputView.this.mBtn.setEnabled(PFBindCardNumInputView.this.canGoNext());
            }
        });
        protocolTv.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                PFUriToActUtils.toUriAct(PFBindCardNumInputView.this.getContext(), QUICK_PAY_PROTOCOL);
            }
        });
        this.mCardNumEt.addTextChangedListener(new PFBankCardNumberFormattingTextWatcher(this.mCardNumEt, new OnCardNumLengthChangeListener() {
            public void onLenghCheckSuccess() {
                PFBindCardNumInputView.this.mIsInputFormatCheckedSuccess = true;
                PFBindCardNumInputView.this.mBtn.setEnabled(PFBindCardNumInputView.this.canGoNext());
            }

            public void onLengthCheckFail() {
                PFBindCardNumInputView.this.mIsInputFormatCheckedSuccess = false;
                PFBindCardNumInputView.this.mBtn.setEnabled(PFBindCardNumInputView.this.canGoNext());
            }
        }));
        this.mCardNumEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Done action goes through performNext only when the button is enabled, and the
                // action is always consumed.
                if (actionId == EditorInfo.IME_ACTION_DONE && PFBindCardNumInputView.this.mBtn.isEnabled()) {
                    PFBindCardNumInputView.this.performNext();
                }
                return true;
            }
        });
        this.mBtn = (Button) findViewById(R.id.next_btn);
        this.mBtn.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                PFBindCardNumInputView.this.performNext();
            }
        });
    }

    protected void requestData() {
        // Progress stays up until a callback runs; on failure only the progress is hidden, so the
        // keeper's real-name fields are not updated and the name row and tip keep their layout
        // defaults.
        showProgress();
        PFPwdApi.checkRealNameInfo(new PFUICallback<PFRealNameInfo>() {
            public void onSuccess(PFRealNameInfo realNameInfo) {
                PFBindCardNumInputView.this.hideProgress();
                PFBindCardNumInputView.this.initData(realNameInfo);
            }

            public void onFailure(int code, String msg) {
                PFBindCardNumInputView.this.hideProgress();
            }
        });
    }

    final void initData(PFRealNameInfo data) {
        // The real-name flag, holder name and cert number are stored in the shared keeper before
        // either UI branch, so later steps can read them in both cases.
        BindCardDataKeeper.ins().isRealName = data.isRealName;
        BindCardDataKeeper.ins().setCardHolderName(data.realName);
        BindCardDataKeeper.ins().setCertNo(data.certNo);
        // A verified user sees their name and no tip; an unverified user sees the tip instead,
        // with the part matching the auth_tip2 string shown in the highlight color.
        if (data.isRealName) {
            this.mRealnameEtContainer.setVisibility(View.VISIBLE);
            this.mNameTv.setText(data.realName);
            this.mRealNameTips.setVisibility(View.GONE);
            return;
        }
        this.mRealnameEtContainer.setVisibility(View.GONE);
        this.mRealNameTips.setVisibility(View.VISIBLE);
        HighlightTextUtils.changePartTextColor(this.mRealNameTips, this.mRealNameTips.getText().toString(), getResources().getString(R.string.mgjpf_bind_card_num_auth_tip2), getHighlightColor());
    }

    private int getHighlightColor() {
        int defaultColor = getResources().getColor(R.color.mgjpf_brand_text_color);
        TypedValue typedValue = new TypedValue();
        // The theme attribute wins when it resolves and the resource color is the fallback;
        // because resolveRefs is true, typedValue.data holds the final value.
        if (getContext().getTheme().resolveAttribute(R.attr.pf_brand_text_color, typedValue, true)) {
            return typedValue.data;
        }
        return defaultColor;
    }

    final void performNext() {
        // The number is read through the watcher's helper, not from the raw field text; an empty
        // number shows a toast and returns before any progress or request.
        final String cardNum = PFBankCardNumberFormattingTextWatcher.getCardNum(this.mCardNumEt);
        if (TextUtils.isEmpty(cardNum)) {
            PinkToast.makeText(getContext(), R.string.mgjpf_bind_card_num_empty_notice, Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress();
        final BindCardDataKeeper dataKeeper = BindCardDataKeeper.ins();
        // The keeper stores the allowed card type as a string, and Integer.valueOf parses it when
        // the request is built, so it must hold a decimal integer.
        String cardType = dataKeeper.getAllowedCardType();
        String amount = "";
        // Only the recharge source sends an amount, converted from the keeper's yuan input; only
        // finance transfer-in sends a pay id. Every other source sends both as empty strings.
        if (dataKeeper.getBizSource() == PFBindCardConst.FROM_RECHARGE_BINDCARD) {
            amount = PFYuanCentConversionUtils.fromYuanToCent(dataKeeper.getInputMoneyInYuan());
        }
        String payId = "";
        if (dataKeeper.getBizSource() == PFBindCardConst.FROM_FINANCE_TRANSFERIN_BINDCARD) {
            payId = dataKeeper.getPayId();
        }
        // BindCardServiceFactory picks the service by biz source, while the request is built the
        // same way for every source except for the amount and pay id.
        BindCardServiceFactory.getService(dataKeeper.getBizSource()).checkBankCard(new AddCardInfoBuilder().cardNo(cardNum).cardType(Integer.valueOf(cardType)).amount(amount).payId(payId).build(), AddBankCardNewData.class, new UICallback<AddBankCardNewData>() {
            public void onSuccess(AddBankCardNewData addBankCardNewData) {
                PFBindCardNumInputView.this.hideProgress();
                Result result = addBankCardNewData.getResult();
                // The card type saved comes from the response, not the allowed type that was sent,
                // and the saved card number is the local input, not the returned cardNo.
                dataKeeper.setCardType(result.cardType);
                dataKeeper.setBankName(result.getBankName());
                dataKeeper.setCardNo(cardNum);
                dataKeeper.setBankId(result.getBankId());
                dataKeeper.setOutPayId(result.getOutPayId());
                dataKeeper.setTransId(result.getTransId());
                // Posted last, so every keeper field above is already set when a subscriber
                // reacts.
                MGEvent.getBus().post(new PFBindCardNextViewEvent());
            }

            public void onFailure(int code, String msg) {
                // On failure only the progress is hidden; the keeper keeps its earlier card fields
                // and the view stays on this step.
                PFBindCardNumInputView.this.hideProgress();
            }
        });
    }

    private PFBindCardIndexAct getAct() {
        // Casts the context, so this view must be inflated in a PFBindCardIndexAct; with any other
        // context the cast throws ClassCastException on attach.
        return (PFBindCardIndexAct) getContext();
    }

    private void showProgress() {
        getAct().showProgressWhenSubmitted();
    }

    final void hideProgress() {
        getAct().hideProgress();
    }

    private void showKeyboard() {
        getAct().showKeyboard();
    }
}
