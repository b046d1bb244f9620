/*
 * Caches one recommended-stock cell's photo, name and price views, filled by
 * BuyerRecommendAdapter.createHolder.
 */
package com.belvitix.customer.biz.buyer;

import android.widget.TextView;

import com.ixronex.adapter.Holder;
import com.belvitix.lib.image.WebImageView;

class BuyerRecommendViewHolder implements Holder {
    WebImageView image;
    TextView nameText;
    TextView priceText;
}
