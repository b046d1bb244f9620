/*
 * Pages through the flows of one live, identified by liveId, via the API's live_flow_new call.
 * loadInit fetches page 1, stores it and enables load-more. loadMore fetches the next page,
 * appends its flows to the stored response and always takes the new page info, so loadInit must
 * succeed first.
 */
package com.belvitix.customer.api.dataloader;

import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.LiveDetalResp;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;

public class LiveDatailDL extends IDataLoader<LiveDetalResp> {

	Class clazzTag;
	LiveDetalResp mResp;
	//每次加载更多时自动加1
	int pageId;

	String liveId; //专场id

	public LiveDatailDL(Class clazz , String liveId) {
		clazzTag = clazz;
		this.liveId=liveId;
		pageId = 1;
	}

	@Override
	public void loadInit(final UICallBack<LiveDetalResp> callBack) {
		// A reload restarts from page 1.
		pageId = 1;

		TSAppUtil.app.getApi().live_flow_new(clazzTag, liveId,pageId, new HttpCallBackBiz<LiveDetalResp>() {
			@Override
			public void onSuccess(LiveDetalResp resp) {

				setLoadMoreEnable(true);

				mResp = resp;

				callBack.onSuccess(mResp);
			}

			@Override
			public void onFail(Exception e) {
				callBack.onFail(e);
			}
		});

	}

	@Override
	public void loadMore(final UICallBack<LiveDetalResp> callBack) {

		if (isLoadMoreEnable()) {
			// Advanced before the call, so the next page is requested.
			pageId++;

			TSAppUtil.app.getApi().live_flow_new(clazzTag, liveId,pageId, new HttpCallBackBiz<LiveDetalResp>() {

				@Override
				public void onSuccess(LiveDetalResp resp) {
					// If either flow list is null nothing is merged, yet the page info below is
					// still updated and pageId stays advanced.
					if(resp.getRst().getFlows()!=null && mResp.getRst().getFlows()!=null){
						mResp.getRst().getFlows().addAll(resp.getRst().getFlows());
					}
					mResp.getRst().setPageInfo(resp.getRst().getPageInfo());
					callBack.onSuccess(mResp);
				}

				@Override
				public void onFail(Exception e) {
					// Undoes the advance so a retry requests the same page.
					pageId--;
					callBack.onFail(e);
				}
			});
		}
	}

}
