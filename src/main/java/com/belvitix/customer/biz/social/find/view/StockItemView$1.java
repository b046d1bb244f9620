/*
 * Handles a tap on a product card by opening the product detail for the id that
 * StockItemView.setData stored, passing empty strings for the two trailing arguments.
 */
package com.belvitix.customer.biz.social.find.view;

import android.text.TextUtils;
import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.jump.TS2Act;

class StockItemView$1 implements View.OnClickListener {
	final StockItemView itemView;

	StockItemView$1(StockItemView view) {
		this.itemView = view;
		try {
			Class<BreakPreverified> clazz = BreakPreverified.class;
			return;
		} catch (java.lang.Throwable t) {
		}
	}

	@Override
	public void onClick(View view) {
		// Nothing happens when setData never ran or when the model had an empty id.
		if (!TextUtils.isEmpty(this.itemView.itemId)) {
			TS2Act.toStockDetail(this.itemView.context, this.itemView.itemId, "",
					"");
		}
	}
}
