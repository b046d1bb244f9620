/*
 * Forwards taps on the top bar's next button to finishWithSelection, which returns the chosen
 * stocks.
 */
package com.belvitix.customer.biz.share.add;

import android.view.View;

class ShareAddStockAct$1 implements View.OnClickListener {
	final ShareAddStockAct activity;

	ShareAddStockAct$1(ShareAddStockAct act) {
		this.activity = act;
	}

	public void onClick(View view) {
		this.activity.finishWithSelection();
	}
}
