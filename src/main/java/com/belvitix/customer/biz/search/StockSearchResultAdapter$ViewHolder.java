/*
 * Holds the views of one list row, which shows two search results side by side; fields ending in 1
 * belong to the left cell and those ending in 2 to the right. The constructor finds every view
 * once from the row's root, so the adapter can rebind a recycled row without searching the layout
 * again.
 */
package com.belvitix.customer.biz.search;

import android.view.View;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.ixronex.adapter.Holder;
import com.belvitix.lib.image.WebImageView;

class StockSearchResultAdapter$ViewHolder implements Holder {
	public View rootView;
	
	/**
	 * Whole left cell; the adapter sets the stock-detail click listener here.
	 */
	public View item1Container;
	public WebImageView image1;
	public TextView promotion1;
	public TextView title1;
	public TextView price1;
	public TextView sold1;

    public TextView soldLabel1;
	/**
	 * Buyer area inside the left cell with its own listener, so a tap here opens buyer detail
	 * rather than stock detail.
	 */
	public View buyer1Container;
	public WebImageView avatar1;
	public TextView buyerName1;
	public TextView country1;


	/**
	 * Right cell; the adapter makes it INVISIBLE when the row has no second item, so it keeps its
	 * space in the row.
	 */
	public View item2Container;
	public WebImageView image2;
	public TextView promotion2;
	public TextView title2;
	public TextView price2;
    public TextView sold2;

    public TextView soldLabel2;
	public View buyer2Container;
	public WebImageView avatar2;
	public TextView buyerName2;
	public TextView country2;

	StockSearchResultAdapter$ViewHolder(View rootView) {
		this.rootView = rootView;
		bindViews();
	}
	
	/**
	 * Each id must exist in the row layout; findViewById returns null for a missing id and the
	 * adapter's later calls on that field would fail.
	 */
	void bindViews() {
		item1Container = rootView.findViewById(R.id.item1Container);
		item2Container = rootView.findViewById(R.id.item2Container);

        buyer1Container = rootView.findViewById(R.id.buyer1Container);
        buyer2Container = rootView.findViewById(R.id.buyer2Container);

        image1 = (WebImageView)rootView.findViewById(R.id.image1);
        image2 = (WebImageView)rootView.findViewById(R.id.image2);

        promotion1 = (TextView)rootView.findViewById(R.id.promotion1);
        promotion2 = (TextView)rootView.findViewById(R.id.promotion2);

        title1 = (TextView)rootView.findViewById(R.id.title1);
        title2 = (TextView)rootView.findViewById(R.id.title2);
        
        price1 = (TextView)rootView.findViewById(R.id.price1);
        price2 = (TextView)rootView.findViewById(R.id.price2);

        avatar1 = (WebImageView)rootView.findViewById(R.id.avatar1);
        buyerName1 = (TextView)rootView.findViewById(R.id.buyerName1);
        avatar2 = (WebImageView)rootView.findViewById(R.id.avatar2);
        buyerName2 = (TextView)rootView.findViewById(R.id.buyerName2);

        country1 = (TextView)rootView.findViewById(R.id.country1);
        country2 = (TextView)rootView.findViewById(R.id.country2);

        sold1 = (TextView)rootView.findViewById(R.id.sold1);
		soldLabel2 = (TextView)rootView.findViewById(R.id.soldLabel2);
		
		soldLabel1 = (TextView)rootView.findViewById(R.id.soldLabel1);
		sold2 = (TextView)rootView.findViewById(R.id.sold2);
	}
}
