/*
 * Shows a compact row for one ordered SKU: buyer name, status text, and the product name,
 * description, price, count and image. The constructors call initView, which inflates
 * view_showorder_sku and caches the child views; setData then fills them. The two-argument setData
 * sets the status text first and then delegates. No click handlers are attached, and the image is
 * made non-clickable.
 */
package com.belvitix.customer.biz.order;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.api.model.ShowOrderSKU;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.image.WebImageView;

public class ShowOrderSKUView extends LinearLayout {
    TextView buyerName;
    TextView statusText;

    WebImageView stockImage;
    TextView stockName;
    TextView stockDesc;
    TextView stockPrice;
    TextView stockCount;

    ShowOrderSKU sku;

    public ShowOrderSKUView(Context context) {
        super(context);

        initView(context);
    }

    public ShowOrderSKUView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public ShowOrderSKUView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_showorder_sku, this);
        buyerName = (TextView) findViewById(R.id.tv_buyer_name);
        statusText = (TextView) findViewById(R.id.tv_status);

        stockImage = (WebImageView) findViewById(R.id.wiv_product);
        stockName = (TextView) findViewById(R.id.tv_product_name);
        stockDesc = (TextView) findViewById(R.id.tv_product_desc);
        stockPrice = (TextView) findViewById(R.id.tv_sku_price);
        stockCount = (TextView) findViewById(R.id.tv_sku_count);
    }

    /**
     * sku.stockInfo is read without a null check, so it must be non-null. buyerInfo is optional;
     * when it is absent, the buyer name text is left as it was.
     */
    public void setData(ShowOrderSKU sku) {
        this.sku = sku;

        if (null != sku.buyerInfo){
            buyerName.setText(sku.buyerInfo.name);
        }

        Utils.setTextWithPrefixIcon(stockName, sku.stockInfo.name, sku.stockInfo.isJSD());
        stockDesc.setText(sku.getDescription());
        stockPrice.setText("¥" + sku.stockInfo.priceout);
        stockCount.setText("×" + sku.num);

        // When there are no images the drawable is cleared, so a reused view does not keep the
        // previous picture.
        if (!ArrayUtils.isNullOrEmpty(sku.stockInfo.imgs)) {
            stockImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            stockImage.setImageUrl(sku.stockInfo.getWholeImgFirst());
        }else {
            stockImage.setScaleType(ImageView.ScaleType.CENTER);
            stockImage.setImageDrawable(null);
        }
        // The image neither takes focus nor handles clicks, so taps reach the enclosing row
        // instead.
        stockImage.setFocusable(false);
        stockImage.setClickable(false);
    }

    /**
     * The one-argument setData leaves the status text untouched; this form sets it before binding
     * the SKU.
     */
    public void setData(ShowOrderSKU sku, String status) {
        statusText.setText(status);
        setData(sku);
    }
}
