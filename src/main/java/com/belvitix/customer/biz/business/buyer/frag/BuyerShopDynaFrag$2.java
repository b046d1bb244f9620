/*
 * Merges the like status returned for a batch of share ids into the fragment's shareOrders. Each
 * LikeItem is stored on every order whose id equals its id, and the adapter is then refreshed
 * once. Failures, null responses and empty like lists change nothing.
 */
package com.belvitix.customer.biz.business.buyer.frag;

import android.text.TextUtils;

import com.jalvatro.bizcommon.bizhelper.LevelHelper.CommunityApi;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.resp.ShareOrderLikeResp;
import com.jalvatro.bizcommon.commonapi.modle.LikeItem;
import com.jalvatro.bizcommon.commonapi.modle.ShareOrderWholeItem;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.net.volley.response.BaseResp;

import java.util.ArrayList;

class BuyerShopDynaFrag$2 implements CommunityApi.OnCallback {
    final BuyerShopDynaFrag frag;

    BuyerShopDynaFrag$2(BuyerShopDynaFrag buyerShopDynaFrag) {
        this.frag = buyerShopDynaFrag;
    }

    @Override
    public void onSuccess(BaseResp baseResp) {
        ShareOrderLikeResp shareOrderLikeResp = (ShareOrderLikeResp) baseResp;
        if (shareOrderLikeResp != null && shareOrderLikeResp.getRst() != null) {
            if (!ArrayUtils.isListEmpty(shareOrderLikeResp.getRst().likeList)) {
                ArrayList<LikeItem> likeItems = shareOrderLikeResp.getRst().likeList;
                ArrayList<ShareOrderWholeItem> shareOrders = this.frag.shareOrders;
                // The nested scan makes likes-times-orders comparisons. A like whose id matches no
                // order is dropped, and orders with no matching like keep whatever likeItem they
                // already held.
                for (int i = 0; i < likeItems.size(); i++) {
                    LikeItem likeItem = likeItems.get(i);
                    for (ShareOrderWholeItem shareOrder : shareOrders) {
                        if (TextUtils.equals(likeItem.id, shareOrder.id)) {
                            shareOrder.likeItem = likeItem;
                        }
                    }
                }
                this.frag.shareAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFail() {
    }
}
