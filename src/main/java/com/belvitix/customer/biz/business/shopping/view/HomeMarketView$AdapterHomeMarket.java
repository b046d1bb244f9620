/*
 * Feeds a list of markets to the grid, one cell per entry. getView inflates a cell only when no
 * recycled view is given and stores its looked-up views in a VH tag. It then fills the title and
 * image from the market and attaches a fresh click listener on each bind.
 */
package com.belvitix.customer.biz.business.shopping.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvitix.customer.biz.business.shopping.api.resp.RespHome;
import com.ixronex.image.WebImageView;

import java.util.ArrayList;

class HomeMarketView$AdapterHomeMarket extends BaseAdapter {

    /**
     * Kept by reference, not copied, so changes to the caller's list show up at the next getView.
     */
    private ArrayList<RespHome.SixMarket> markets;

    public HomeMarketView$AdapterHomeMarket(ArrayList<RespHome.SixMarket> markets) {
        this.markets = markets;
    }

    @Override
    public int getCount() {
        // A null list reports zero cells, so getView is never asked for a position.
        return markets != null ? markets.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return getMarket(i);
    }

    public RespHome.SixMarket getMarket(int i) {
        return markets != null ? markets.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final Context mContext = viewGroup.getContext();
        HomeMarketView$AdapterHomeMarket$VH vh;

        if (view == null) {
            // Inflated against the parent with attachToRoot false, so the parent's layout params
            // apply while the grid adds the view itself.
            view = LayoutInflater.from(mContext).inflate(2130969109, viewGroup, false);
            vh = new HomeMarketView$AdapterHomeMarket$VH(this);
            vh.image = (WebImageView) view.findViewById(2131625820);
            vh.title = (TextView) view.findViewById(2131625821);
            view.setTag(vh);
        } else {
            vh = (HomeMarketView$AdapterHomeMarket$VH) view.getTag();
        }

        final RespHome.SixMarket sixMarket = getMarket(position);
        if (sixMarket != null) {
            vh.title.setText(sixMarket.text_content);
            vh.image.setImageUrl(sixMarket.getWholeImagePath());

            // A new listener on every bind means a reused view always opens the market now shown
            // at its position.
            view.setOnClickListener(new HomeMarketView$AdapterHomeMarket$1(this, mContext, sixMarket, position));
        }

        return view;
    }

}
