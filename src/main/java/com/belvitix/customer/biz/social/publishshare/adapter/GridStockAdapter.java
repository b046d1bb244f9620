/*
 * Backs a four-column grid of products, optionally followed by an add tile. setStockList swaps in
 * a new list and redraws. getView binds each cell with image and price and wires its delete icon
 * to a confirm dialog through GridStockAdapter$1, whose confirm action removes the product.
 */
package com.belvitix.customer.biz.social.publishshare.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.jalvatro.bizcommon.commonapi.modle.StockModelSimple;

import java.util.ArrayList;

public class GridStockAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private int selectedIndex = -1;
	int itemHeight;
	int itemWidth;
	Context context;
	ArrayList<StockModelSimple> stockList = new ArrayList<StockModelSimple>();
	/**
	 * When false, getCount returns only the products, and the delete confirm posts an event once
	 * the list is empty.
	 */
	boolean showAddTile = true;

	public GridStockAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		itemWidth = (Utils.getScreenWith(context) - Utils.dip2px(context, 3) - Utils.dip2px(context, 1) * 3 - Utils.dip2px(context, 12)) / 4;
		itemHeight = itemWidth;
	}

	public void setShowAddTile(boolean showAddTile) {
		this.showAddTile = showAddTile;
	}

	public void setStockList(ArrayList<StockModelSimple> stockList) {
		this.stockList = stockList == null ? new ArrayList<StockModelSimple>() : stockList;
		notifyDataSetChanged();
	}

	// With the add tile shown, one extra cell is added, at most five cells in total.
	@Override
	public int getCount() {
		// With the add tile shown, 2 products give 3 cells, and 5 products give 5 cells with no
		// tile. With the tile hidden, 2 products give 2 cells.
		if (showAddTile) {
			if (stockList != null && stockList.size() == 5) {
				return 5;
			} else {
				return stockList == null ? 1 : stockList.size() + 1;
			}
		} else {
			return stockList == null ? 0 : stockList.size();
		}
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		// Every call inflates a new view and ignores the recycled one, so no cell carries state
		// over from another position.
		view = inflater.inflate(R.layout.activity_gridlist_stock_item, viewGroup, false);
		final GridStockAdapter$ViewHolder holder = new GridStockAdapter$ViewHolder(this);
		holder.image = (WebImageView) view.findViewById(R.id.item_image);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
		layoutParams.width = itemWidth - Utils.dip2px(context, 10);
		layoutParams.height = itemHeight - Utils.dip2px(context, 10);
		holder.deleteView = (ImageView) view.findViewById(R.id.image_delete);
		holder.priceView = (TextView) view.findViewById(R.id.item_price);
		view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
		view.setTag(holder);

		// This is only reachable when the add tile is shown, since otherwise every position stays
		// below the list size.
		if (position == stockList.size()) {
			holder.image.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.share_addstock_click));
			holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
			holder.deleteView.setVisibility(View.GONE);
			holder.priceView.setVisibility(View.GONE);
			if (position == 5) {
				holder.image.setVisibility(View.GONE);
			}
		} else {
			StockModelSimple data = stockList.get(position);
			// A null entry returns the inflated layout without an image, a price or a delete
			// listener.
			if (data == null) {
				return view;
			}
			holder.image.setImageUrl(data.getWholeImgFirst());
			// The price is priceout with the ¥ sign in front.
			holder.priceView.setText("¥" + stockList.get(position).priceout);
			holder.deleteView.setVisibility(View.VISIBLE);
			holder.priceView.setVisibility(View.VISIBLE);
			holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		// The listener is also attached to the add tile, whose delete icon is GONE there.
		holder.deleteView.setOnClickListener(new GridStockAdapter$1(this, position));
		return view;
	}

	public ArrayList<StockModelSimple> getStockList() {
		return stockList;
	}
}
