/*
 * Handles each page of the share-order request made by BuyerShopDynaFrag.loadShareList. Success
 * and failure both end the list refresh and post "refresh_buyer_shop_finished". A page with items
 * is appended to the fragment's shareOrders, which are cleared first when it is page 1. Likes are
 * then requested for the page's share ids, and the first row's id is saved under the buyer id. On
 * failure, pageId steps back so the same page is asked for again.
 */
package com.belvitix.customer.biz.business.buyer.frag;

import android.content.Intent;
import android.view.View;

import com.belvitix.customer.biz.business.buyer.api.resp.BuyerShareListResp;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

class BuyerShopDynaFrag$1 extends HttpCallBackBiz {
    final BuyerShopDynaFrag frag;

    BuyerShopDynaFrag$1(BuyerShopDynaFrag buyerShopDynaFrag) {
        this.frag = buyerShopDynaFrag;
    }

    @Override
    public void onSuccess(BaseResp result) {
        showResult((BuyerShareListResp) result);
    }

    public void showResult(BuyerShareListResp result) {
        this.frag.listView.onLastRefreshComplete();
        TSEvent.getBus().post(new Intent("refresh_buyer_shop_finished"));
        if (result == null || result.rst == null || result.rst.getShareList() == null || result.rst.getShareList().size() <= 0) {
            // An empty list shows the empty view only when the response reports page 1; an empty
            // later page leaves the rows already shown.
            if (result != null && result.rst != null && result.rst.getPageInfo().page == 1) {
                this.frag.emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            // The page number is taken from the response, not from frag.pageId, and a page-1 reply
            // drops the old rows before the new ones are appended.
            if (result.rst.getPageInfo().page == 1) {
                this.frag.shareOrders.clear();
            }
            this.frag.emptyView.setVisibility(View.GONE);
            this.frag.shareOrders.addAll(result.rst.getShareList());
            this.frag.loadLikes(result.rst.getShareIds());
            this.frag.shareAdapter.notifyDataSetChanged();
            this.frag.listView.setLoadMoreEnable(result.rst.getPageInfo().hasNext);
            if (ArrayUtils.isListEmpty(this.frag.shareOrders)) {
                this.frag.listView.isEmpty();
            } else {
                // The key is the buyer id, and each page with rows overwrites the value with
                // shareOrders' first id, which stays page 1's first row until the list is cleared.
                TSPreferenceManager.getInstance().putString2(this.frag.buyerId, this.frag.shareOrders.get(0).id);
            }
        }
    }

    @Override
    public void onFail(Exception e) {
        // For example, pageId 3 drops to 2 here; at 1 it stays, so a failed first load keeps
        // asking for page 1.
        if (this.frag.pageId > 1) {
            this.frag.pageId--;
        }
        this.frag.listView.onLastRefreshComplete();
        TSEvent.getBus().post(new Intent("refresh_buyer_shop_finished"));
        ToastUtils.showToast(TSAppUtil.application, "获取数据失败");
    }
}
