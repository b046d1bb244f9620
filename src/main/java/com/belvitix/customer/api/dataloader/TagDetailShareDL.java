/*
 * Pages through the shares attached to one tag, identified by requestId, through the ShareAPI
 * singleton. It uses the HttpCallBackBiz from the volley package rather than the app's API
 * callback. loadInit stores page 1, enables load-more and clears needInit. Each loadMore appends
 * the next page's share list to the stored response, replaces its page info and returns the merged
 * object. getResp exposes that stored response.
 */
package com.belvitix.customer.api.dataloader;

import com.belvitix.customer.biz.social.share.api.ShareAPI;
import com.belvitix.customer.biz.social.share.api.resp.ShareInfoByTagResp;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;

public class TagDetailShareDL extends IDataLoader<ShareInfoByTagResp> {
	int pageId;
	Class clazzTag;
	String requestId;
	/**
	 * Starts true and flips to false only after a successful first-page load.
	 */
	Boolean needInit;
	ShareInfoByTagResp resp;
	
	
	public TagDetailShareDL(Class clazzTag, String requestId) {
		this.clazzTag = clazzTag;
		this.pageId = 1;
		this.requestId = requestId;
		this.needInit = true;
	}

	@Override
	public void loadInit(final UICallBack<ShareInfoByTagResp> back) {
		pageId = 1;
		
		ShareAPI.getInstance().getShareInfoByTag(clazzTag, pageId, requestId, new HttpCallBackBiz<ShareInfoByTagResp>() {

			@Override
			public void onSuccess(ShareInfoByTagResp resp) {
				TagDetailShareDL.this.resp = resp;
				setLoadMoreEnable(true);
				needInit = false;
				back.onSuccess(TagDetailShareDL.this.resp);
			}

			@Override
			public void onFail(Exception e) {
				back.onFail(e);
			}
		});
	}

	@Override
	public void loadMore(UICallBack<ShareInfoByTagResp> back) {
		if(isLoadMoreEnable()){
			// Advance before the request so the next page is fetched; onFail reverses this on
			// error.
			pageId++;
			
			ShareAPI.getInstance().getShareInfoByTag(clazzTag, pageId, requestId, new HttpCallBackBiz<ShareInfoByTagResp>() {

				@Override
				public void onSuccess(ShareInfoByTagResp resp) {
					// Creates an empty response when no first page was stored. The merge below
					// then needs getRst() and its share list to be present on that new object.
					if(TagDetailShareDL.this.resp == null)
						TagDetailShareDL.this.resp = new ShareInfoByTagResp();
					TagDetailShareDL.this.resp.getRst().getShareList().addAll(resp.getRst().getShareList());
					TagDetailShareDL.this.resp.getRst().setPageInfo(resp.getRst().getPageInfo());
					back.onSuccess(TagDetailShareDL.this.resp);
				}

				@Override
				public void onFail(Exception e) {
					// Stepping back means a failed page 2 leaves pageId at 1, so a retry requests
					// page 2 again.
					pageId--;
					back.onFail(e);
				}
			});
		}
	}
	
	public ShareInfoByTagResp getResp(){
		return resp;
	}

	public boolean needInit() {
		return needInit;
	}

}
