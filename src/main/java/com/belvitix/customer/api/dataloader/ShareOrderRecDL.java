/*
 * Pages through the share_stocks results for one shareId using the app's API object. loadInit
 * fetches page 1, stores it and turns on load-more. loadMore requests the next page and passes
 * that page alone to the callback, without merging it into the stored response.
 */
package com.belvitix.customer.api.dataloader;

import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.ShareOrderListResp;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;

public class ShareOrderRecDL extends IDataLoader<ShareOrderListResp> {
	int pageId;
	Class clazzTag;
	ShareOrderListResp mResp;
	String shareId;
	
	public ShareOrderRecDL(Class clazzTag, String shareId){
		this.clazzTag = clazzTag;
		this.pageId = 1;
		this.shareId = shareId;
	}

	@Override
	public void loadInit(final UICallBack<ShareOrderListResp> back) {
		// Resetting to 1 lets loadInit act as a refresh after any number of loadMore calls.
		pageId = 1;
		
		TSAppUtil.app.getApi().share_stocks(clazzTag, shareId, pageId, new HttpCallBackBiz<ShareOrderListResp>() {

			@Override
			public void onSuccess(ShareOrderListResp mResp) {
				setLoadMoreEnable(true);
				ShareOrderRecDL.this.mResp = mResp;
				back.onSuccess(mResp);
			}

			@Override
			public void onFail(Exception e) {
				back.onFail(e);
			}
		});
	}

	@Override
	public void loadMore(final UICallBack<ShareOrderListResp> back) {
		if(isLoadMoreEnable()){
			// The counter advances before the request so the call asks for the next page. If the
			// request fails, onFail steps it back so a retry asks for that same page again.
			pageId++;
			
			TSAppUtil.app.getApi().share_stocks(clazzTag, shareId, pageId, new HttpCallBackBiz<ShareOrderListResp>() {

				@Override
				public void onSuccess(ShareOrderListResp mResp) {
					back.onSuccess(mResp);
				}

				@Override
				public void onFail(Exception e) {
					pageId--;
					back.onFail(e);
				}
			});
		}
	}
}
