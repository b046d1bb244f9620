/*
 * Handles a tap on the second banner. It reads the jump URI of element 1, logs the tap to TCAgent,
 * opens the URI with TS2Act.toUri, and records it with CollectUserData at position "1".
 */
package com.belvitix.customer.biz.find;

import android.view.View;

import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.model.BannerItem;
import com.belvitix.users.analysis.CollectUserData;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class SecondBannerClickListener implements View.OnClickListener
{

	final FindFragment fragment;
	/**
	 * setBanners attaches this listener only when the list has two or three items, so index 1 is
	 * present on click.
	 */
	final ArrayList bannerList;

	SecondBannerClickListener(final FindFragment fragment, final ArrayList bannerList)
	{
		this.fragment = fragment;
		this.bannerList = bannerList;
	}

	@Override
	public void onClick(View v)
	{
		Map<String, String> attrs1 = new HashMap<String, String>();
		attrs1.put("url", ((BannerItem) bannerList.get(1)).getJumpUri());
		TCAgent.onEvent(fragment.getActivity(), "H5入口点击", "发现页三大专题", attrs1);
		TS2Act.toUri(fragment.getActivity(),
				((BannerItem) bannerList.get(1)).getJumpUri());

		Map<String, String> attrs = new HashMap<String, String>();
		attrs.put("url", ((BannerItem) bannerList.get(1)).getJumpUri());
		attrs.put("position", "1");
		CollectUserData.collect(fragment.getActivity(), "10056", "三大专题",attrs);
	}
}
