/*
 * Fetches stock search results for one keyword a page at a time. loadInit requests page 1 and
 * keeps the response, and loadMore requests the next page and merges its stock list and page info
 * into that kept response, so callers always get one growing result. loadMore needs an earlier
 * successful loadInit, because it appends into that stored response.
 */
package com.belvitix.customer.api.dataloader;

import com.belvitix.customer.TSApp;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.StockSearchResp;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;

public class StockSearchDL extends IDataLoader<StockSearchResp>
{

	StockSearchResp mResp;
	String keyWord;
	int pageId = 1;

	public StockSearchDL(String keyWord)
	{
		this.keyWord = keyWord;
	}

	@Override
	public void loadInit(final UICallBack<StockSearchResp> back)
	{
		pageId = 1;

		TSApp.instance.getApi().stockSearch(getClass(), keyWord, "", "", "", "", pageId, "", new HttpCallBackBiz<StockSearchResp>()
		{
			@Override
			public void onSuccess(StockSearchResp mResp)
			{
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
	public void loadMore(final UICallBack<StockSearchResp> back)
	{
		if (isLoadMoreEnable())
		{
			// The page number is raised before the request and lowered again in onFail, so a
			// failed page is requested again on the next call.
			pageId++;

			TSApp.instance.getApi().stockSearch(getClass(), keyWord, "", "", "", "", pageId, "", new HttpCallBackBiz<StockSearchResp>()
			{
				@Override
				public void onSuccess(StockSearchResp resp)
				{
					StockSearchDL.this.mResp.rst.stockList.addAll(resp.rst.stockList);
					StockSearchDL.this.mResp.rst.pageInfo = resp.rst.pageInfo;
					back.onSuccess(StockSearchDL.this.mResp);
				}

				@Override
				public void onFail(Exception e)
				{
					pageId--;
					back.onFail(e);
				}
			});
		}
	}

}
