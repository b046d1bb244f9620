/*
 * Base screen for moving money between a balance, bank cards and a finance account: it loads index
 * data from a subclass-chosen URL, shows the selected card and optional remaining balance, and
 * drives the "next" flow. setupSubViews looks up the views, and initSubViews later reads and wires
 * them, so it must run after. initSubViews fills the shared state (mBankcards, mBankcardCount,
 * mSelectedIndex, both fragments) that the click handlers read. The next button is enabled only by
 * the money watcher and leads to a bind-card screen or, after a password-set check, the password
 * fragment.
 */
package com.brivazo.mgjpfbasesdk.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixronex.image.WebImageView;
import com.belvitix.customer.R;
import com.brivazo.mgjpfbasesdk.banner.PFBannerLayout;
import com.brivazo.mgjpfbasesdk.bindcard.PFBindCardIndexAct;
import com.brivazo.mgjpfbasesdk.bindcard.util.PFBindCardConst;
import com.brivazo.mgjpfbasesdk.bindcard.util.PFBindCardQueryBindIdDone;
import com.brivazo.mgjpfbasesdk.data.PFBankcardItem;
import com.brivazo.mgjpfbasesdk.data.PFPwdSetInfo;
import com.brivazo.mgjpfbasesdk.data.PFTransactionApi;
import com.brivazo.mgjpfbasesdk.data.PFTransactionIndexInfo;
import com.brivazo.mgjpfbasesdk.data.PFUICallback;
import com.brivazo.mgjpfbasesdk.fragment.PFFloatingFragment;
import com.brivazo.mgjpfbasesdk.fragment.PFSelectBankcardFragment;
import com.brivazo.mgjpfbasesdk.mgevent.RequestRemoveBannerEvent;
import com.brivazo.mgjpfbasesdk.pwd.PFInputPwdFragment;
import com.brivazo.mgjpfbasesdk.pwd.PFPwdApi;
import com.brivazo.mgjpfbasesdk.pwd.PFSetPwdAct;
import com.brivazo.mgjpfbasesdk.utils.CheckUtils;
import com.brivazo.mgjpfbasesdk.utils.PFMoneyFormattingTextWatcher;
import com.brivazo.mgjpfbasesdk.utils.PFMoneyFormattingTextWatcher$OnMoneyInputListener;
import com.brivazo.mgjpfbasesdk.utils.PFStrToNumUtils;
import com.brivazo.mgjpfcommon.utils.ViewUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public abstract class PFTransactionBaseAct extends PFFloatingFragmentAct {

    public static final int TRANSACTION_TYPE_BALANCE_RECHARGE = 0;       //余额充值
    public static final int TRANSACTION_TYPE_BALANCE_WITHDRAW = 1;      //余额提现
    public static final int TRANSACTION_TYPE_FUND_TRANSFERIN = 2;       //理财转入
    public static final int TRANSACTION_TYPE_FUND_TRANSFEROUT = 3;      //理财转出

    /**
     * Subclasses return one of the four constants above; it decides whether the remaining-balance
     * row is shown, whether the add-card state sets index -1, and whether next starts a recharge
     * bind-card flow.
     */
    public abstract int getTransactionType();

    public abstract int getBindCardBizType();

    /**
     * Called with the parsed amount in onNextBtnClicked before any bind-card start or password
     * check; returning false stops the flow there.
     */
    protected abstract boolean checkInputMoney(float money);

    protected abstract String getRequestUrl();

    @Override
    protected int getContentLayout() {
        return R.layout.mgjpf_transaction_base_content_view;
    }

    @Override
    protected void setupSubViews() {
        super.setupSubViews();

        // Computed once here; the note and balance views are looked up only when the row is shown,
        // so those fields stay null otherwise, and initSubViews checks the same condition before
        // touching them.
        boolean needRemainingContainer = needRemainingContainer();
        if (needRemainingContainer) {
            mRemainingNoteTv = (TextView)mLayoutBody.findViewById(R.id.pf_transaction_remaining_note);
            mRemainingNoteTv.setText(getRemainingNote());
            mRemainingBalanceTv = (TextView)mLayoutBody.findViewById(R.id.pf_transaction_remaining_balance);
        }
        mLayoutBody.findViewById(R.id.pf_transaction_remaining_container)
            .setVisibility(needRemainingContainer ? View.VISIBLE : View.GONE);
        // These views are dereferenced in initSubViews and updateBankcardItemView, so the lookups
        // must already have happened when the index data arrives.
        mBankcardLogo = (WebImageView)mLayoutBody.findViewById(R.id.pf_transaction_bankcard_logo);
        mBankcardName = (TextView)mLayoutBody.findViewById(R.id.pf_transaction_bankcard_name);
        mBankcardTailNo = (TextView)mLayoutBody.findViewById(R.id.pf_transaction_bankcard_tailNo);
        mInputMoneyEt = (EditText)mLayoutBody.findViewById(R.id.pf_transaction_money_et);
        mInputMoneyEt.setHint(getInputMoneyHint());
        mNextBtn = (Button)mLayoutBody.findViewById(R.id.pf_transaction_next_btn);
    }

    protected int getInputMoneyHint() {
        return R.string.mgjpf_money_in_out_money_hint;
    }

    @Override
    protected void requestDataFromServer() {
        showProgress();

        // On failure only the progress is hidden, so initSubViews is not called and none of the
        // click, editor or text listeners get attached.
        PFTransactionApi.getIndexInfo(getRequestUrl(),
                new PFUICallback<PFTransactionIndexInfo>() {
                    @Override
                    public void onSuccess(PFTransactionIndexInfo info) {
                        hideProgress();
                        initSubViews(info);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        hideProgress();
                    }
                });
    }

    protected void initSubViews(PFTransactionIndexInfo info) {
        if (info == null) {
            return;
        }

        // The assert reports a missing list, and the return that follows keeps the remaining steps
        // from running on null.
        mBankcards = info.bankCards;
        CheckUtils.checkAssert(mBankcards != null, "mBankcards == null!!!");
        if (mBankcards == null) {
            return;
        }

        mBankcardCount = mBankcards.size();

        // An empty balance string becomes 0 rather than going through the parser.
        if (!TextUtils.isEmpty(info.balance)) {
            mRemainingBalance = PFStrToNumUtils.toFloat(info.balance);
        } else {
            mRemainingBalance = 0;
        }
        CheckUtils.checkAssert(mRemainingBalance >= 0, "mRemainingBalance = " + mRemainingBalance);

        if (!TextUtils.isEmpty(info.maxMoney)) {
            mMaxMoney = PFStrToNumUtils.toFloat(info.maxMoney);
        } else {
            // A missing limit falls back to 50000, which satisfies the positive-limit assert that
            // follows.
            mMaxMoney = 50000.0F;
        }
        CheckUtils.checkAssert(mMaxMoney > 0, "mMaxMoney = " + mMaxMoney);

        // New fragment instances are made on every call, so a refresh replaces the ones shown
        // before.
        mPwdFragment = PFInputPwdFragment.newInstance();
        mSelectBankcardFragment = PFSelectBankcardFragment.newInstance();

        if (needRemainingContainer()) {
            mRemainingBalanceTv.setText(info.balance);
        }

        // In a finance transaction an unbound first entry is the balance item, so the default
        // moves to index 1 when possible; with 3 cards the index becomes min(1, 2) = 1, with 1
        // card min(1, 0) = 0.
        if (isFinanceTransaction() && mBankcardCount > 0) {
            if (TextUtils.isEmpty(mBankcards.get(0).bindId)) {
                mSelectedIndex = Math.min(1, mBankcardCount - 1);
            } else {
                mSelectedIndex = 0;
            }
        }
        // A bindId stored from a bind-card event overrides the default; if no card matches it, the
        // index chosen above stays.
        if (!TextUtils.isEmpty(mBindId)) {
            for (int i = 0; i < mBankcardCount; i++) {
                if (mBindId.equals(mBankcards.get(i).bindId)) {
                    mSelectedIndex = i;
                    break;
                }
            }
        }

        // With no cards the add-card placeholder is shown instead of card details.
        if (mBankcardCount > 0) {
            PFBankcardItem selectedItem = mBankcards.get(mSelectedIndex);
            mBankcardLogo.setResizeImageUrl(selectedItem.bankLogo, selectedItem.getLogoDisplayW(),
                    selectedItem.getLogoDisplayH());
            mBankcardName.setText(selectedItem.bankName + " " + selectedItem.cardTypeDesc);
            if (!TextUtils.isEmpty(selectedItem.bindId)) {
                mBankcardTailNo.setText(getString(R.string.pf_transaction_bankcard_tailNo,
                        selectedItem.tailCardNo));
            } else {
                // Unbound entries have no tail number, so their limit text takes that slot.
                mBankcardTailNo.setText(selectedItem.limitDesc);
            }
            mBankcardTailNo.setVisibility(View.VISIBLE);
        } else {
            selectAddBankcard();
        }


        mLayoutBody.findViewById(R.id.pf_transaction_bankcard_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBankcardContainerClicked();
            }
        });
        mInputMoneyEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the DONE action acts, and only while the watcher has left the button
                // enabled; returning true consumes every editor action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (mNextBtn.isEnabled()) {
                        onNextBtnClicked();
                    }
                }

                return true;
            }
        });
        mInputMoneyEt.addTextChangedListener(new PFMoneyFormattingTextWatcher(mInputMoneyEt,
                new PFMoneyFormattingTextWatcher$OnMoneyInputListener() {
                    @Override
                    public void onInputCheckSuccess() {
                        mNextBtn.setEnabled(true);
                    }

                    @Override
                    public void onInputCheckFail() {
                        mNextBtn.setEnabled(false);
                    }
                }));

        mNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNextBtnClicked();
            }
        });

        // Looked up once and kept, so after a lifecycle removal the field still holds the detached
        // banner.
        if (mTopBanner == null) {
            mTopBanner = (PFBannerLayout)findViewById(R.id.topBanner);
        }
        ViewUtils.showView(mTopBanner, info.topBanner != null);
        if (info.topBanner != null) {
            mTopBanner.setData(info.topBanner);
            setupBannerLifecycle(info);
        }
    }

    /**
     * A lifecycle of 0 hides the banner at once, a positive value removes it from its parent after
     * that many seconds (3 gives 3000 ms), and a negative value leaves it shown.
     */
    private void setupBannerLifecycle(PFTransactionIndexInfo info) {
        int lifecycle = info.topBanner.getLifecycle();
        if (lifecycle == 0) {
            ViewUtils.hideView(mTopBanner);
        } else if (lifecycle > 0) {
            mTopBanner.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewGroup vg = (ViewGroup)mTopBanner.getParent();
                    if (vg != null) {
                        vg.removeView(mTopBanner);
                    }
                }
            }, lifecycle * 1000);
        }
    }

    /**
     * Otto delivers this event; only the event whose pager is the same object as this banner's
     * pager hides it.
     */
    @Subscribe
    public void onRequestRemoveBannerEvent(RequestRemoveBannerEvent event) {
        if (event.pager == mTopBanner.getBannerPager()) {
            ViewUtils.hideView(mTopBanner);
        }
    }

    protected boolean isFinanceTransaction() {
        return false;
    }

    /**
     * Before the data loads this returns a new empty list rather than null.
     */
    public ArrayList<PFBankcardItem> getBankcards() {
        return mBankcards != null ? mBankcards : new ArrayList<PFBankcardItem>();
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    /**
     * The change callback runs only for a different index; an index outside the list makes
     * ArrayList.get throw.
     */
    public void setSelectedIndex(int selectedIndex) {
        if (selectedIndex != mSelectedIndex) {
            mSelectedIndex = selectedIndex;

            onSelectedBankcardChanged(getBankcards().get(mSelectedIndex));
        }
    }

    /**
     * Requires a loaded list and a valid index, so it cannot be used while the index is -1 in the
     * add-card state.
     */
    protected PFBankcardItem getSelectedItem() {
        PFBankcardItem item = mBankcards.get(mSelectedIndex);
        CheckUtils.checkAssert(item != null, "item == null!!!");
        return item;
    }

    protected String getInputMoney() {
        return mInputMoneyEt.getText().toString();
    }

    protected String getSelectedBindId() {
        return getSelectedItem().bindId;
    }

    protected float getSelectedSingleLimit() {
        return getSelectedItem().getSingleLimit();
    }

    protected boolean isSelectBalanceItem() {
        return isFinanceTransaction() && (TextUtils.isEmpty(getSelectedItem().bindId));
    }

    /**
     * True only for recharge or transfer-in after selectAddBankcard set the index to -1.
     */
    protected boolean isSelectAddItem() {
        int type = getTransactionType();
        return (type == TRANSACTION_TYPE_BALANCE_RECHARGE || type == TRANSACTION_TYPE_FUND_TRANSFERIN) && (getSelectedIndex() == -1);
    }

    protected float getBalance() {
        // For finance transactions the balance is read from the first entry's single limit;
        // otherwise it is 0.
        return isFinanceTransaction() ? getBankcards().get(0).getSingleLimit() : 0;
    }

    protected void onSelectedBankcardChanged(PFBankcardItem item) {
        updateBankcardItemView(item);
    }

    protected void updateBankcardItemView(PFBankcardItem item) {
        mBankcardLogo.setResizeImageUrl(item.bankLogo, item.getLogoDisplayW(),
                item.getLogoDisplayH());
        mBankcardName.setText(item.bankName + " " + item.cardTypeDesc);
        if (!TextUtils.isEmpty(item.bindId)) {
            mBankcardTailNo.setText(getString(R.string.pf_transaction_bankcard_tailNo, item.tailCardNo));
        } else {
            mBankcardTailNo.setText(item.limitDesc);
        }
        mBankcardTailNo.setVisibility(View.VISIBLE);
    }

    /**
     * Only recharge and transfer-in record the add-card state as -1; for the other types the
     * previous index is kept.
     */
    public void selectAddBankcard() {
        mBankcardLogo.setImageResource(R.drawable.mgjpf_bankcard_add_icon);
        mBankcardName.setText(R.string.mgjpf_select_bankcard_add);
        mBankcardTailNo.setVisibility(View.GONE);

        if (getTransactionType() == TRANSACTION_TYPE_BALANCE_RECHARGE || getTransactionType() == TRANSACTION_TYPE_FUND_TRANSFERIN) {
            mSelectedIndex = -1;
        }
    }

    /**
     * With cards the selector fragment opens; with none, recharge and transfer-in are already in
     * the -1 add state, so the bind-card screen starts only for withdraw and transfer-out.
     */
    protected void onBankcardContainerClicked() {
        hideKeyboard();

        if (mBankcardCount > 0) {
            showFloatingFragment(mSelectBankcardFragment);
        } else {
            if (!isSelectAddItem()) {
                PFBindCardIndexAct.start(PFTransactionBaseAct.this, getBindCardBizType(), false, "");
            }
        }
    }

    /**
     * The new bindId is kept across the reload so that initSubViews selects the card just bound.
     */
    protected void handleBindCardQueryBindIdDoneEvent(PFBindCardQueryBindIdDone event) {
        if (!TextUtils.isEmpty(event.bindId)) {
            mBindId = event.bindId;
            refresh();
        }
    }

    protected void refresh () {
        requestDataFromServer();
    }

    protected void onNextBtnClicked() {
        hideKeyboard();

        float money = PFStrToNumUtils.toFloat(getInputMoney());
        // A recharge in the add-card state sends the typed amount to the bind-card screen along
        // with the result link instead of asking for a password.
        if (getTransactionType() == TRANSACTION_TYPE_BALANCE_RECHARGE && mSelectedIndex == -1) {
            if (checkInputMoney(money)) {
                PFBindCardIndexAct.start(PFTransactionBaseAct.this, PFBindCardConst.FROM_RECHARGE_BINDCARD, getInputMoney(), "mgjpf://rechargeresult");
            }
        } else if (mBankcardCount > 0) {
            if (checkInputMoney(money)) {
                showProgress();
                // A password must exist before the password fragment opens; otherwise a toast is
                // shown and the set-password screen starts.
                PFPwdApi.checkPwdSet(new PFUICallback<PFPwdSetInfo>() {
                    @Override
                    public void onSuccess(PFPwdSetInfo pfPwdSetInfo) {
                        hideProgress();
                        if (pfPwdSetInfo.isSet) {
                            showFloatingFragment(mPwdFragment);
                        } else {
                            showToast(getString(R.string.mgjpf_pwd_not_set_note));
                            PFSetPwdAct.start(PFTransactionBaseAct.this, true);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        hideProgress();
                    }
                });
            }
        } else {
            // Reached with no cards and not a recharge add-card state, so the user is sent to bind
            // a card first.
            PFBindCardIndexAct.start(PFTransactionBaseAct.this, getBindCardBizType(), false, "");

        }
    }

    protected boolean needRemainingContainer() {
        int type = getTransactionType();
        return type == TRANSACTION_TYPE_BALANCE_WITHDRAW
                || type == TRANSACTION_TYPE_FUND_TRANSFEROUT;
    }

    protected int getRemainingNote() {
        return R.string.mgjpf_money_in_out_base_remaing_note;
    }

    /**
     * Left package-visible, like mPwdFragment and mTopBanner, so other classes in this package can
     * use them.
     */
    Button mNextBtn;

    private PFFloatingFragment mSelectBankcardFragment;
    PFFloatingFragment mPwdFragment;

    private TextView mRemainingNoteTv;
    private TextView mRemainingBalanceTv;
    private WebImageView mBankcardLogo;
    private TextView mBankcardName;
    private TextView mBankcardTailNo;
    private EditText mInputMoneyEt;

    private ArrayList<PFBankcardItem> mBankcards;
    /**
     * -1 marks the add-card state; any other value indexes mBankcards.
     */
    protected int mSelectedIndex;
    private int mBankcardCount;
    /**
     * Set in initSubViews from the index data, and visible to subclasses.
     */
    protected float mRemainingBalance;
    protected float mMaxMoney;
    /**
     * Set only by handleBindCardQueryBindIdDoneEvent and never cleared, so it keeps steering the
     * selection on later reloads.
     */
    private String mBindId;

    PFBannerLayout mTopBanner;
}
