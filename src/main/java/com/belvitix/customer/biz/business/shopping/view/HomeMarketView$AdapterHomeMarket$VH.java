/*
 * View holder stored as a row's tag, so getView can reuse a recycled row's image and title views
 * without looking them up again.
 */
package com.belvitix.customer.biz.business.shopping.view;

import android.widget.TextView;

import com.ixronex.image.WebImageView;

class HomeMarketView$AdapterHomeMarket$VH {
    WebImageView image;
    public TextView title;
    final HomeMarketView$AdapterHomeMarket adapter;

    HomeMarketView$AdapterHomeMarket$VH(HomeMarketView$AdapterHomeMarket adapter) {
        this.adapter = adapter;
    }
}
