package com.belvitix.customer.biz.find;

import com.belvitix.customer.api.resp.StockListResp;
import com.belvitix.lib.dataloader.UICallBack;

/**
 * Handles load-more pages. listView.onLoadMoreComplete() runs on both success and failure; listView.showNoMore() runs only
 * when pageInfo reports no next page.
 */
class StockLoadMoreCallBack implements UICallBack {

	final FindFragment fragment;

	StockLoadMoreCallBack(final FindFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object resp)
	{
		appendStocks((StockListResp)resp);
	}

	public void appendStocks(StockListResp resp)
	{
		fragment.listView.onLoadMoreComplete();
		fragment.stockAdapter.setDatas(resp.getRst().getStockList());
		fragment.stockAdapter.notifyDataSetChanged();
		if (!resp.getRst().getPageInfo().hasNext)
		{
			fragment.listView.showNoMore();
		}
	}

	@Override
	public void onFail(Exception ex)
	{
		fragment.listView.onLoadMoreComplete();
	}

}
