/*
 * Fetches one tag's info for requestId through the ShareAPI singleton, with no paging. loadInit
 * stores the response for getResp and forwards it to the callback. loadMore has an empty body, so
 * it sends no request and never calls its callback.
 */
package com.belvitix.customer.api.dataloader;

import com.belvitix.customer.biz.social.share.api.ShareAPI;
import com.belvitix.customer.biz.social.share.api.resp.TagInfoResp;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;

public class TagDetailTagDL extends IDataLoader<TagInfoResp>{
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
	 * Returns null until a loadInit call has succeeded.
	 */
	public TagInfoResp getResp(){
		return resp;
	}
}
