/*
 * Collects stock items for a share post and returns them to the caller. The starting selection
 * comes from the launching intent in handlerIntent; the search box and three list entries each
 * hand the current selection off under a request code, and onActivityResult replaces the selection
 * with the list that comes back. showSelected switches between the layTop block and a grid of
 * picks, and offers a next button only when something is picked, which returns the list with
 * RESULT_OK. Once five are picked no further picker opens, and an event bus subscription redraws
 * the selection on a select-empty event.
 */
package com.belvitix.customer.biz.share.add;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.jalvatro.bizcommon.commonapi.modle.StockModelSimple;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TopBar;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.share_add_stock_act)
public class ShareAddStockAct extends BaseAct implements View.OnClickListener {

	public final static int REQUEST_SEARCH_STOCK = 4577;
	public final static int REQUEST_SELECT_STOCK = 4578;

	@InjectView(R.id.gridview_stock)
	GridViewForScrollView gridView;
	@InjectView(R.id.topbar)
	TopBar mTopBar;
	@InjectView(R.id.tv_search)
	TextView tvSearch;
	@InjectView(R.id.lay_bought)
	LinearLayout layBought;
	@InjectView(R.id.lay_cart)
	LinearLayout layCart;
	@InjectView(R.id.lay_like)
	LinearLayout layLike;
	@InjectView(R.id.lay_top)
	LinearLayout layTop;

	private GridStockAdapter gridAdapter;
	/**
	 * Kept non-null: each place that reads a missing or empty extra replaces it with a new empty
	 * list.
	 */
	public ArrayList<StockModelSimple> selectedStocks = new ArrayList<StockModelSimple>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mTopBar.setTitle("选择分享的好物");
		mTopBar.setBackBtnFinish(this);
		gridAdapter = new GridStockAdapter(this);
		gridAdapter.setShowAddButton(false);
		gridView.setSelector(new ColorDrawable(0x0));
		gridView.setAdapter(gridAdapter);
		showSelected(selectedStocks);
		bindClickListeners();
	}

	@Override
	public void handlerIntent(Intent intent, Uri uri) {
		// The selection is read only when there is no data URI, and it comes from getIntent()
		// rather than the intent parameter.
		if (uri == null) {
			selectedStocks = (ArrayList<StockModelSimple>) getIntent()
					.getSerializableExtra("select_stock_modle_list");
			if (ArrayUtils.isNullOrEmpty(selectedStocks)) {
				selectedStocks = new ArrayList<StockModelSimple>();
			}
		}
	}

	protected void bindClickListeners() {
		layBought.setOnClickListener(this);
		layCart.setOnClickListener(this);
		layLike.setOnClickListener(this);
		tvSearch.setOnClickListener(this);
	}

	void finishWithSelection() {
		Intent intent = new Intent(this, ShareAddAct.class);
		// The list goes back under the same extra key the pickers return it with.
		intent.putExtra("select_stock_modle_list", selectedStocks);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_SEARCH_STOCK:
			case REQUEST_SELECT_STOCK:
				// Both request codes return the same extra, so the search and select pickers share
				// this path; a result other than RESULT_OK keeps the old selection.
				selectedStocks = (ArrayList<StockModelSimple>) data
						.getSerializableExtra("select_stock_modle_list");
				if (ArrayUtils.isNullOrEmpty(selectedStocks)) {
					selectedStocks = new ArrayList<StockModelSimple>();
				}
				showSelected(selectedStocks);
				break;
			}
		}
	}

	private void showSelected(ArrayList<StockModelSimple> selectedStocks) {
		if (ArrayUtils.isNullOrEmpty(selectedStocks)) {
			layTop.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.GONE);
		} else {
			layTop.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
			gridAdapter.setStockList(selectedStocks);
			gridAdapter.notifyDataSetChanged();
		}
		// An empty label and null listener remove the next button when nothing is picked.
		if (ArrayUtils.isNullOrEmpty(selectedStocks)) {
			mTopBar.setRightBtn("", null);
		} else {
			mTopBar.setRightBtn("下一步", new ShareAddStockAct$1(this));
		}
	}

	@Override
	public void onClick(View v) {
		// Example: with five stocks picked the check fails and only the limit toast shows; with
		// four, each entry opens its picker, and the three list entries pass modes 0, 1 and 2 to
		// the same selector.
		if (ArrayUtils.isNullOrEmpty(selectedStocks)
				|| selectedStocks.size() < 5) {
			switch (v.getId()) {
			case R.id.tv_search:
				TS2Act.toShareAddStockSearch(this, selectedStocks, REQUEST_SEARCH_STOCK);
				break;
			case R.id.lay_bought:
				TS2Act.toShareAddStockSelect(this, selectedStocks, REQUEST_SELECT_STOCK,
						0);
				break;
			case R.id.lay_cart:
				TS2Act.toShareAddStockSelect(this, selectedStocks, REQUEST_SELECT_STOCK,
						1);
				break;
			case R.id.lay_like:
				TS2Act.toShareAddStockSelect(this, selectedStocks, REQUEST_SELECT_STOCK,
						2);
				break;
			default:
				break;
			}
		} else
			Utils.showToast(this, "最多选择5个哦～");
	}

	@Override
	protected boolean needEventBus() {
		return true;
	}

	/**
	 * Only events whose action is "shareadd_stock_select_empty" trigger a redraw; the selection
	 * itself is left unchanged here.
	 */
	@Subscribe
	public void onSelectEmpty(Intent intent) {
		if (intent != null
				&& "shareadd_stock_select_empty".equals(intent
						.getAction())) {
			showSelected(selectedStocks);
		}
	}
}
