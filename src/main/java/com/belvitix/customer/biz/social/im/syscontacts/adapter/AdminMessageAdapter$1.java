/*
 * Handles taps on admin message rows. It reads the jump URL and message id that
 * AdminMessageAdapter.bindChild stored as keyed tags on the tapped view, and opens the URL when
 * one is present. It then records a user-data event whose id depends on whether the adapter's type
 * matches the Event or the Notify message type.
 */
package com.belvitix.customer.biz.social.im.syscontacts.adapter;

import android.text.TextUtils;
import android.view.View;

import com.belvitix.users.analysis.CollectUserData;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.constant.SysContactType;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.HashMap;

class AdminMessageAdapter$1 implements View.OnClickListener {
	final AdminMessageAdapter adapter;

	AdminMessageAdapter$1(AdminMessageAdapter adminMessageAdapter) {
		this.adapter = adminMessageAdapter;
		try {
			Class<BreakPreverified> clazz = BreakPreverified.class;
			return;
		} catch (java.lang.Throwable t) {
		}
	}

	@Override
	public void onClick(View view) {
		String jumpUrl = (String) view.getTag(2131623962);
		// Navigation comes before collection, and an empty URL skips only the navigation.
		if (!TextUtils.isEmpty(jumpUrl))
			TS2Act.toUri(view.getContext(), jumpUrl);
		String msgId = (String) view.getTag(2131623965);
		HashMap<String,String> map = new HashMap<String,String>();
		map.put("messageId", msgId);

		// Any other adapter type records nothing.
		if (SysContactType.SysmsgType.Event.mType.equals(this.adapter.type)) {
			CollectUserData.collect(this.adapter.context,
					"510057", "消息详情点击", map);
		}
		else if (SysContactType.SysmsgType.Notify.mType.equals(this.adapter.type)) {
			CollectUserData.collect(this.adapter.context,
					"510059", "消息详情点击", map);
		}
	}
}
