/*
 * One row of the installment list. It shows an item's number, per-period price and fee, greys them
 * out when the item is disabled, and mirrors the item's checked flag in a checkbox. It keeps the
 * bound item so the cashier desk can read its id, totals and enabled state. onFinishInflate must
 * have run before updateViews, and updateViews must run before any getter.
 */
package com.brivazo.mgjpaysdk.pay.direct.maibei;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivazo.mgjpaysdk.R;
import com.brivazo.mgjpaysdk.data.MaibeiInstallmentResultData;

public class MaibeiInstallmentItemView extends LinearLayout {

    private TextView mInfo1;
    private TextView mInfo2;
    private TextView mInfo3;

    private CheckBox mCheckbox;

    private int mColor2;
    private int mColor3;
    private int mDisabledColor;

    /**
     * Item from the last updateViews call, which every getter reads; null before that call.
     */
    private MaibeiInstallmentResultData.InstallmentItem mItem;

    public MaibeiInstallmentItemView(Context context) {
        super(context);
    }

    public MaibeiInstallmentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mInfo1 = (TextView) findViewById(R.id.maibei_instalment_info1);
        mInfo2 = (TextView) findViewById(R.id.maibei_instalment_info2);
        mInfo3 = (TextView) findViewById(R.id.maibei_instalment_info3);
        mCheckbox = (CheckBox) findViewById(R.id.meibei_instalment_checkbox);
        // Colors are resolved once here. While the item is enabled, info1 and info2 use color2 and
        // info3 uses color3.
        mColor2 = getResources().getColor(R.color.mgjpf_main_text_color2);
        mColor3 = getResources().getColor(R.color.mgjpf_main_text_color3);
        mDisabledColor = getResources().getColor(R.color.paysdk_disable_text_color);
    }

    public void updateViews(MaibeiInstallmentResultData.InstallmentItem item) {
        mItem = item;
        mInfo1.setText(item.number);
        mInfo1.setTextColor(item.enable ? mColor2 : mDisabledColor);
        mInfo2.setText(item.eachPrice);
        mInfo2.setTextColor(item.enable ? mColor2 : mDisabledColor);
        mInfo3.setText(item.fee);
        mInfo3.setTextColor(item.enable ? mColor3 : mDisabledColor);
        mCheckbox.setChecked(item.checked);
        mCheckbox.setEnabled(item.enable);
    }

    /**
     * Flips only the checkbox; the bound item's checked flag is left unchanged.
     */
    public void toggle() {
        mCheckbox.toggle();
    }

    public String getInstallmentId() {
        return mItem.installmentId;
    }

    /**
     * Comes from the item's enable flag, the same flag that set the checkbox's enabled state.
     */
    public boolean isSelectEnabled() {
        return mItem.enable;
    }

    public String getTotalPrice() {
        return mItem.totalPrice;
    }

    public String getTotalFee() {
        return mItem.totalFee;
    }
}
