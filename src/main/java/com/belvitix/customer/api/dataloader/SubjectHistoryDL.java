/*
 * Pages through topic history for one requestId via getSubjectHistory. loadInit fetches page 1,
 * stores it, enables load-more and clears the needInit flag. Each loadMore appends the next page's
 * topics to the stored response and replaces its page info before calling back with the merged
 * object. getResp and needInit let a caller reuse already-loaded data instead of reloading.
 */
package com.belvitix.customer.api.dataloader;

import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.SubjectHistoryResp;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;

public class SubjectHistoryDL extends IDataLoader<SubjectHistoryResp> {
	int pageId;
	Class clazzTag;
	String requestId;
	/**
	 * Set true in the constructor and cleared only by a successful loadInit. Failed loads and
	 * loadMore leave it unchanged.
	 */
	Boolean needInit;
	SubjectHistoryResp resp;
	
	
	public SubjectHistoryDL(Class clazzTag, String requestId) {
		this.clazzTag = clazzTag;
		this.pageId = 1;
		this.requestId = requestId;
		this.needInit = true;
	}

	@Override
	public void loadInit(final UICallBack<SubjectHistoryResp> back) {
		pageId = 1;
		
		TSAppUtil.app.getApi().getSubjectHistory(clazzTag, pageId, requestId, new HttpCallBackBiz<SubjectHistoryResp>() {

			@Override
			public void onSuccess(SubjectHistoryResp resp) {
				SubjectHistoryDL.this.resp = resp;
				setLoadMoreEnable(true);
				needInit = false;
				back.onSuccess(SubjectHistoryDL.this.resp);
			}

			@Override
			public void onFail(Exception e) {
				back.onFail(e);
			}
		});
	}

	@Override
	public void loadMore(UICallBack<SubjectHistoryResp> back) {
		if(isLoadMoreEnable()){
			pageId++;
			
			TSAppUtil.app.getApi().getSubjectHistory(clazzTag, pageId, requestId, new HttpCallBackBiz<SubjectHistoryResp>() {

				@Override
				public void onSuccess(SubjectHistoryResp resp) {
					// With no stored first page, a fresh SubjectHistoryResp becomes the merge
					// target. The lines below then call getRst().getTopicList() on it, so they
					// need those to be present.
					if(SubjectHistoryDL.this.resp == null)
						SubjectHistoryDL.this.resp = new SubjectHistoryResp();
					SubjectHistoryDL.this.resp.getRst().getTopicList().addAll(resp.getRst().getTopicList());
					SubjectHistoryDL.this.resp.getRst().setPageInfo(resp.getRst().getPageInfo());
					back.onSuccess(SubjectHistoryDL.this.resp);
				}

				@Override
				public void onFail(Exception e) {
					// Undo the increment so a later loadMore asks for the same page, e.g. a failed
					// page 4 leaves pageId at 3.
					pageId--;
					back.onFail(e);
				}
			});
		}
	}
	
	public SubjectHistoryResp getResp(){
		return resp;
	}

	/**
	 * Unboxes the flag: true until the first loadInit succeeds, then false for the life of this
	 * loader.
	 */
	public boolean needInit() {
		return needInit;
	}

}
