/*
 * Loads the orders for one status a page at a time through order_list and keeps a single growing
 * response. loadInit fetches page 1, stores it and enables load-more. Each loadMore appends the
 * next page's orders to the stored list, replaces its page info and hands the combined object to
 * the callback. loadMore writes into the stored response, so it needs a successful loadInit first.
 */
package com.belvitix.customer.api.dataloader;

import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.ShowOrderListResp;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;

public class ShowOrderListDL extends IDataLoader<ShowOrderListResp>{
	int pageId;
	Class clazzTag;
	ShowOrderListResp mResp;
	String status;

	public ShowOrderListDL(Class clazzTag, String status) {
		this.clazzTag = clazzTag;
		this.status = status;
		this.pageId = 1;
	}
	
	@Override
	public void loadInit(UICallBack<ShowOrderListResp> back) {
		pageId = 1;
		
		TSAppUtil.app.getApi().order_list(clazzTag, pageId, status, new HttpCallBackBiz<ShowOrderListResp>() {
			@Override
			public void onSuccess(ShowOrderListResp mResp) {
				setLoadMoreEnable(true);
				ShowOrderListDL.this.mResp = mResp;
				back.onSuccess(mResp);
			}

			@Override
			public void onFail(Exception e) {
				back.onFail(e);
			}
		});
	}

	@Override
	public void loadMore(final UICallBack<ShowOrderListResp> back) {
		if(isLoadMoreEnable()){
			pageId++;
			
			TSAppUtil.app.getApi().order_list(clazzTag, pageId, status, new HttpCallBackBiz<ShowOrderListResp>() {
				@Override
				public void onSuccess(ShowOrderListResp mResp) {
					// An empty or null page adds no orders, but its page info is still copied so
					// the caller sees the latest paging state.
					if(!ArrayUtils.isNullOrEmpty(mResp.getRst().getOrderList())){
						ShowOrderListDL.this.mResp.getRst().getOrderList().addAll(mResp.getRst().getOrderList());
					}
					ShowOrderListDL.this.mResp .getRst().setPageInfo(mResp.getRst().getPageInfo());
					back.onSuccess(ShowOrderListDL.this.mResp);
				}

				@Override
				public void onFail(Exception e) {
					// Undo the increment so the next loadMore repeats this page; for example, a
					// failed request for page 3 leaves pageId at 2.
					pageId--;
					back.onFail(e);
				}
			});
		}
	}
}
