/*
 * Pages through a tag's topics, 10 per page, from /user/tagTopic/list. loadInit resets to page 1
 * and stores the response. loadMore fetches the next page, appends its list to that stored
 * response, replaces pageInfo and returns the same object. A failed request rolls the page number
 * back. loadMore depends on a prior successful loadInit, since it appends into the stored
 * response.
 */
package com.belvitix.customer.biz.social.tagscollection.api.dataloader;

import com.belvitix.customer.biz.social.tagscollection.api.resp.TagCollectionTopicResp;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;

import java.util.HashMap;

public class TagCollectionTopicDL extends IDataLoader<TagCollectionTopicResp>{

    Class requestClass;
    String tagId;
    /**
     * This accumulates every loaded page, and each callback receives this same object.
     */
    TagCollectionTopicResp response;
    int pageId;

    public TagCollectionTopicDL(Class cls, String id) {
        requestClass=cls;
        tagId = id;
        pageId=1;
    }

    @Override
    public void loadInit(final UICallBack<TagCollectionTopicResp> back) {
        // Starting again at page 1 discards the previous paging position.
        pageId=1;
        requestTopicList(requestClass,tagId, pageId, 10, new HttpCallBackBiz<TagCollectionTopicResp>() {
            @Override
            public void onSuccess(TagCollectionTopicResp result) {
                replaceTopicResult(result);
            }

            public void replaceTopicResult(TagCollectionTopicResp result) {
                // Load-more becomes available only after a first page succeeds.
                setLoadMoreEnable(true);
                response = result;
                back.onSuccess(response);
            }

            @Override
            public void onFail(Exception e) {
                back.onFail(e);
            }
        });
    }

    @Override
    public void loadMore(final UICallBack<TagCollectionTopicResp> back) {
        if (isLoadMoreEnable()) {
            // The page number is incremented before the request. On failure, onFail decrements it,
            // so a failed page 4 is requested again as page 4.
            pageId += 1;
            requestTopicList(requestClass,tagId,pageId, 10, new HttpCallBackBiz<TagCollectionTopicResp>() {
                @Override
                public void onSuccess(TagCollectionTopicResp result) {
                    mergeTopicResult(result);
                }

                public void mergeTopicResult(TagCollectionTopicResp result) {

                    // The new page is appended without comparing ids. Duplicate removal by id
                    // happens in TagCollectionTopicAdapter.addAll, which strips ids already shown
                    // before appending.
                    response.getRst().list.addAll(result.getRst().list);
                    // Only the newest page's pageInfo is kept.
                    response.getRst().pageInfo = result.getRst().pageInfo;
                    back.onSuccess(response);
                }

                @Override
                public void onFail(Exception e) {
                    pageId--;
                    back.onFail(e);
                }
            });
        }
    }

    public void requestTopicList(Class cls, String tagId,int pageId, int pageSize, HttpCallBackBiz<TagCollectionTopicResp>  callback){
        HashMap<String,String> params = new HashMap<String,String>();
        params.put("id",tagId+"");
        params.put("pageId",pageId+"");
        // All values are sent as strings, and the page size goes under the key count.
        params.put("count",pageSize+"");
        APIHelper.getInstance().get3(cls,"/user/tagTopic/list",params,TagCollectionTopicResp.class,callback);
    }
}
