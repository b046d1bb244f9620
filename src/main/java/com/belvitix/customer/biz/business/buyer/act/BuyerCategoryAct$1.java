/*
 * Request callback for the category list: success passes the response to showCategories, which
 * either installs a new adapter or falls back to onFail. Both paths end the spinner started in
 * onInitData.
 */
package com.belvitix.customer.biz.business.buyer.act;

import android.view.View;

import com.belvitix.customer.biz.business.buyer.adapter.BuyerCategoryAdapter;
import com.belvitix.customer.biz.business.buyer.api.resp.BuyerCategoryResp;
import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

class BuyerCategoryAct$1 extends HttpCallBackBiz {
    final BuyerCategoryAct activity;

    BuyerCategoryAct$1(BuyerCategoryAct act) {
        this.activity = act;
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {

        }
    }

    public void onSuccess(BaseResp resp) {
        // The cast assumes the request was made with BuyerCategoryResp.class; any other response
        // type would throw ClassCastException here.
        showCategories((BuyerCategoryResp) resp);
    }

    public void showCategories(BuyerCategoryResp resp) {
        if ((resp != null) && (resp.rst != null)) {
            // A fresh adapter replaces any earlier one, so a retry after a failure rebuilds the
            // list instead of appending to it.
            this.activity.adapter = new BuyerCategoryAdapter(this.activity.buyerId);
            this.activity.adapter.setItems(resp.rst);
            this.activity.listView.setAdapter(this.activity.adapter);
        } else {
            // A response without an rst list is handled as a failure, which shows the toast and
            // the error view.
            onFail(null);
        }
        this.activity.swipeRefreshLayout.setRefreshing(false);
    }

    public void onFail(Exception e) {
        this.activity.swipeRefreshLayout.setRefreshing(false);
        ToastUtils.showToast(this.activity, "网络不给力");
        // The first time this runs it inflates the stub, which fires BuyerCategoryAct$3.onInflate.
        this.activity.emptyStub.setVisibility(View.VISIBLE);
    }
}
