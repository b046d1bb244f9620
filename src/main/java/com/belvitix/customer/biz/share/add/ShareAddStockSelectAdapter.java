/*
 * Backs a stock list. It shows stocks with a selected or unselected badge, or a single placeholder
 * row when the list is empty, with the placeholder image chosen by list type. getCount sets
 * isEmptyState as a side effect and getView reads it, so the flag reflects the last count. The
 * search screen also reads the flag to ignore taps on the placeholder. While collapsed, the
 * adapter reports no rows at all.
 */
package com.belvitix.customer.biz.share.add;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.api.model.StockModelSimple;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.view.TipViewPage;
import com.belvitix.lib.image.WebImageView;

import java.util.ArrayList;

public class ShareAddStockSelectAdapter extends BaseAdapter {
	//是否折起
	boolean collapsed;
	/**
	 * A non-empty list passed to setStocks is kept by reference, so the caller's later additions
	 * show once the adapter is notified.
	 */
	ArrayList<StockModelSimple> stocks;
	ArrayList<StockModelSimple> selectedStocks;
	/**
	 * Set by getCount. True means the single row is the placeholder.
	 */
	boolean isEmptyState;
	ShareAddStockSelectAdapter$StockListAdapterType type = ShareAddStockSelectAdapter$StockListAdapterType.Myfavor;
	/**
	 * When true, the selection badge is hidden on every row. The search screen passes true.
	 */
	boolean hideBadge = false;

	Context context;

	public ShareAddStockSelectAdapter(Context context, ShareAddStockSelectAdapter$StockListAdapterType type) {
		super();
		this.context = context;
		this.type = type;
		hideBadge = false;
	}

	public ShareAddStockSelectAdapter(Context context, ShareAddStockSelectAdapter$StockListAdapterType type, boolean hideBadge) {
		super();
		this.context = context;
		this.type = type;
		this.hideBadge = hideBadge;
	}

	/**
	 * 是否折起来,折起时不显示任何条目
	 * */
	public void setCollapsed(Boolean col) {
		collapsed = col;
	}

	public void setStocks(ArrayList<StockModelSimple> stocks , ArrayList<StockModelSimple> selectedlist){
		this.stocks = stocks;
		this.selectedStocks = selectedlist;
		// An empty list is replaced with a new one, so the caller's list stops being shared. For
		// example, if the search screen's stockList is empty here, later additions to it do not
		// show until setStocks is called again.
		if(ArrayUtils.isNullOrEmpty(stocks)){
			this.stocks = new ArrayList<StockModelSimple>();
		}
		if(ArrayUtils.isNullOrEmpty(selectedlist)){
			this.selectedStocks = new ArrayList<StockModelSimple>();
		}
	}

	public void setSelectedStocks(ArrayList<StockModelSimple> selectedlist){
		this.selectedStocks = selectedlist;
		if(ArrayUtils.isNullOrEmpty(selectedlist)){
			this.selectedStocks = new ArrayList<StockModelSimple>();
		}
	}

	@Override
	public int getCount() {
		int count = 0;
		if (collapsed) {
			return 0;
		}
		// Zero stocks still yield one row, the placeholder. For example, a search with no hits
		// shows one row with the search empty image.
		if (stocks == null || stocks.size() == 0) {
			isEmptyState = true;
			return 1;
		} else {
			isEmptyState = false;
		}
		count = stocks.size();
		return count;
	}

	@Override
	public Object getItem(int position) {
		if(!ArrayUtils.isNullOrEmpty(stocks) && stocks.size()>position){
			return stocks.get(position);
		}
		// Positions past the list, such as the placeholder at 0, get a new empty StockModelSimple
		// instead of null.
		return new StockModelSimple();
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// A new holder is made on each call, but it is dropped when a recycled view already
		// carries one in its tag.
		ShareAddStockSelectAdapter$ViewHolder holder = new ShareAddStockSelectAdapter$ViewHolder(this);
		if (null ==  convertView) {
			convertView = inflater.inflate(R.layout.stock_select_list_item, parent, false);
			holder.nameView = (TextView) convertView.findViewById(R.id.tx_shop_name);
			holder.badgeImage = (ImageView) convertView.findViewById(R.id.iv_share);
			holder.buyerView = (TextView) convertView.findViewById(R.id.tx_buyer_info);
			holder.priceView = (TextView) convertView.findViewById(R.id.tx_shop_price);
			holder.thumbnail = (WebImageView) convertView.findViewById(R.id.iv_cover);
			holder.skuView = (TextView) convertView.findViewById(R.id.tx_shop_sku);
			holder.emptyView = (TipViewPage) convertView.findViewById(R.id.ll_empty_views);
			holder.contentLayout = (LinearLayout)convertView.findViewById(R.id.layout_stock_select_content);
			convertView.setTag(holder);
		} else {
			holder = (ShareAddStockSelectAdapter$ViewHolder) convertView.getTag();
		}

		// Recycled rows can switch between placeholder and content, so each branch sets both
		// visibilities.
		if (isEmptyState) {
			holder.emptyView.setVisibility(View.VISIBLE);
			if(ShareAddStockSelectAdapter$StockListAdapterType.Bought == type){
				holder.emptyView.setEmptyImg(R.drawable.stock_empty_bought);
			}else if(ShareAddStockSelectAdapter$StockListAdapterType.Cart == type){
				holder.emptyView.setEmptyImg(R.drawable.stock_empty_cart);
			}else if(ShareAddStockSelectAdapter$StockListAdapterType.Search == type){
				holder.emptyView.setEmptyImg(R.drawable.search_empty_page);
			}else{
				holder.emptyView.setEmptyImg(R.drawable.stock_empty_favor);
			}

			holder.contentLayout.setVisibility(View.GONE);
		} else {
			holder.emptyView.setVisibility(View.GONE);
			holder.contentLayout.setVisibility(View.VISIBLE);
			// position is within stocks here, because getCount returned stocks.size() for a
			// non-empty list.
			StockModelSimple stockModelSimple = stocks.get(position);
			if (stockModelSimple != null) {
				holder.thumbnail.setFocusable(false);
				holder.thumbnail.setClickable(false);
				holder.badgeImage.setVisibility(hideBadge ? View.GONE : View.VISIBLE);
				holder.badgeImage.setImageResource(isSelected(stockModelSimple) ? R.drawable.stock_item_selected : R.drawable.stock_item_unselected);
				// Shown as the yen sign followed by the raw priceout value.
				holder.priceView.setText("¥" + stockModelSimple.priceout);
				holder.nameView.setText(stockModelSimple.name);
				holder.buyerView.setText(stockModelSimple.buyerName);
				holder.skuView.setText(stockModelSimple.skuValue);
				holder.thumbnail.setImageUrl(stockModelSimple.getWholeImgFirst());
			}
		}
		return convertView;
	}

	/**
	 * Matches by id, as the search screen does. A null or empty selected list counts as
	 * unselected.
	 */
	Boolean isSelected(StockModelSimple mStockModelSimple){
		if(!ArrayUtils.isNullOrEmpty(selectedStocks)){
			for (StockModelSimple stockModelSimple2 : selectedStocks) {
				if (mStockModelSimple.id.equals(stockModelSimple2.id)) {
					return true;
				}
			}
		}
		return false;
	}

}
