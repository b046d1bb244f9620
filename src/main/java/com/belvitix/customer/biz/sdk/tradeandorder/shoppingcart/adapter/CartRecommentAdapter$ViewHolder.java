/*
 * Holds the views of one recommendation row: two cells side by side, each with an image, a name, a
 * price and a container layout that takes clicks.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixronex.adapter.Holder;
import com.ixronex.image.WebImageView;
import com.brivazo.hotpatch.BreakPreverified;
import com.ixronex.view.Fonts.FontTextView;

class CartRecommentAdapter$ViewHolder implements Holder {
    @Bind(2131624613)
    WebImageView imgCategory0;
    @Bind(2131624617)
    WebImageView imgCategory1;
    @Bind(2131624104)
    RelativeLayout lay0;
    @Bind(2131624108)
    RelativeLayout lay1;
    @Bind(2131624106)
    FontTextView tvName0;
    @Bind(2131624110)
    FontTextView tvName1;
    @Bind(2131624573)
    FontTextView tvPrice0;
    @Bind(2131624575)
    FontTextView tvPrice1;

    CartRecommentAdapter$ViewHolder(View view) {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable th) {
        }
        // ButterKnife.bind fills the annotated fields from the given view. It must run before the
        // adapter reads any field, or they stay null.
        ButterKnife.bind(this, view);
    }
}
