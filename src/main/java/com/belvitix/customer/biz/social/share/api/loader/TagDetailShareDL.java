/*
 * Pages the shares listed for one tag id through ShareAPI.getShareInfoByTag, keeping one
 * accumulated response. loadInit fetches page 1 and stores it; loadMore fetches the next page,
 * appends its share list to the stored response and takes that page's page info, then reports the
 * stored response. needInit and getResp let a caller read whether a first load has succeeded and
 * the data held so far.
 */
package com.belvitix.customer.biz.social.share.api.loader;

import com.belvitix.customer.biz.social.share.api.ShareAPI;
import com.belvitix.customer.biz.social.share.api.resp.ShareInfoByTagResp;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;
import com.taltedex.net.volley.HttpCallBackBiz;

public class TagDetailShareDL extends IDataLoader<ShareInfoByTagResp> {

    Class clazzTag;
    int pageId;
    ShareInfoByTagResp resp;
    String requestId;
    //首次加载成功后才置为 false
    Boolean needInit;

    public TagDetailShareDL(Class clazzTag, String requestId) {
        this.clazzTag = clazzTag;
        this.pageId = 1;
        this.requestId = requestId;
        this.needInit = true;
    }

    @Override
    public void loadInit(final UICallBack<ShareInfoByTagResp> back) {
        this.pageId = 1;
        ShareAPI.getInstance().getShareInfoByTag(clazzTag, pageId, requestId, new HttpCallBackBiz<ShareInfoByTagResp>() {
            @Override
            public void onSuccess(ShareInfoByTagResp resp) {
                TagDetailShareDL.this.resp = resp;
                setLoadMoreEnable(true);
                // Cleared only here, so a failed first load leaves needInit true; no later call
                // sets it back.
                TagDetailShareDL.this.needInit = false;
                back.onSuccess(TagDetailShareDL.this.resp);
            }

            @Override
            public void onFail(Exception e) {
                back.onFail(e);
            }
        });
    }

    @Override
    public void loadMore(final UICallBack<ShareInfoByTagResp> back) {
        if (isLoadMoreEnable()) {
            pageId++;

            ShareAPI.getInstance().getShareInfoByTag(clazzTag, pageId, requestId, new HttpCallBackBiz<ShareInfoByTagResp>() {
                @Override
                public void onSuccess(ShareInfoByTagResp applyGoods) {

                    if (resp == null) {
                        resp = new ShareInfoByTagResp();
                    }
                    resp.getRst().getShareList().addAll(applyGoods.getRst().getShareList());

                    // Page info is replaced, not merged, so it describes the most recently loaded
                    // page.
                    resp.getRst().setPageInfo(applyGoods.getRst().getPageInfo());

                    back.onSuccess(resp);
                }

                @Override
                public void onFail(Exception e) {
                    // Undo the increment so the next loadMore retries the same page.
                    pageId--;
                    back.onFail(e);
                }
            });
        }
    }

    public ShareInfoByTagResp getResp() {
        return resp;
    }

    /**
     * Unboxes the Boolean field, which starts true in the constructor.
     */
    public boolean needInit() {
        return needInit;
    }
}
