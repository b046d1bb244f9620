/*
 * Caches the three image slots, title, view-count text and badge of one recommend row. It is
 * stored as the row view's tag and holds the adapter that created it.
 */
package com.belvitix.customer.biz.live.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.belvitix.lib.image.WebImageView;

class HomeRecommendAdapterVHolder {
    WebImageView img_big;

    WebImageView img_small0;

    WebImageView img_small1;

    TextView tvStockName;
    TextView tvPvNum;
    ImageView imRecommend;

    final HomeRecommendAdapter adapter;
    HomeRecommendAdapterVHolder(HomeRecommendAdapter adapter){this.adapter=adapter;}
}
