/*
 * Callback for a further coupon page, requested when the last row becomes visible. Both outcomes
 * reset the load-more footer. On success the adapter data is replaced with the returned coupon
 * list, and the footer switches to "no more" when hasNext is false.
 */
package com.belvitix.customer.biz.mine;

import com.belvitix.customer.api.resp.CouponListResp;
import com.belvitix.lib.dataloader.UICallBack;

class VoucherListFragment$2 implements UICallBack {
	final VoucherListFragment fragment;

	VoucherListFragment$2(VoucherListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	public void onSuccess(Object obj) {
		this.handleMoreResult((CouponListResp) obj);
	}

	public void onFail(Exception ex) {
		this.fragment.listView.resetLoadMore();
	}

	public void handleMoreResult(CouponListResp data) {
		this.fragment.listView.resetLoadMore();
		this.fragment.adapter.setDatas(data.getRst().getCoupons());
		this.fragment.adapter.notifyDataSetChanged();
		if (!data.getRst().getPageInfo().hasNext) {
			this.fragment.listView.showNoMore();
		}
	}
}
