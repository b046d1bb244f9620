package com.belvitix.customer.biz.find;

import android.view.View;

import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.dataloader.ShareOrderDL;

/**
 * Opens the recommended share-order list using the fragment's current activity.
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
		TS2Act.a(fragment.getActivity(), ShareOrderDL.RequestType.Recommend);
	}

}
