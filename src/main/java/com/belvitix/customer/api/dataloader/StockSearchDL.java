package com.belvitix.customer.api.dataloader;

import com.belvitix.customer.TSApp;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.StockListResp;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;

public class StockSearchDL extends IDataLoader<StockListResp>
{

	StockListResp mResp;
	String keyWord;
	int pageId = 1;

	public StockSearchDL(String keyWord)
	{
		this.keyWord = keyWord;
	}

	@Override
	public void loadInit(final UICallBack<StockListResp> back)
	{
		// A new search always starts again from page 1, even after more pages have been loaded.
		pageId = 1;

		String kw = keyWord;

		TSApp.instance.getApi().stockSearch(kw, pageId, new HttpCallBackBiz<StockListResp>()
		{
			@Override
			public void onSuccess(StockListResp mResp)
			{
				// Paging is enabled only once a first page has arrived, so loadMore always has an
				// mResp to append to.
				setLoadMoreEnable(true);
				StockSearchDL.this.mResp = mResp;
				back.onSuccess(StockSearchDL.this.mResp);
			}

			@Override
			public void onFail(Exception e)
			{
				back.onFail(e);
			}
		});
	}

	@Override
	public void loadMore(final UICallBack<StockListResp> back)
	{
		if (isLoadMoreEnable())
		{
			pageId++;

			String kw = keyWord;

			TSApp.instance.getApi().stockSearch(kw, pageId, new HttpCallBackBiz<StockListResp>()
			{
				@Override
				public void onSuccess(StockListResp resp)
				{
					// Each new page is appended into the first response and its page info replaces
					// the old one. The caller always gets the same accumulated object back.
					StockSearchDL.this.mResp.getRst().getStockList().addAll(resp.getRst().getStockList());
					StockSearchDL.this.mResp.getRst().setPageInfo(resp.getRst().getPageInfo());
					back.onSuccess(StockSearchDL.this.mResp);
				}

				@Override
				public void onFail(Exception e)
				{
					back.onFail(e);
				}
			});
		}
	}

}
