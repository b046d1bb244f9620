/*
 * Callback for the first page of coupons, used for the initial load and for refreshes. Both
 * outcomes stop the refresh spinner. On success it clears the adapter's loading flag so getCount
 * reports rows again, replaces the data and enables load-more from the page info's hasNext. It
 * hides the footer when the page has no coupons.
 */
package com.belvitix.customer.biz.mine;

import com.belvitix.customer.api.model.CouponModel;
import com.belvitix.customer.api.resp.CouponListResp;
import com.belvitix.lib.dataloader.UICallBack;

import java.util.ArrayList;

class VoucherListFragment$1 implements UICallBack {
	final VoucherListFragment fragment;

	VoucherListFragment$1(VoucherListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	public void onSuccess(Object obj) {
		this.handleInitResult(((CouponListResp) obj));
	}

	public void onFail(Exception ex) {
		this.fragment.refreshLayout.setRefreshing(false);
	}

	public void handleInitResult(CouponListResp data) {
		this.fragment.refreshLayout.setRefreshing(false);
		ArrayList<CouponModel> couponModel = data.getRst().getCoupons();
		this.fragment.adapter.setLoading(false);
		this.fragment.adapter.setDatas(couponModel);
		this.fragment.adapter.notifyDataSetChanged();
		this.fragment.listView.setLoadMoreEnable(data.getRst().getPageInfo().hasNext);
		if (data.getRst().getCoupons() == null || data.getRst().getCoupons().size() == 0) {
			this.fragment.listView.hideLoadMore();
		}
	}
}
