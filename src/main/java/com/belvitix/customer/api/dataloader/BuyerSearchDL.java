/*
 * Pages buyer search results for the search type, cc and keyword fixed at construction, so a new
 * query needs a new loader. loadInit fetches page 1 and stores the response. loadMore appends each
 * later page's list to that stored response and replaces its page info, passing the same object
 * back each time. needInit tells whether a result list is held.
 */
package com.belvitix.customer.api.dataloader;

import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.model.PageInfo;
import com.belvitix.customer.api.resp.BuyerSearchResp;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;

public class BuyerSearchDL extends IDataLoader<BuyerSearchResp> {
    BuyerSearchResp mResp;
    Class clazzTag;
    int pageId;
    String keyword;
    String cc;
    int searchType;

    public BuyerSearchResp getResp() {
        return mResp;
    }

    public BuyerSearchDL(Class tag, int type, String cc, String keyword) {
        this.clazzTag = tag;
        pageId = 1;
        this.searchType = type;
        this.cc = cc;
        this.keyword = keyword;
    }

    @Override
    public void loadInit(final UICallBack<BuyerSearchResp> back) {
        // A repeated init restarts from page 1 and replaces the stored response, dropping pages
        // appended earlier.
        pageId = 1;
        TSAppUtil.app.getApi().buyerChannel_search(clazzTag, searchType, cc, keyword, pageId, new HttpCallBackBiz<BuyerSearchResp>() {
            @Override
            public void onSuccess(BuyerSearchResp t) {
                setLoadMoreEnable(true);
                mResp = t;
                back.onSuccess(mResp);
            }

            @Override
            public void onFail(Exception e) {
                back.onFail(e);
            }
        });


    }

    @Override
    public void loadMore(final UICallBack<BuyerSearchResp> back) {
        if (isLoadMoreEnable()) {
            // Raised before the call and undone in onFail. From page 2, a failed request returns
            // the counter to 2, so the retry asks for 3 again.
            pageId++;
            TSAppUtil.app.getApi().buyerChannel_search(clazzTag, searchType, cc, keyword, pageId, new HttpCallBackBiz<BuyerSearchResp>() {
                @Override
                public void onSuccess(BuyerSearchResp buyerSearchResp) {
                    // Requires a prior successful loadInit, since mResp is set only there; results
                    // are appended, never deduplicated.
                    mResp.getRst().getList().addAll(buyerSearchResp.getRst().getList());
                    PageInfo pageInfo = buyerSearchResp.getRst().getPageInfo();
                    mResp.getRst().setPageInfo(pageInfo);
                    back.onSuccess(mResp);
                }

                @Override
                public void onFail(Exception e) {
                    pageId--;
                    back.onFail(e);
                }
            });

        }
    }


    /**
     * True before the first successful init, or when the response holds no rst or list.
     */
    public boolean needInit() {
        return mResp == null || mResp.getRst() == null || mResp.getRst().getList() == null;
    }

}
