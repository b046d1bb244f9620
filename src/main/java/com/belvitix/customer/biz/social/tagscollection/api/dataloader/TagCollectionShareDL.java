/*
 * Pages through a tag's hot shares, 10 per page, from /user/userShareTag/getTagHotShare. loadInit
 * resets to page 1 and replaces the kept response. loadMore requests the next page, removes shares
 * whose ids are already kept, appends the rest and the newest pageInfo, and passes back that same
 * accumulated object. loadMore writes into the response that loadInit stored, so loadInit must
 * have succeeded first.
 */
package com.belvitix.customer.biz.social.tagscollection.api.dataloader;

import com.belvitix.customer.biz.social.tagscollection.api.resp.TagCollectionShareResp;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;

import com.jalvatro.bizcommon.commonapi.modle.ShareOrderItem;

import java.util.HashMap;
import java.util.Iterator;

public class TagCollectionShareDL extends IDataLoader<TagCollectionShareResp>{

    Class requestClass;
    String tagId;
    /**
     * This holds every page merged so far, and each callback receives this same object.
     */
    TagCollectionShareResp response;
    /**
     * The page number last requested.
     */
    int pageId;

    public TagCollectionShareDL(Class cls, String id) {
        requestClass=cls;
        tagId = id;
        pageId=1;
    }

    @Override
    public void loadInit(final UICallBack<TagCollectionShareResp> back) {
        // Resetting here makes a reload after paging start from the first page again.
        pageId=1;
        requestShareList(requestClass,tagId, pageId, 10, new HttpCallBackBiz<TagCollectionShareResp>() {
            @Override
            public void onSuccess(TagCollectionShareResp result) {
                replaceShareResult(result);
            }

            public void replaceShareResult(TagCollectionShareResp result) {
                // Load-more is switched on only after a first page arrives.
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
    public void loadMore(final UICallBack<TagCollectionShareResp> back) {
        if (isLoadMoreEnable()) {
            // The page number goes up before the request. If the request fails, onFail lowers it
            // again, so a retry asks for the same page: a failed page 3 drops pageId back to 2,
            // and the next loadMore requests 3 again.
            pageId += 1;
            requestShareList(requestClass,tagId,pageId, 10, new HttpCallBackBiz<TagCollectionShareResp>() {
                @Override
                public void onSuccess(TagCollectionShareResp result) {
                    mergeShareResult(result);
                }

                // drops shares already loaded, then appends the rest
                public void mergeShareResult(TagCollectionShareResp result) {
                    // New shares are compared with kept shares ignoring case, and matches are
                    // removed from the new page's list before it is appended.
                    Iterator<ShareOrderItem> shareItemIterator = result.getRst().shareList.iterator();
                    while(shareItemIterator.hasNext()){
                        ShareOrderItem newItem = shareItemIterator.next();
                        for(ShareOrderItem item: response.getRst().shareList){
                            if(item != null && item.id.equalsIgnoreCase(newItem.id)){
                                shareItemIterator.remove();
                                break;
                            }
                        }
                    }

                    response.getRst().shareList.addAll(result.getRst().shareList);
                    // Only the latest page's pageInfo is kept.
                    response.getRst().pageInfo = result.getRst().pageInfo;
                    back.onSuccess(response);
                }

                @Override
                public void onFail(Exception e) {
                    // This undoes the increment from before the request.
                    pageId--;
                    back.onFail(e);
                }
            });
        }
    }

    public void requestShareList(Class cls, String tagId,int pageId, int pageSize, HttpCallBackBiz<TagCollectionShareResp>  callback){
        HashMap<String,String> params = new HashMap<String,String>();
        params.put("id",tagId+"");
        params.put("pageId",pageId+"");
        // All parameters are sent as strings, and the page size is sent under the key count.
        params.put("count",pageSize+"");
        APIHelper.getInstance().get3(cls,"/user/userShareTag/getTagHotShare",params,TagCollectionShareResp.class,callback);
    }
}
