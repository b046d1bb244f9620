package com.brivazo.mgjpaysdk.cashierdesk;

import android.view.View;

import com.brivazo.mgjpaysdk.adapter.PayItemsAdapter;
import com.brivazo.mgjpfbasesdk.activity.FundBaseAct;

/**
 * How the cashier desk behaves where its host app may differ (set through
 * PaySDKLauncher...cashierdeskBehaviorImpl). The standard behaviour expands the further pay items
 * at once and shows the desk's back dialog on back and on the title's back button.
 */
public class StandardCashierdeskBehaviorImpl {

    public void showMorePayItems(FundBaseAct act, PayItemsAdapter adapter, View moreHintView) {
        adapter.expandPayItems(moreHintView);
    }

    public void onLeftTitleBtnClicked(FundBaseAct act) {
        getCashierDeskAct(act).leftTitleBtnClickedFromMgj();
    }

    public void onBackPressed(FundBaseAct act) {
        getCashierDeskAct(act).backKeyPressedFromMgj();
    }

    /**
     * The behaviour is only used by MGCashierDeskAct.
     */
    protected MGCashierDeskAct getCashierDeskAct(FundBaseAct act) {
        return (MGCashierDeskAct) act;
    }
}
