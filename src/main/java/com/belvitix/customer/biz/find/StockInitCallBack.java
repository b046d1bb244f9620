/*
 * Receives the first stock page requested by loadInit. It replaces the adapter's data, sets
 * whether load-more is enabled from pageInfo.hasNext, and shows the list's empty state when the
 * page has no stocks. A failure stops the spinner and shows a toast only for BizException.
 */
package com.belvitix.customer.biz.find;

import android.content.Context;

import com.belvitix.customer.api.BizException;
import com.belvitix.customer.api.model.StockModel;
import com.belvitix.customer.api.resp.StockListResp;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.dataloader.UICallBack;

import java.util.ArrayList;

class StockInitCallBack implements UICallBack {

	final FindFragment fragment;

	StockInitCallBack(final FindFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object resp)
	{
		showStockList((StockListResp)resp);
	}

	public void showStockList(StockListResp resp)
	{
		// The spinner is shared with the top-data load; each callback stops it when it finishes.
		fragment.refreshLayout.setRefreshing(false);
		ArrayList<StockModel> stocks = resp.getRst().getStockList();
		fragment.stockAdapter.setDatas(stocks);
		fragment.stockAdapter.notifyDataSetChanged();
		fragment.listView.setLoadMoreEnable(resp.getRst().getPageInfo().hasNext);
		if (ArrayUtils.isNullOrEmpty(stocks))
		{
			fragment.listView.onEmptyData();
		}
	}

	@Override
	public void onFail(Exception ex)
	{
		// Other exceptions end silently, apart from stopping the spinner.
		if (ex instanceof BizException)
		{
			Utils.showToast((Context) fragment.getActivity(), (CharSequence) ex.getMessage());
		}
		fragment.refreshLayout.setRefreshing(false);
	}
}
