package com.belvitix.customer.biz.find;

import android.view.View;

import com.belvitix.customer.TS2Act;

/**
 * Opens the recommended share orders: the main screen's first tab (the share-order feed), as no
 * separate recommended-list page stands in this version.
 */
class MoreLinkClickListener implements View.OnClickListener
{

	final FindFragment fragment;

	MoreLinkClickListener(final FindFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		TS2Act.toMain(fragment.getActivity(), 0);
	}

}
