/*
 * Loads buyer search results page by page from /user/buyerChannel/search and keeps them in one
 * growing response. loadInit resets to page 1 and stores the reply in mResp. loadMore asks for the
 * next page and appends its list into mResp, so loadInit must succeed first. Both build the same
 * query: searchType 1 sends cc and market, and any other type sends keyword.
 */
package com.belvitix.customer.biz.business.search.api.dataloader;

import com.belvitix.customer.biz.business.search.api.model.BuyerSearchResp;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;

import java.util.HashMap;

public class BuyerSearchDL extends IDataLoader<BuyerSearchResp> {
    Class clazzTag;
    int searchType;
    String cc;
    String keyword;
    String market;
    BuyerSearchResp mResp;
    /**
     * Page number last requested: 1 after loadInit, raised by loadMore and lowered again if that
     * request fails.
     */
    int pageId;

    public BuyerSearchDL(Class clazzTag, int searchType, String cc, String keyword) {
        this.clazzTag = clazzTag;
        this.pageId = 1;
        this.searchType = searchType;
        this.cc = cc;
        this.keyword = keyword;
    }

    public BuyerSearchDL(Class clazzTag, int searchType, String cc, String keyword,String market) {
        this(clazzTag,searchType,cc,keyword);
        this.market = market;
    }

    public BuyerSearchResp getResp(){
        return mResp;
    }

    /**
     * Takes effect on the next request only; pageId and mResp are not reset, so call loadInit to
     * start over with the new cc.
     */
    public void setCC(String cc){
        this.cc = cc;
    }

    @Override
    public void loadInit(final UICallBack<BuyerSearchResp> back) {
        pageId = 1;
        HashMap<String, String> httpParams = new HashMap<String, String>();
        httpParams.put("search_type", searchType + "");
        if (searchType == 1) {
            httpParams.put("cc", cc);
            httpParams.put("market", market);
        }
        else
            httpParams.put("keyword", keyword);
        httpParams.put("pageId", pageId + "");


        APIHelper.getInstance().get3(clazzTag, "/user/buyerChannel/search", httpParams, BuyerSearchResp.class, new HttpCallBackBiz<BuyerSearchResp>() {
            @Override
            public void onSuccess(BuyerSearchResp t) {
                // Turned on only after a first page is held, which is what lets loadMore run.
                setLoadMoreEnable(true);
                mResp = t;
                back.onSuccess(mResp);
            }

            @Override
            public void onFail(Exception error) {
                back.onFail(error);
            }
        });
    }

    @Override
    public void loadMore(final UICallBack<BuyerSearchResp> back) {
        if (this.isLoadMoreEnable()) {
            // Raised before the request so the query carries the next page, e.g. 1 becomes 2.
            pageId++;
            HashMap<String, String> httpParams = new HashMap<String, String>();
            httpParams.put("search_type", searchType + "");
            if (searchType == 1){
                httpParams.put("cc", cc);
                httpParams.put("market", market);
            }
            else
                httpParams.put("keyword", keyword);
            httpParams.put("pageId", pageId + "");

            APIHelper.getInstance().get3(clazzTag, "/user/buyerChannel/search", httpParams, BuyerSearchResp.class, new HttpCallBackBiz<BuyerSearchResp>() {
                @Override
                public void onSuccess(BuyerSearchResp resp) {
                    // Merges into the first response rather than replacing it and hands back the
                    // same mResp object, so the UI keeps one list, while the new page info
                    // replaces the old.
                    mResp.getRst().getList().addAll(resp.getRst().getList());
                    mResp.getRst().setPageInfo(resp.getRst().getPageInfo());
                    back.onSuccess(mResp);
                }

                @Override
                public void onFail(Exception error) {
                    // Undo the increment so a retry asks for the same page again, e.g. 2 back to
                    // 1.
                    pageId--;
                    back.onFail(error);
                }
            });
        }
    }
}
