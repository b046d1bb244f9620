/*
 * Loads paged cart-based recommendations from "/user/custom/cart". It reuses the parent's callback
 * flow and accumulated response, but sends only the policy's category, brand, cart, browse and
 * similar-item fields. loadInit fetches page 1 and keeps the response as mResp. Each loadMore
 * fetches the next page and appends its stock list into that same object, so loadInit must succeed
 * before loadMore.
 */
package com.jalvatro.bizcommon.commonapi.search.dataloader;

import com.belvitix.lib.dataloader.UICallBack;
import com.jalvatro.bizcommon.commonapi.search.model.SearchPolicy;
import com.jalvatro.bizcommon.commonapi.search.resp.StockSearchResp;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;

import java.util.HashMap;

/**
 * 购物车推荐专用
 */

public class CartSearchDL extends NewStockSearchDL {

    /**
     * A page counter separate from the parent's field of the same name; both overridden methods
     * below read and write this one, not the parent's.
     */
    int pageId;

    public CartSearchDL(Class clazzTag, SearchPolicy policy) {
        // Range, keyword and event id are passed as empty strings; the cart requests built below
        // never send them.
        super(clazzTag, "", "", policy, "");
    }


    @Override
    public void loadInit(final UICallBack<StockSearchResp> back) {
        pageId = 1;
        HashMap<String,String> map = new HashMap<>();
        map.put("pageId",String.valueOf(pageId));
        map.put("filter_cat",policy.filter_cat);
        map.put("filter_cat_p",policy.filter_cat_p);
        map.put("brand_id",policy.brand_id);
        map.put("cart_ids",policy.cart_ids);
        map.put("browse_ids",policy.browse_ids);
        map.put("alike_stock_id",policy.alike_stock_id);
        map.put("cart_browse",policy.cart_browse);


        APIHelper.getInstance().get3(clazzTag, "/user/custom/cart", map, StockSearchResp.class, new HttpCallBackBiz<StockSearchResp>() {

            @Override
            public void onSuccess(StockSearchResp mResp) {
                // Paging is switched on only here, after a first page has been stored in mResp,
                // which the append in loadMore depends on.
                CartSearchDL.this.setLoadMoreEnable(true);
                CartSearchDL.this.mResp = mResp;
                back.onSuccess(CartSearchDL.this.mResp);
            }

            @Override
            public void onFail(Exception e) {
                back.onFail(e);
            }
        });

    }

    @Override
    public void loadMore(final UICallBack<StockSearchResp> back) {
        if (isLoadMoreEnable()) {

            // Advanced before the request and undone on failure, so a repeat call asks for the
            // same page again.
            pageId++;
            HashMap<String,String> map = new HashMap<>();
            map.put("pageId",String.valueOf(pageId));
            map.put("filter_cat",policy.filter_cat);
            map.put("filter_cat_p",policy.filter_cat_p);
            map.put("brand_id",policy.brand_id);
            map.put("cart_ids",policy.cart_ids);
            map.put("browse_ids",policy.browse_ids);
            map.put("alike_stock_id",policy.alike_stock_id);
            map.put("cart_browse",policy.cart_browse);



            APIHelper.getInstance().get3(clazzTag, "/user/custom/cart", map, StockSearchResp.class, new HttpCallBackBiz<StockSearchResp>() {

                @Override
                public void onSuccess(StockSearchResp resp) {
                    // Merges into the first response rather than replacing it: with 10 items held
                    // and 10 more arriving, the caller gets the same object listing 20, and
                    // pageInfo now describes the latest page.
                    CartSearchDL.this.mResp.rst.stockList.addAll(resp.rst.stockList);
                    CartSearchDL.this.mResp.rst.pageInfo = resp.rst.pageInfo;
                    back.onSuccess(CartSearchDL.this.mResp);
                }

                @Override
                public void onFail(Exception e) {
                    pageId--;
                    back.onFail(e);
                }
            });
        }
    }
}
