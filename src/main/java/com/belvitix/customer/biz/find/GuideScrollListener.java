/*
 * On every scroll, repositions each guide that GuideLayerHelper still reports as due, using the
 * header's current top and height. A guide is hidden while its header is detached from the list or
 * its top is at or above the list's top edge.
 */
package com.belvitix.customer.biz.find;

import android.widget.AbsListView;

import com.ixronex.directions.GuideLayerHelper;

class GuideScrollListener implements AbsListView.OnScrollListener
{

	final FindFragment fragment;
	final GuideLayerHelper guideHelper;

	GuideScrollListener(final FindFragment fragment
	, final GuideLayerHelper guideHelper)
	{
		this.fragment = fragment;
		this.guideHelper = guideHelper;
	}

	/**
	 * Only positions matter, so changes in scroll state are ignored.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// This is checked on each scroll, so a guide dismissed by touch stops being repositioned
		// right away.
		if (guideHelper.isGuideLayerShouldShow(fragment.getClass()
				.getCanonicalName(), fragment.buyerGuideRes)) {
			int top = fragment.buyerRecHeader.getTop();
			fragment.placeGuideImage(fragment.buyerRecHeader.getParent() != null && top > 0, top,
					fragment.buyerRecHeader.getHeight(), fragment.buyerGuideRes, true);
		}

		if (guideHelper.isGuideLayerShouldShow(fragment.getClass()
				.getCanonicalName(), fragment.shareGuideRes)) {
			int top = fragment.shareRecHeader.getTop();
			fragment.placeGuideImage(fragment.shareRecHeader.getParent() != null && top > 0, top,  fragment.shareRecHeader
					.getHeight(), fragment.shareGuideRes, false);
		}
	}
}
