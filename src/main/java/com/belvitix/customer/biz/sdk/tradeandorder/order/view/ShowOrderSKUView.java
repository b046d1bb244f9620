/*
 * Compact order-list row for one SKU, showing buyer name, optional status text, product name,
 * description, image, quantity, shipping fee and price. setData fills the views cached at
 * construction. When the sku's real price differs numerically from the list price, both prices are
 * shown and the original is struck through.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order.view;

import com.belvitix.customer.R;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixronex.image.WebImageView;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderSKU;
import com.taltedex.amutil.ArrayUtils;

public class ShowOrderSKUView extends LinearLayout {

    ShowOrderSKU sku;

    TextView buyerName;
    TextView statusText;

    WebImageView stockImage;
    TextView stockName;
    TextView stockDesc;
    TextView originalPrice;
    TextView realPrice;
    TextView stockNum;

    TextView shipPrice;

    public ShowOrderSKUView(Context context) {
        super(context);
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable e) {}
        initViews(context);
    }

    public ShowOrderSKUView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ShowOrderSKUView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        View.inflate(context, R.layout.view_show_order_sku, this);
        buyerName = (TextView) findViewById(R.id.tv_name);
        statusText = (TextView) findViewById(R.id.tv_status);
        stockImage = (WebImageView) findViewById(R.id.stock_image);
        stockName = (TextView) findViewById(R.id.tv_size);
        stockDesc = (TextView) findViewById(R.id.tv_color);
        originalPrice = (TextView) findViewById(R.id.tv_original_price);
        realPrice = (TextView) findViewById(R.id.tv_real_price);
        stockNum = (TextView) findViewById(R.id.tv_num);
        shipPrice = (TextView) findViewById(R.id.ship_price);
    }

    /**
     * Requires sku and sku.stockInfo to be non-null; only buyerInfo is checked, and the buyer name
     * keeps its previous text when buyerInfo is null.
     */
    public void setData(ShowOrderSKU sku) {
        this.sku = sku;

        // 用户
        if (sku.buyerInfo != null) {
            buyerName.setText(sku.buyerInfo.name);
        }

        stockName.setText(sku.stockInfo.name);
        stockDesc.setText(sku.getDescription());

        originalPrice.setText("¥" + sku.stockInfo.priceout);
        stockNum.setText("x" + sku.num);
        shipPrice.setText("运费 ¥" + sku.shipPrice);

        // The prices are compared as doubles, so 99.0 and 99.00 count as equal and only one price
        // is shown, while 79 against 99 shows ¥79 beside a struck ¥99. When non-empty, both
        // strings must parse as numbers, or Double.valueOf throws.
        if (!TextUtils.isEmpty(sku.stockRealPrice) && !TextUtils.isEmpty(sku.stockInfo.priceout)
                && !Double.valueOf(sku.stockRealPrice).equals(Double.valueOf(sku.stockInfo.priceout))) {
            realPrice.setVisibility(VISIBLE);
            realPrice.setText("¥" + sku.stockRealPrice);
            originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            realPrice.setVisibility(GONE);
            // Clears only the strike bit, so a view that was filled earlier with a discounted sku
            // loses the strike when it is filled again.
            originalPrice.getPaint().setFlags(originalPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        if (!ArrayUtils.isListEmpty(sku.stockInfo.imgs)) {
            stockImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            stockImage.setImageUrl(sku.stockInfo.getWholeImgFirst());
        } else {
            stockImage.setScaleType(ImageView.ScaleType.CENTER);
            // Unlike the detail card, no placeholder is used here; the image is simply cleared.
            stockImage.setImageDrawable(null);
        }
        // The image takes neither focus nor clicks, so it does not consume taps itself.
        stockImage.setFocusable(false);
        stockImage.setClickable(false);
    }

    /**
     * Sets the status text first and then fills the rest; the one-argument overload leaves
     * statusText unchanged.
     */
    public void setData(ShowOrderSKU showOrderSKU, String statusTxt) {
        statusText.setText(statusTxt);
        setData(showOrderSKU);
    }
}
