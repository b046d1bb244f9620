/*
 * Pages through share orders of one RequestType and merges each order with its like data into a
 * single reused response. loadInit resets to page 1 and replaces the list, while loadMore appends
 * the next page only while load-more is enabled. For each page, the returned share ids go to a
 * like-list request, and its items are attached to orders with a matching id. The callback
 * receives the same resp object once right after the orders arrive, and again after the likes are
 * merged.
 */
package com.belvitix.customer.api.dataloader;

import com.belvitix.customer.TSApp;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.jalvatro.bizcommon.commonapi.modle.LikeItem;
import com.belvitix.customer.api.model.ShareOrderItem;
import com.belvitix.customer.api.model.ShareOrderWholeItem;
import com.belvitix.customer.api.resp.ShareOrderLikeResp;
import com.belvitix.customer.api.resp.ShareOrderListResp;
import com.belvitix.customer.api.resp.ShareOrderWholeListResp;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;

import java.util.ArrayList;

public class ShareOrderDL extends IDataLoader<ShareOrderWholeListResp> {
    Class clazzTag;
    /**
     * Page that was requested last. It starts at 1 and only moves forward in loadMore.
     */
    int pageId;
    RequestType requestType;
    /**
     * One response object is shared by all loads and handed to every callback, so callers see the
     * same list growing as pages append.
     */
    ShareOrderWholeListResp resp;

    public ShareOrderDL(Class clazzTag, RequestType requestType) {
        this.clazzTag = clazzTag;
        this.pageId = 1;
        this.requestType = requestType;

        resp = new ShareOrderWholeListResp();
        // The list is created up front so addShareOrders and addLikes never meet a null list, even
        // before the first load.
        resp.getRst().setList(new ArrayList<ShareOrderWholeItem>());
    }

    @Override
    public void loadInit(final UICallBack<ShareOrderWholeListResp> callback) {
        pageId = 1;
        TSApp.instance.getApi().share_order_list(clazzTag, pageId, requestType, new HttpCallBackBiz<ShareOrderListResp>() {
            @Override
            public void onSuccess(ShareOrderListResp result) {
                setLoadMoreEnable(true);
                // The list is cleared only once a refresh succeeds, so a failed loadInit keeps the
                // items already shown.
                resp.getRst().getList().clear();
                addShareOrders(result.getRst().getShareList());
                // The like request is started before this page's first callback fires. Its own
                // success handler calls the callback again with the likes attached.
                getLikes(result.getRst().getShareIds(), callback);
                resp.getRst().setPageInfo(result.getRst().getPageInfo());
                callback.onSuccess(resp);
            }

            @Override
            public void onFail(Exception e) {
                callback.onFail(e);
            }
        });
    }

    @Override
    public void loadMore(final UICallBack<ShareOrderWholeListResp> callback) {
        // While load-more is disabled, the method returns without calling the callback at all.
        if(!isLoadMoreEnable())
            return;

        // The page number is advanced before the request and reverted on failure.
        pageId++;
        TSApp.instance.getApi().share_order_list(clazzTag, pageId, requestType, new HttpCallBackBiz<ShareOrderListResp>() {
            @Override
            public void onSuccess(ShareOrderListResp result) {
                addShareOrders(result.getRst().getShareList());
                getLikes(result.getRst().getShareIds(), callback);
                resp.getRst().setPageInfo(result.getRst().getPageInfo());
                callback.onSuccess(resp);
            }

            @Override
            public void onFail(Exception e) {
                pageId--;
                callback.onFail(e);
            }
        });
    }

    final void getLikes(String shareIds, final UICallBack<ShareOrderWholeListResp> callback) {
        TSApp.instance.getApi().share_like_list(clazzTag, shareIds, new HttpCallBackBiz<ShareOrderLikeResp>() {
            @Override
            public void onSuccess(ShareOrderLikeResp result) {
                // Any exception thrown while merging likes or inside the callback is caught and
                // dropped, so in that case the second onSuccess may not run.
                try {
                    addLikes(result.getRst().getLikeList());
                    callback.onSuccess(resp);
                } catch(Exception e) {}
            }

            @Override
            public void onFail(Exception e) {
                // A failed like request reports onFail after onSuccess has already fired for the
                // orders of the same page.
                callback.onFail(e);
            }
        });
    }

    final void addShareOrders(ArrayList<ShareOrderItem> list) {
        for(int i = 0; i < list.size(); i++) {
            ShareOrderWholeItem item = new ShareOrderWholeItem();
            item.shareOrderItem = list.get(i);
            resp.getRst().getList().add(item);
        }
    }

    final void addLikes(ArrayList<LikeItem> list) {
        for(int i = 0; i < list.size(); i++) {
            // For each like, orders are scanned from the end, so the most recently appended page
            // is checked first. The break stops at the first order with that id, so each like is
            // attached to at most one order.
            for(int j = resp.getRst().getList().size() - 1; j >= 0 ; j--)
                if(resp.getRst().getList().get(j).shareOrderItem.id == list.get(i).id) {
                    resp.getRst().getList().get(j).likeItem = list.get(i);
                    break;
                }
        }
    }

    public enum RequestType {
        My("my"),
        Recommend("recommend");

        /**
         * The string value held for each kind: "my" or "recommend".
         */
        public final String mType;

        RequestType(String mType) {
            this.mType = mType;
        }
    }
}
