/*
 * Handles the next-page loads the fragment starts when the list's last item becomes visible.
 * Success and failure both call onLastRefreshComplete on the list. On success the adapter gets the
 * returned page's coupons, and a false hasNext calls isNoMoreLoad.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.tradeinfo;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.CouponListResp;
import com.belvitix.lib.dataloader.UICallBack;

class LoadMoreCallback implements UICallBack {
    final VoucherListFragment fragment;

    LoadMoreCallback(VoucherListFragment listFragment){
        fragment = listFragment;
    }

    @Override
    public void onSuccess(Object data) {
        CouponListResp result = (CouponListResp) data;
        handleResult(result);
    }

    public void handleResult(CouponListResp result){
        fragment.listView.onLastRefreshComplete();
        fragment.adapter.setDatas(result.getRst().getCoupons());
        fragment.adapter.notifyDataSetChanged();
        if (!result.getRst().getPageInfo().hasNext) {
            fragment.listView.isNoMoreLoad();
        }
    }

    @Override
    public void onFail(Exception error) {
        fragment.listView.onLastRefreshComplete();

    }
}
