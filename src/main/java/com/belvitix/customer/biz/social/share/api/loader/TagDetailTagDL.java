/*
 * Loads one tag's info with a single, unpaged ShareAPI.getTagInfo request and keeps the last
 * successful response for getResp.
 */
package com.belvitix.customer.biz.social.share.api.loader;

import com.belvitix.customer.biz.social.share.api.ShareAPI;
import com.belvitix.customer.biz.social.share.api.resp.TagInfoResp;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;
import com.taltedex.net.volley.HttpCallBackBiz;

public class TagDetailTagDL extends IDataLoader<TagInfoResp> {

    Class clazzTag;
    TagInfoResp resp;
    String requestId;

    public TagDetailTagDL(Class clazzTag, String requestId) {
        this.clazzTag = clazzTag;
        this.requestId = requestId;
    }

    @Override
    public void loadInit(final UICallBack<TagInfoResp> back) {
        ShareAPI.getInstance().getTagInfo(clazzTag, requestId, new HttpCallBackBiz<TagInfoResp>() {
            @Override
            public void onSuccess(TagInfoResp resp) {
                // Stored before notifying the UI, so getResp already returns it inside
                // back.onSuccess; a failure leaves any earlier response in place.
                TagDetailTagDL.this.resp = resp;
                back.onSuccess(resp);
            }

            @Override
            public void onFail(Exception e) {
                back.onFail(e);
            }
        });
    }

    @Override
    public void loadMore(UICallBack<TagInfoResp> back) {

    }


    /**
     * Null until the first successful loadInit.
     */
    public TagInfoResp getResp() {
        return resp;
    }
}
