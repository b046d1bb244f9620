/*
 * Pages through the comments for one stock id via stock_commentList. loadInit stores page 1 and
 * enables load-more. Each loadMore appends that page's comment list to the stored one and copies
 * its page info. The callback then gets the merged response, which getResp also exposes. needInit
 * tells a caller whether a usable stored comment list exists yet.
 */
package com.belvitix.customer.api.dataloader;

import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.model.BuyerStateItem;
import com.belvitix.customer.api.resp.CommentListResp;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;

import java.util.ArrayList;

public class StockCommentListDL extends IDataLoader<CommentListResp> {
	int pageId;
	Class clazzTag;
	CommentListResp mResp;
	String mStockId;
	
	public StockCommentListDL(Class clazzTag, String stockId){
		this.clazzTag = clazzTag;
		this.pageId = 1;
		this.mStockId = stockId;
	}
	
	public CommentListResp getResp(){
		return mResp;
	}

	@Override
	public void loadInit(final UICallBack<CommentListResp> back) {
		// Restart at page 1 so a repeated loadInit replaces the stored response instead of adding
		// to it.
		pageId = 1;
		
		TSAppUtil.app.getApi().stock_commentList(clazzTag, mStockId, pageId, new HttpCallBackBiz<CommentListResp>() {

			@Override
			public void onSuccess(CommentListResp mResp) {
				setLoadMoreEnable(true);
				StockCommentListDL.this.mResp = mResp;
				back.onSuccess(StockCommentListDL.this.mResp);
			}

			@Override
			public void onFail(Exception e) {
				back.onFail(e);
			}
		});
	}

	@Override
	public void loadMore(UICallBack<CommentListResp> back) {
		if(isLoadMoreEnable()){
			pageId++;
			
			TSAppUtil.app.getApi().stock_commentList(clazzTag, mStockId, pageId, new HttpCallBackBiz<CommentListResp>() {

				@Override
				public void onSuccess(CommentListResp mResp) {
					// The new comment list is appended without an empty or null check, so both it
					// and the stored list from loadInit need to be present.
					StockCommentListDL.this.mResp.getRst().getCommentList().addAll(mResp.getRst().getCommentList());
					StockCommentListDL.this. mResp.getRst().setPageInfo(mResp.getRst().getPageInfo());
					back.onSuccess(StockCommentListDL.this.mResp);
				}

				@Override
				public void onFail(Exception e) {
					// Step back so the failed page is requested again on the next loadMore.
					pageId--;
					back.onFail(e);
				}
			});
		}
	}

	/**
	 * Returns true before any successful load, because mResp is still null. It also returns true
	 * when a stored response has no result or no comment list.
	 */
	public boolean needInit() {
		if(mResp == null
				|| mResp.getRst() == null
				|| mResp.getRst().getCommentList() == null)
			return true;
		return false;
	}

	public void performLoadInit(ArrayList<BuyerStateItem> commentItems) {
		
	}
}
