/*
 * Shows the keyword of the current search as a tappable box, with back and cart buttons. Tapping
 * the box posts a "search_re_input" Intent carrying the keyword on the event bus and finishes the
 * activity, so the context must be an Activity. setSimilarStyle turns the bar into a title-only
 * header.
 */
package com.belvitix.customer.biz.business.search.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.manager.TSEvent;

import java.util.HashMap;

public class StockSearchTopBar extends RelativeLayout implements View.OnClickListener {
	private ImageView backButton;
	private TextView searchBox;
	private ImageView cartButton;
	private TextView similarLabel;
	private ImageView similarIcon;

	/**
	 * Last non-empty keyword from setSearchText. It is null until one is set and is sent as it
	 * stands in the Intent and the log.
	 */
	String keyword;

	public StockSearchTopBar(Context context) {
		super(context);
		initView();
	}

	public StockSearchTopBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		inflate(getContext(), R.layout.top_bar_stock_search, this);
		backButton = (ImageView) findViewById(R.id.backButton);
		cartButton = (ImageView) findViewById(R.id.cartButton);
		searchBox = (TextView) findViewById(R.id.searchBox);
		similarLabel = (TextView) findViewById(R.id.similarLabel);
		backButton.setOnClickListener(this);
		cartButton.setOnClickListener(this);

		searchBox.setOnClickListener(this);

		similarIcon = (ImageView) findViewById(R.id.similarIcon);
	}

	public void setSearchText(String keyword) {
		// Empty or null keywords are ignored, so the earlier keyword and box text stay.
		if (!TextUtils.isEmpty(keyword)) {
			this.keyword =keyword;
			searchBox.setText(keyword);
		}
	}

	public void setSearchHint(String hint) {
		if (!TextUtils.isEmpty(hint)) {
			searchBox.setHint(hint);
		}
	}

	/**
	 * Shows the similar label in place of the search box, cart and similar icon, leaving back and
	 * the label. A later setSimilarIconVisible(true) shows the icon again.
	 */
	public void setSimilarStyle() {
		similarLabel.setText("相似宝贝");
		similarLabel.setVisibility(View.VISIBLE);
		cartButton.setVisibility(View.GONE);
		similarIcon.setVisibility(View.GONE);
		searchBox.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		if (v == searchBox) {
			Intent intent = new Intent("search_re_input");
			intent.putExtra("keyword",keyword);
			TSEvent.getBus().post(intent);
			HashMap<String,Object> map =new HashMap<String,Object>();
			map.put("searchkey", keyword);
			// Logs the keyword after the post; the screen is then finished.
			MGVegetaGlass.instance().event("20000029",map);
			((Activity) getContext()).finish();
		} else if(v== backButton){
			((Activity) getContext()).finish();
		}else if(v == cartButton){
			TS2Act.toShoppingCart(getContext());
			MGVegetaGlass.instance().event("1001002");
		}
	}
	
	public void setSimilarIconVisible(boolean visible) {
		if (visible) {
			similarIcon.setVisibility(View.VISIBLE);
		}else {
			similarIcon.setVisibility(View.GONE);
		}
	}
}
