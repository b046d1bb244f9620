/*
 * Caches the views of one buyer row. These include three state image and price pairs filled slot
 * by slot, and an empty-state tip shown instead of the buyer container when the adapter has no
 * items. BuyerAdapter.getView finds them once on inflation and reads them back from the view tag
 * on reuse.
 */
package com.belvitix.customer.biz.buyer;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.belvitix.customer.view.LevelRatingBar;
import com.belvitix.customer.view.TipViewPage;
import com.belvitix.lib.image.WebImageView;

public class BuyerAdapter$VH {
            ViewGroup container;
            WebImageView avatar;
            TextView nameText;
            TextView fansText;
            LevelRatingBar levelBar;
            TextView countryText;
            TextView signatureText;
            Button followButton;
            TextView statePrice1;
            TextView statePrice2;
            TextView statePrice3;
            WebImageView stateImage1;
            WebImageView stateImage2;
            WebImageView stateImage3;
            TipViewPage emptyTip;

    final BuyerAdapter adapter;

    public BuyerAdapter$VH(final BuyerAdapter buyer) {
        adapter = buyer;
    }
}
