/*
 * Handles a tap on a brand card. It opens the card's link when one is set, then always logs an
 * analytics event with the brand name and list position, all read from the fields that the owning
 * view's setData filled in.
 */
package com.belvitix.customer.biz.social.find.view;

import android.text.TextUtils;
import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.HashMap;
import java.util.Map;

class BrandItemView$1 implements View.OnClickListener {
	final BrandItemView itemView;

	BrandItemView$1(BrandItemView view) {
		this.itemView = view;
		try {
			Class<BreakPreverified> clazz = BreakPreverified.class;
			return;
		} catch (java.lang.Throwable t) {
		}
	}

	@Override
	public void onClick(View view) {
		// Before setData runs, url is null, so no navigation happens, but the event below still
		// fires with a null name and index 0.
		if (!TextUtils.isEmpty(this.itemView.url)) {
			TS2Act.toUri(this.itemView.context, this.itemView.url);
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("brand_name", this.itemView.title);
		map.put("index", Integer.valueOf(this.itemView.position));
		MGVegetaGlass.instance().event("10002024", map);
	}
}
