/*
 * Renders the discovery page's header data, both from a network reply and from the cached copy
 * that loadTopData passes in directly. Each response is written to the file cache under the key
 * loadTopData reads. Titles are updated only when present. Each of the three header sections is
 * hidden when its list is null or empty, and the banners and recommendation strips are rebuilt.
 */
package com.belvitix.customer.biz.find;

import android.view.View;

import com.belvitix.customer.TSApp;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.FindResp;
import com.belvitix.customer.util.ArrayUtils;
import com.ixronex.manager.datacache.FileDB;

class TopDataCallBack extends HttpCallBackBiz{

	final FindFragment fragment;

	TopDataCallBack(final FindFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(BaseResp resp)
	{
		showTopData((FindResp)resp);
	}

	public void showTopData(FindResp resp)
	{
		fragment.refreshLayout.setRefreshing(false);
		// On the cache path this writes back the object just read from the cache.
		FileDB.writeObject(TSApp.instance, "key_find_cache_top", resp);
		if (resp.getRst().getTitles() != null
				&& resp.getRst().getTitles().hotTitle != null)
		{
			fragment.hotTitleView.setText(resp.getRst().getTitles().hotTitle);
		}
		if (resp.getRst().getTitles() != null
				&& resp.getRst().getTitles().shareOrderTitle != null)
		{
			fragment.shareOrderTitleView.setText(resp.getRst().getTitles().shareOrderTitle);
		}
		// Visibility is decided here because setBanners, addBuyerRecs and addShareRecs return
		// early on empty lists and would otherwise leave old content showing.
		fragment.bannerHeader.setVisibility(ArrayUtils.isNullOrEmpty(resp.getRst()
				.getTopList()) ? View.GONE
				: View.VISIBLE);
		fragment.buyerRecHeader.setVisibility(ArrayUtils.isNullOrEmpty(resp.getRst()
				.getBuyerRec()) ? View.GONE
				: View.VISIBLE);
		fragment.shareRecHeader.setVisibility(ArrayUtils.isNullOrEmpty(resp.getRst()
				.getShareRec()) ? View.GONE
				: View.VISIBLE);
		fragment.setBanners(resp.getRst().getTopList());
		fragment.addBuyerRecs(resp.getRst().getBuyerRec());
		fragment.addShareRecs(resp.getRst().getShareRec());
		fragment.stockAdapter.notifyDataSetChanged();
	}

	@Override
	public void onFail(Exception ex)
	{
		// On failure the headers keep whatever they showed before.
		fragment.refreshLayout.setRefreshing(false);
	}
}
