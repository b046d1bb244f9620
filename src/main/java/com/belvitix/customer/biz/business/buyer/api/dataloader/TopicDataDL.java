/*
 * Loads the dynamic posts of one topic page by page, sending the topic id and a page number.
 * loadInit fetches page 1, replaces the stored response and enables load-more. loadMore fetches
 * the page after the last loaded one and appends its items to the stored response, which is what
 * its callback returns.
 */
package com.belvitix.customer.biz.business.buyer.api.dataloader;

import com.belvitix.customer.biz.business.buyer.api.resp.TopicResp;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;

import java.util.HashMap;

public class TopicDataDL extends IDataLoader<TopicResp> {

    TopicResp resp;
    int pageId;
    Class clazzTag;
    String requestId;
    Boolean needInit;

    public TopicDataDL(Class clazzTag, String id) {
        this.clazzTag = clazzTag;
        this.pageId = 1;
        this.requestId = id;
        this.needInit = true;
    }

    @Override
    public void loadInit(final UICallBack<TopicResp> back) {
        pageId = 1;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("pageId", pageId + "");
        map.put("topicId", requestId);
        APIHelper.getInstance().get3(clazzTag,"/user/dynamicTopic/getTopicDynamicList", map, TopicResp.class, new HttpCallBackBiz<TopicResp>() {
            @Override
            public void onSuccess(TopicResp nready) {
                resp = nready;
                setLoadMoreEnable(true);
                // Records that the first page has loaded.
                needInit = false;
                back.onSuccess(resp);
            }

            @Override
            public void onFail(Exception e) {
                back.onFail(e);
            }
        });
    }

    @Override
    public void loadMore(final UICallBack<TopicResp> back) {
        // Returns without invoking the callback while load-more is disabled; a successful loadInit
        // enables it.
        if (!isLoadMoreEnable()) {
            return;
        }
        // The next page is computed here, but pageId only advances on success, so a failed request
        // can be retried with the same page number.
        final int nextPageId = pageId + 1;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("pageId", nextPageId + "");
        map.put("topicId", requestId);
        APIHelper.getInstance().get3(clazzTag,"/user/dynamicTopic/getTopicDynamicList", map, TopicResp.class, new HttpCallBackBiz<TopicResp>() {
            @Override
            public void onSuccess(TopicResp nready) {
            	// If loadMore succeeds before any loadInit result is stored, a fresh response
            	// object receives the appended items.
            	if (resp == null) {
            		resp = new TopicResp();
                }
                resp.rst.list.addAll(nready.rst.list);
                resp.rst.pageInfo = nready.rst.pageInfo;
                pageId = nextPageId;
                back.onSuccess(resp);
            }

            @Override
            public void onFail(Exception e) {
                back.onFail(e);
            }
        });
    }

    public TopicResp getResp() {
        return resp;
    }

}
