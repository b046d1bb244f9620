/*
 * Handles the "add" button on the voucher screen. Unless the click counts as a double click, it
 * opens the add-voucher screen and logs a tracking event with an empty parameter map.
 */
package com.belvitix.customer.biz.mine;

import android.view.View;

import com.belvitix.customer.TS2Act;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.Utils;

import java.util.HashMap;

class MineVoucherAct$1  implements android.view.View.OnClickListener{

	final MineVoucherAct activity;

	MineVoucherAct$1(MineVoucherAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		if(!Utils.isDoubleClick()){
			TS2Act.MineVoucherAdd(activity);
			HashMap<String,String> map = new HashMap<>();
			CollectUserData.trackWithUser(activity,"10114","添加优惠券按钮",map);
		}
	}

}
