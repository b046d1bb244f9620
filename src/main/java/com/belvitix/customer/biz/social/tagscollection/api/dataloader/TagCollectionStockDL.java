/*
 * Pages through a tag's stocks, 10 per page, from /user/tagStock/list. loadInit resets to page 1
 * and replaces the kept response. loadMore requests the next page and appends its list to the kept
 * response, then replaces pageInfo and returns the same accumulated object. A failed page is
 * rolled back. loadMore writes into the response that loadInit stored, so loadInit must have
 * succeeded first.
 */
package com.belvitix.customer.biz.social.tagscollection.api.dataloader;

import com.belvitix.customer.biz.social.tagscollection.api.resp.TagCollectionStockResp;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;

import java.util.HashMap;

public class TagCollectionStockDL extends IDataLoader<TagCollectionStockResp>{

    Class requestClass;
    String tagId;
    /**
     * This accumulates every loaded page, and each callback receives this same instance.
     */
    TagCollectionStockResp response;
    int pageId;

    public TagCollectionStockDL(Class cls, String id) {
        requestClass=cls;
        tagId = id;
        pageId=1;
    }

    @Override
    public void loadInit(final UICallBack<TagCollectionStockResp> back) {
        // This restarts paging on a reload.
        pageId=1;
        requestStockList(requestClass,tagId, pageId, 10, new HttpCallBackBiz<TagCollectionStockResp>() {
            @Override
            public void onSuccess(TagCollectionStockResp result) {
                replaceStockResult(result);
            }

            public void replaceStockResult(TagCollectionStockResp result) {
                // Load-more is enabled once a first page has arrived.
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
    public void loadMore(final UICallBack<TagCollectionStockResp> back) {
        if (isLoadMoreEnable()) {
            // The page number rises before the request and is lowered in onFail, so a failed page
            // 2 is requested again on the next call.
            pageId += 1;
            requestStockList(requestClass,tagId,pageId, 10, new HttpCallBackBiz<TagCollectionStockResp>() {
                @Override
                public void onSuccess(TagCollectionStockResp result) {
                    mergeStockResult(result);
                }

                public void mergeStockResult(TagCollectionStockResp result) {

                    // The new page is appended as it comes, with no id check against stocks
                    // already loaded.
                    response.getRst().list.addAll(result.getRst().list);
                    // pageInfo always reflects the newest page only.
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

    public void requestStockList(Class cls, String tagId,int pageId, int pageSize, HttpCallBackBiz<TagCollectionStockResp> callback){
        HashMap<String,String> params = new HashMap<String,String>();
        params.put("id",tagId+"");
        params.put("pageId",pageId+"");
        // Page size goes out under the key count, and every value is sent as a string.
        params.put("count",pageSize+"");
        APIHelper.getInstance().get3(cls,"/user/tagStock/list",params,TagCollectionStockResp.class,callback);
    }
}
