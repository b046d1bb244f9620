/*
 * Runs a paged stock search against "/user/stock/search", turning the keyword, range, event id and
 * the SearchPolicy fields into query parameters. loadInit requests page 1 and stores the response
 * in mResp. Once that first success enables paging, loadMore requests the following page and folds
 * its items into the same mResp before handing it to the callback. The policy object is kept by
 * reference and read again on each request, so changing it between calls changes the next query
 * without a new loader.
 */
package com.jalvatro.bizcommon.commonapi.search.dataloader;

import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;
import com.jalvatro.bizcommon.commonapi.search.model.SearchPolicy;
import com.jalvatro.bizcommon.commonapi.search.resp.StockSearchResp;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;

import java.util.HashMap;

public class NewStockSearchDL extends IDataLoader<StockSearchResp> {

    Class clazzTag;
    /**
     * Response of the latest successful loadInit, grown in place by each successful loadMore; null
     * until a first page arrives.
     */
    public StockSearchResp mResp;
    /**
     * Number of the last page requested; 1 after construction or loadInit.
     */
    int pageId;
    public String keyWord;
    String range;
    String eventId;
    SearchPolicy policy;

    public NewStockSearchDL(Class clazzTag,
                            String range, String keyword, SearchPolicy policy, String eventId) {
        this.clazzTag = clazzTag;
        pageId = 1;
        keyWord = keyword;
        this.range = range;
        this.policy = policy;
        this.eventId = eventId;
    }

    @Override
    public void loadInit(final UICallBack<StockSearchResp> back) {
        // Resetting here means a fresh search, for example after the policy changes, starts again
        // at page 1 instead of continuing from the last loaded page.
        pageId = 1;
        HashMap<String,String> map = new HashMap<>();
        map.put("keyword",keyWord);
        map.put("pageId",String.valueOf(pageId));
        map.put("order_by",policy.order_by);
        map.put("sort_type",policy.sort_type);
        map.put("filter_cat",policy.filter_cat);
        map.put("filter_cat_p",policy.filter_cat_p);
        map.put("brand_id",policy.brand_id);
        map.put("filter_tag_p",policy.filter_tag_p);
        map.put("filter_tag",policy.filter_tag);
        // The range value is sent under the "continent" key.
        map.put("continent",range);
        map.put("event_id",eventId);
        map.put("brand_ids",policy.brand_ids);
        map.put("cate_ids",policy.cate_ids);
        map.put("price_ranges",policy.price_ranges);
        map.put("tag_ids",policy.tag_ids);
        map.put("country_ids",policy.country_ids);
        map.put("discount_ids",policy.discount_ids);
        map.put("buyer_id",policy.buyer_id);

        map.put("cart_ids",policy.cart_ids);
        map.put("browse_ids",policy.browse_ids);
        map.put("alike_stock_id",policy.alike_stock_id);
        map.put("cart_browse",policy.cart_browse);

        map.put("extdata",policy.extdata);

        APIHelper.getInstance().get3(clazzTag, "/user/stock/search", map, StockSearchResp.class, new HttpCallBackBiz<StockSearchResp>() {

            @Override
            public void onSuccess(StockSearchResp mResp) {
                // Paging is turned on only once a first page is stored, so the append in loadMore
                // always has a list to add to.
                NewStockSearchDL.this.setLoadMoreEnable(true);
                NewStockSearchDL.this.mResp = mResp;
                back.onSuccess(NewStockSearchDL.this.mResp);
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

            // Incremented before sending and stepped back if the request fails, so a retry asks
            // for the same page again.
            pageId++;
            HashMap<String,String> map = new HashMap<>();
            // Same keys as loadInit, with only pageId differing unless the keyword or policy
            // changed in between.
            map.put("keyword",keyWord);
            map.put("pageId",String.valueOf(pageId));
            map.put("order_by",policy.order_by);
            map.put("sort_type",policy.sort_type);
            map.put("filter_cat",policy.filter_cat);
            map.put("filter_cat_p",policy.filter_cat_p);
            map.put("brand_id",policy.brand_id);
            map.put("filter_tag_p",policy.filter_tag_p);
            map.put("filter_tag",policy.filter_tag);
            map.put("continent",range);
            map.put("event_id",eventId);
            map.put("brand_ids",policy.brand_ids);
            map.put("cate_ids",policy.cate_ids);
            map.put("price_ranges",policy.price_ranges);
            map.put("tag_ids",policy.tag_ids);
            map.put("country_ids",policy.country_ids);
            map.put("discount_ids",policy.discount_ids);
            map.put("buyer_id",policy.buyer_id);

            map.put("cart_ids",policy.cart_ids);
            map.put("browse_ids",policy.browse_ids);
            map.put("alike_stock_id",policy.alike_stock_id);
            map.put("cart_browse",policy.cart_browse);

            map.put("extdata",policy.extdata);

            APIHelper.getInstance().get3(clazzTag, "/user/stock/search", map, StockSearchResp.class, new HttpCallBackBiz<StockSearchResp>() {

                @Override
                public void onSuccess(StockSearchResp resp) {
                    // Appends rather than replaces: after page 1 with 20 items and page 2 with 20,
                    // the callback receives the same mResp listing 40 in page order, with pageInfo
                    // taken from page 2.
                    NewStockSearchDL.this.mResp.rst.stockList.addAll(resp.rst.stockList);
                    NewStockSearchDL.this.mResp.rst.pageInfo = resp.rst.pageInfo;
                    back.onSuccess(NewStockSearchDL.this.mResp);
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
