/*
 * Loads comments for one order share by calling APIHelper.get directly with a query map built by
 * hand, ten comments per page. loadInit sends page 1 and keeps the response. loadMore sends the
 * next page and appends its data to that response, so it relies on a successful loadInit first.
 * Both build the same three parameters and differ only in pageId.
 */
package com.belvitix.customer.api.dataloader;

import com.belvitix.customer.api.APIHelper;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.ShareOrderCommentResp;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;

import java.util.HashMap;

public class ShareOrderCommentDL extends IDataLoader<ShareOrderCommentResp> {

    Class clazzTag;
    ShareOrderCommentResp mResp;
    int pageId;
    String shareId;

    public ShareOrderCommentDL(Class clazzTag, String id) {
        this.clazzTag = clazzTag;
        pageId = 1;
        shareId = id;
    }

    @Override
    public void loadInit(final UICallBack<ShareOrderCommentResp>
                                 back) {
        pageId = 1;
        final HashMap<String, String> map = new HashMap<>();
        map.put("ordershareid", shareId);
        map.put("pageId", String.valueOf(pageId));
        // The page size is sent as the string "10" in both loadInit and loadMore, so the two
        // values must be kept in step.
        map.put("count", "10");
        APIHelper.getInstance().get(clazzTag, "/user/OrderShareComment/list", map, ShareOrderCommentResp.class, new HttpCallBackBiz<ShareOrderCommentResp>() {
            @Override
            public void onSuccess(ShareOrderCommentResp resp) {
                setLoadMoreEnable(true);
                mResp = resp;
                back.onSuccess(mResp);
            }

            @Override
            public void onFail(Exception e) {
                back.onFail(e);
            }
        });
    }

    @Override
    public void loadMore(final UICallBack<ShareOrderCommentResp>
                                 back) {
        if (this.isLoadMoreEnable()) {
            pageId++;
            final HashMap<String, String> map = new HashMap<>();
            map.put("ordershareid", shareId);
            map.put("pageId", String.valueOf(pageId));
            map.put("count", "10");
            APIHelper.getInstance().get(clazzTag, "/user/OrderShareComment/list", map, ShareOrderCommentResp.class, new HttpCallBackBiz<ShareOrderCommentResp>() {
                @Override
                public void onSuccess(ShareOrderCommentResp resp) {
                    // A null response or null rst skips the merge but still reports success with
                    // the stored data. pageId stays advanced, so the next loadMore asks for the
                    // page after this one.
                    if (resp != null && resp.rst != null) {
                        mResp.rst.data.addAll(resp.rst.data);
                        mResp.rst.pageInfo = resp.rst.pageInfo;
                    }
                    back.onSuccess(mResp);
                }

                @Override
                public void onFail(Exception e) {
                    // Undoes the increment so that a retry requests the same page number.
                    pageId--;
                    back.onFail(e);
                }
            });
        }
    }

}
