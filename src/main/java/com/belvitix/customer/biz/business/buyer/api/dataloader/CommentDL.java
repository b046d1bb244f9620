/*
 * Loads a live's comments page by page from one list endpoint, sending the live id and a page
 * number. loadInit fetches page 1, stores the response and enables load-more. loadMore fetches the
 * next page and appends its items to that stored response, so the two methods share the page
 * counter and the stored response.
 */
package com.belvitix.customer.biz.business.buyer.api.dataloader;

import com.belvitix.customer.biz.business.buyer.api.resp.CommentResp;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;

import java.util.HashMap;

public class CommentDL extends IDataLoader<CommentResp> {
    Class clazzTag;
    int pageId;
    CommentResp mResp;
    String liveId;

    public CommentDL(Class clazzTag, String liveId) {
        this.clazzTag = clazzTag;
        this.pageId = 1;
        this.liveId = liveId;
    }

    @Override
    public void loadInit(final UICallBack<CommentResp> back) {
        pageId = 1;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("live_id",liveId);
        map.put("pageId", String.valueOf(pageId));

        APIHelper.getInstance().get3(clazzTag, "/user/DynamicComment/list",
                map , CommentResp.class, new HttpCallBackBiz<CommentResp>() {

					@Override
					public void onSuccess(CommentResp mResp) {
						setLoadMoreEnable(true);
						CommentDL.this.mResp = mResp;
						back.onSuccess(mResp);
					}

					@Override
					public void onFail(Exception err) {
						back.onFail(err);
						
					}
		});
    }

    @Override
    public void loadMore(final UICallBack<CommentResp> back) {
        // The page number goes up before the request is sent and is set back on failure. Only
        // loadInit resets it to 1.
        pageId++;
        // Kept so that a failure steps back only if pageId was not changed in the meantime, for
        // example by loadInit resetting it to 1.
        final int requestedPage = pageId;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("live_id",liveId);
        map.put("pageId", String.valueOf(pageId));
        APIHelper.getInstance().get3(clazzTag, "/user/DynamicComment/list", map, CommentResp.class, new HttpCallBackBiz<CommentResp>() {
        	@Override
			public void onSuccess(CommentResp mResp) {
				// Appends only when the stored and new responses both have content; with nothing
				// stored, the new page is kept. The callback gets this page's response, not the
				// merged one.
				if(mResp != null && mResp.rst != null && CommentDL.this.mResp != null){
					CommentDL.this.mResp.rst.list.addAll(mResp.rst.list);
					CommentDL.this.mResp.rst.pageInfo = mResp.rst.pageInfo;
				} else if(CommentDL.this.mResp == null) {
					CommentDL.this.mResp = mResp;
				}
				back.onSuccess(mResp);
			}
			
			@Override
			public void onFail(Exception err) {
				if (pageId == requestedPage) {
					pageId--;
				}
				back.onFail(err);
			}
		});
    }

}
