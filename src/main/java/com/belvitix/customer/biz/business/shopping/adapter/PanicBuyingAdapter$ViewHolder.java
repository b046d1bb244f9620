/*
 * Caches the views of one flash-sale row so that PanicBuyingAdapter.getView looks them up once per
 * inflated row and reuses them when the row is recycled.
 */
package com.belvitix.customer.biz.business.shopping.adapter;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixronex.image.WebImageView;
import com.brivazo.hotpatch.BreakPreverified;

/**
 * 控件信息
 */
public class PanicBuyingAdapter$ViewHolder {
    RelativeLayout itemLayout;
    WebImageView goodsImage;
    WebImageView buyerHeadImage;
    TextView stockText;
    TextView countryText;
    TextView originPriceText;
    TextView priceText;
    TextView nameText;
    TextView buyerNameText;
    TextView statusText;
    TextView titleText;
    Button actionButton;
    final PanicBuyingAdapter adapter;

    public PanicBuyingAdapter$ViewHolder(PanicBuyingAdapter adapter) {
        this.adapter = adapter;
        // Referencing the BreakPreverified class literal makes this constructor depend on that
        // class, and any Throwable raised while resolving it is caught and ignored.
        try {
            Class<BreakPreverified> localClass = BreakPreverified.class;
        } catch (Throwable igone) {
        }
    }
}
