/*
 * Holds the views of one buyer card cell, so the adapter looks them up once per inflated cell and
 * rebinds them when the cell is reused. The card body, its three preview images with price labels
 * and the empty-state page share one layout.
 */
package com.belvitix.customer.biz.business.search.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.ixronex.adapter.Holder;
import com.ixronex.image.WebImageView;
import com.jalvatro.bizcommon.view.FollowView;
import com.jalvatro.bizcommon.view.LevelRatingBar;
import com.jalvatro.bizcommon.view.TipViewPage;

public class BuyerSearchResultAdapter$VH implements Holder {

    ViewGroup container;
    WebImageView avatar;
    TextView nameText;
    LevelRatingBar levelBar;
    TextView fansText;
    TextView locationText;
    FollowView followView;
    TextView signatureText;
    TextView priceText1;
    TextView priceText2;
    TextView priceText3;
    WebImageView image1;
    WebImageView image2;
    WebImageView image3;
    TipViewPage emptyView;
    final BuyerSearchResultAdapter adapter;

    public BuyerSearchResultAdapter$VH(BuyerSearchResultAdapter adapter) {
        this.adapter = adapter;
    }
}
