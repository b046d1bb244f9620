/*
 * Loads ID card entries page by page from the /user/idCard/list endpoint and merges every later
 * page into the first response. loadInit resets pageId to 1 and keeps the reply in mResp, and
 * loadMore asks for the next page and appends it to mResp, so loadInit must succeed before
 * loadMore is called. Both report the merged response through the UICallBack they are given.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.dataloader;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.IDListResp;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;

import java.util.HashMap;

public class IDListDL extends IDataLoader<IDListResp> {

    /**
     * Passed unchanged as the first argument of every get3 request made here.
     */
    Class clazzTag;

    public IDListDL(Class clazzTag) {
        this.clazzTag = clazzTag;
    }
    
    /**
     * 1-based page number of the last page asked for; loadInit sets it back to 1.
     */
    int pageId;

    /**
     * The one accumulated response object; each loadMore success hands this same instance to the
     * callback.
     */
    IDListResp mResp;

    @Override
    public void loadInit(final UICallBack<IDListResp> back) {
        pageId = 1;
        HashMap<String, String> params = new HashMap<>();
        params.put("pageId", String.valueOf(pageId));
        APIHelper.getInstance().get3(clazzTag, "/user/idCard/list", params,
                IDListResp.class, new HttpCallBackBiz<IDListResp>() {
                    @Override
                    public void onSuccess(IDListResp resp) {
                        setLoadMoreEnable(true);
                        mResp = resp;
                        back.onSuccess(mResp);
                    }

                    @Override
                    public void onFail(Exception error) {
                        back.onFail(error);
                    }

                });
    }

    @Override
    public void loadMore(final UICallBack<IDListResp> back) {

        // When load-more is disabled the call returns without touching pageId and without calling
        // back.
        if (isLoadMoreEnable()) {

            // Incremented before the request, so the first loadMore after loadInit asks for page
            // 2.
            pageId++;
            HashMap<String, String> params = new HashMap<>();
            params.put("pageId", String.valueOf(pageId));
            APIHelper.getInstance().get3(clazzTag, "/user/idCard/list", params,
                    IDListResp.class, new HttpCallBackBiz<IDListResp>() {
                        @Override
                        public void onSuccess(IDListResp resp) {
                            setLoadMoreEnable(true);
                            // Appends the new page's items to the first response's list and takes
                            // the newest pageInfo, so mResp holds every page loaded so far.
                            mResp.rst.list.addAll(resp.rst.list);
                            mResp.rst.pageInfo = resp.rst.pageInfo;
                            back.onSuccess(mResp);

                        }

                        @Override
                        public void onFail(Exception error) {
                            // Steps pageId back so that a retry asks for the same page again, not
                            // the next one.
                            pageId--;
                            back.onFail(error);
                        }
                    });

        }

    }

}
