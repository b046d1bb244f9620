/*
 * Shows a Maibei installment cashier desk. It asks a model for installment plans and receives the
 * result as a MaibeiInstallmentRequestDoneEvent on the event bus. It then builds one row per plan
 * and wires single selection, an agreement checkbox and the pay button. The chosen row supplies
 * the totals shown and the installment id handed to the MaibeiPay payment created when data
 * arrives. Pay is enabled only while the agreement is checked and a row is chosen. Success or
 * failure broadcasts, or cancelling the back dialog, close the screen.
 */
package com.brivazo.mgjpaysdk.pay.direct.maibei;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivazo.mgjpaysdk.R;
import com.brivazo.mgjpaysdk.actmodel.MaibeiInstallmentModel$MaibeiInstallmentRequestDoneEvent;
import com.brivazo.mgjpaysdk.cashierdesk.CashierDeskLikeAct;
import com.brivazo.mgjpaysdk.dagger.ComponentHolder;
import com.brivazo.mgjpaysdk.data.MaibeiInstallmentResultData;
import com.brivazo.mgjpfbasesdk.activity.PFFloatingFragmentAct;
import com.brivazo.mgjpfbasesdk.utils.CheckUtils;
import com.brivazo.mgjpfbasesdk.utils.PFScreenInfoUtils;
import com.brivazo.mgjpfbasesdk.utils.PFUriToActUtils;
import com.squareup.otto.Subscribe;

public class MaibeiInstallmentCashierDeskAct extends CashierDeskLikeAct {

    private TextView mMoney;
    private TextView mLimit;
    private LinearLayout mItemsContainer;
    private CheckBox mCheckbox;
    private TextView mProtocal;
    private TextView mTotalPrice;
    private TextView mTotalFee;
    Button mPayBtn;

    /**
     * Row currently selected; null until initViews meets an item marked checked.
     * setCheckedItemView keeps the totals, pay button and payment installment id in step with it.
     */
    MaibeiInstallmentItemView mCheckedItemView;

    @Override
    protected int getActTitleId() {
        return R.string.paysdk_maibei_instalment_cashier_desk_title;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.paysdk_maibei_instalment_cashier_desk_act;
    }

    @Override
    protected void setupSubViews() {
        super.setupSubViews();
        mMoney = (TextView) mLayoutBody.findViewById(R.id.maibei_instalment_total_money);
        mLimit = (TextView) mLayoutBody.findViewById(R.id.maibei_instalment_limit);
        mItemsContainer = (LinearLayout) mLayoutBody.findViewById(R.id.maibei_instalment_items_container);
        mCheckbox = (CheckBox) mLayoutBody.findViewById(R.id.maibei_instalment_protocol_cb);
        mProtocal = (TextView) mLayoutBody.findViewById(R.id.maibei_instalment_protocol_text);
        mTotalPrice = (TextView) mLayoutBody.findViewById(R.id.maibei_instalment_total_price);
        mTotalFee = (TextView) mLayoutBody.findViewById(R.id.maibei_instalment_total_fee);
        mPayBtn = (Button) mLayoutBody.findViewById(R.id.maibei_instalment_pay_button);
    }

    @Override
    protected String buildPageUrl() {
        return "mgjpay://maibei_installment_cashierdesk";
    }

    @Override
    protected void requestDataFromServer() {
        // The progress indicator stays up until the result arrives as a
        // MaibeiInstallmentRequestDoneEvent, handled below, which hides it.
        showProgress();
        ComponentHolder.getComponent().maibeiInstallmentModel().requestData(mBaseParam);
    }

    @Subscribe
    public void onMaibeiInstallmentRequestDoneEvent(MaibeiInstallmentModel$MaibeiInstallmentRequestDoneEvent event) {
        hideProgress();
        // A null response or an invalid installment list ends the screen with the event message as
        // a toast, and no rows are built.
        if (event.response == null || !event.response.isInstallmentListValid()) {
            showToast(event.msg);
            finish();
        } else {
            initViews(event.response);
        }
    }

    private void initViews(MaibeiInstallmentResultData data) {
        mMoney.setText(data.installmentAmount);
        mLimit.setText(data.maibeiBalance);

        // mPayment must exist before the loop, because setCheckedItemView casts it to MaibeiPay
        // and sets the installment id on it.
        mPayment = new MaibeiPay(this, new MaibeiPay.MaibeiPayParam(mBaseParam), data.maibeiSmsData);

        final int size = data.installmentList.size();
        int index = 0;
        for (MaibeiInstallmentResultData.InstallmentItem item : data.installmentList) {
            final MaibeiInstallmentItemView view = (MaibeiInstallmentItemView) getLayoutInflater()
                    .inflate(R.layout.paysdk_meibei_instalment_list_item_view,
                            mItemsContainer, false);
            // Every row but the last gets a 10dp bottom gap; with 3 plans, rows 0 and 1 get the
            // margin and row 2 does not.
            if (index != size - 1) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                lp.bottomMargin = PFScreenInfoUtils.dpToPx(10);
            }
            view.updateViews(item);
            // If several items are marked checked, the last one wins, since each call replaces
            // mCheckedItemView.
            if (item.checked) {
                setCheckedItemView(view);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MaibeiInstallmentItemView itemView = (MaibeiInstallmentItemView) v;
                    // Disabled plans only show a note. Clicking the row already selected does
                    // nothing, so the selection never clears. Otherwise the new row is toggled on
                    // and the old one off before the selection moves.
                    if (itemView.isSelectEnabled()) {
                        if (itemView != mCheckedItemView) {
                            itemView.toggle();
                            if (mCheckedItemView != null) {
                                mCheckedItemView.toggle();
                            }
                            setCheckedItemView(itemView);
                        }
                    } else {
                        showToast(R.string.paysdk_maibei_instalment_invalid_selection_note);
                    }
                }
            });
            mItemsContainer.addView(view);
            index++;
        }

        // Reaching here with no selection means no item came back marked checked.
        CheckUtils.checkAssert(mCheckedItemView != null, "mCheckedItemView == null!!!");

        mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Pay needs both the agreement and a selected plan.
                mPayBtn.setEnabled(isChecked && mCheckedItemView != null);
            }
        });

        mProtocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PFUriToActUtils.toUriAct(MaibeiInstallmentCashierDeskAct.this,
                        "https://f.example/credit/notice/1677");
            }
        });
        // The agreement section is shown only once the data has loaded.
        mLayoutBody.findViewById(R.id.maibei_instalment_protocal_container).setVisibility(View.VISIBLE);
        // Sets the starting pay button state from the current checkbox, since the listener above
        // fires only on later changes.
        mPayBtn.setEnabled(mCheckbox.isChecked() && mCheckedItemView != null);
        mPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payInternal();
            }
        });
    }

    /**
     * Selects a row. It copies the row's total price and fee into the summary and enables pay only
     * if the agreement is checked. It also passes the row's installment id to the MaibeiPay
     * payment, so initViews must have created mPayment first.
     */
    final void setCheckedItemView(MaibeiInstallmentItemView newItemView) {
        CheckUtils.checkAssert(newItemView != null, "checked newItemView == null!!!");
        mCheckedItemView = newItemView;
        mTotalPrice.setText(mCheckedItemView.getTotalPrice());
        mTotalFee.setText(mCheckedItemView.getTotalFee());
        mPayBtn.setEnabled(mCheckbox.isChecked());

        ((MaibeiPay) mPayment).setInstallmentId(mCheckedItemView.getInstallmentId());
    }

    @Override
    protected void onBackDialogOkBtnClicked() {
        super.onBackDialogOkBtnClicked();
        // Confirming the back dialog pays only once a payment exists and the agreement is checked;
        // otherwise it asks the user to choose.
        if (mPayment != null && mCheckbox.isChecked()) {
            payInternal();
        } else {
            showToast(R.string.paysdk_cashier_payment_choose_error_msg);
        }
    }

    @Override
    protected void onBackDialogCancelBtnClicked() {
        super.onBackDialogCancelBtnClicked();
        finish();
    }

    @Subscribe
    public void onPwdInputDoneEvent(PFFloatingFragmentAct.PwdInputDoneEvent event) {
        // Password entry results go through the shared handling of the base class.
        handlePwdInputDoneEvent(event);
    }

    @Subscribe
    public void onEvent(Intent intent) {
        String action = intent.getAction();
        // Both final outcomes close this desk.
        if ("paysdk_action_success".equals(action)
                || "paysdk_action_fail".equals(action)) {
            finish();
        }
    }

}
