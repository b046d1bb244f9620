/*
 * Handles the first-page load that VoucherListFragment.loadData starts, and writes the result
 * straight into the fragment's package-private views and adapter. On success it stops the refresh
 * spinner, unhides the adapter, gives it the page's coupons and turns load-more on or off from
 * hasNext. It may also pop up a coupon offer dialog. On failure it only stops the spinner. The
 * fragment's couponDialog field is shared state: it is read here so a second dialog is not
 * stacked, and it is overwritten with each new one.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.tradeinfo;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.CouponListResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.CouponModel;
import com.belvitix.customer.biz.sdk.tradeandorder.common.view.CouponDialog;
import com.belvitix.lib.dataloader.UICallBack;

import java.util.ArrayList;

class InitCallback implements UICallBack {
    final VoucherListFragment fragment;

    InitCallback(VoucherListFragment pFragment){
        fragment = pFragment;
    }

    @Override
    public void onSuccess(Object data) {
        CouponListResp result = (CouponListResp) data;
        showResult(result);
    }

    public void showResult(CouponListResp result){
        fragment.refreshLayout.setRefreshing(false);
        ArrayList<CouponModel> couponModels = result.getRst().getCoupons();
        // Unhiding lets getCount report the rows, or one empty-state cell when the page has no
        // coupons.
        fragment.adapter.setHidden(false);
        fragment.adapter.setDatas(couponModels);
        fragment.adapter.notifyDataSetChanged();
        fragment.listView.setLoadMoreEnable(result.getRst().getPageInfo().hasNext);
        if (result.getRst().getCoupons() == null || result.getRst().getCoupons().size() == 0) {
            fragment.listView.isEmpty();
        }
        CouponListResp.FetchCoupon fetchCoupon = result.getRst().getFetchCoupon();
        // The offer needs both a url and an image. It is skipped while an earlier dialog is still
        // showing, for example when a pull-to-refresh finishes with the dialog open.
        if (fetchCoupon != null && !android.text.TextUtils.isEmpty(fetchCoupon.url) && !android.text.TextUtils
                .isEmpty(fetchCoupon.getWholeImg())
                && (fragment.couponDialog == null || !fragment.couponDialog.isShowing())) {
            // Only the unused-coupons tab shows the offer.
            if (fragment.requestType== MineVoucherAct.RequestType.Nouse) {

                CouponDialog.Builder builder = new CouponDialog.Builder(fragment.getActivity());
                fragment.couponDialog = builder.setActionText("去领取").setContentText(fetchCoupon.title)
                        .setImageUrl(fetchCoupon.getWholeImg())
                        .setPositiveButton(new CouponFetchListener(this, fetchCoupon))
                        .setNegativeButton(new CouponDismissListener(this))
                        .create();
                fragment.couponDialog.setCanceledOnTouchOutside(true);
                fragment.couponDialog.show();
            }
        }



    }

    @Override
    public void onFail(Exception error) {
        fragment.refreshLayout.setRefreshing(false);
    }



}
