/*
 * Holds the views of one panic-buying row. They are found once when the row is inflated and stored
 * as the row view's tag, so a recycled row is rebound without repeating findViewById lookups.
 */
package com.belvitix.customer.biz.buy;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.lib.image.WebImageView;

public class PanicBuyingAdapter$ViewHolder {
    TextView nameText;
    WebImageView image;
    TextView countryText;
    WebImageView buyerHeadImage;
    TextView totalText;
    TextView priceText;
    TextView originPriceText;
    RelativeLayout infoLayout;
    RelativeLayout itemLayout;
    View container;
    TextView buyerNameText;
    TextView discountText;
    RelativeLayout buyerLayout;

    /**
     * Owning adapter, set only by the constructor.
     */
    final PanicBuyingAdapter adapter;

    public PanicBuyingAdapter$ViewHolder(PanicBuyingAdapter secAdapter) {
        adapter = secAdapter;
    }
}
