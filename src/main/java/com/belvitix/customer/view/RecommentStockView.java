/*
 * Shows one recommended stock item as a square image with a yen price, or an empty placeholder
 * when given null. Both setData overloads leave a StockModelSimple as the view's tag, and onClick
 * reads that tag to pass the item's id and source fields to TS2Act.toStockDetail.
 */
package com.belvitix.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.model.StockModel;
import com.belvitix.customer.api.model.StockModelSimple;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.image.WebImageView;

public class RecommentStockView extends RelativeLayout implements View.OnClickListener {

    WebImageView image;
    TextView priceText;


    public RecommentStockView(Context context) {
        super(context);
        initView(context);
    }

    public RecommentStockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecommentStockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_recommend_stock, this);
        image = (WebImageView) findViewById(R.id.image);
        priceText = (TextView) findViewById(R.id.price);
        image.setAspectRatio(1, 1);
    }

    /**
     * The model itself becomes the tag, so onClick receives the same object that was passed here.
     */
    public void setData(StockModelSimple data) {
        if (data == null) {
            setEmpty();
        } else {
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageUrl(data.getWholeImg());

            priceText.setVisibility(VISIBLE);
            priceText.setText("￥" + data.priceout);

            setTag(data);
            setOnClickListener(this);
        }
    }

    public void setData(StockModel data) {
        if (data == null) {
            setEmpty();
        } else {
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageUrl(data.getWholeImgFirst());

            priceText.setVisibility(VISIBLE);
            priceText.setText("￥" + data.getPriceout());

            // Copies the fields that onClick needs into a StockModelSimple, so the tag is cast to
            // one type whichever overload ran. img takes the first entry of imgs and stays unset
            // when imgs is null or empty.
            StockModelSimple sm = new StockModelSimple();
            sm.priceout = data.priceout;
            sm.id = data.id;
            sm.name = data.name;
            sm.skuSourceArg = data.skuSourceArg;
            sm.skuSource = data.skuSource;
            if (!ArrayUtils.isNullOrEmpty(data.imgs)) {
                sm.img = data.imgs.get(0);
            }

            setTag(sm);
            setOnClickListener(this);
        }
    }

    /**
     * Only resets the image and hides the price. A tag and click listener set by an earlier
     * setData stay in place, so a tap still opens the earlier item.
     */
    public void setEmpty() {
        image.setScaleType(ImageView.ScaleType.CENTER);
        image.setImageResource(R.drawable.ic_empty);

        priceText.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        // Utils.isDoubleClick filters out repeated taps before the detail call. The numeric id
        // becomes a String through concatenation.
        if(Utils.isDoubleClick()) return;
        StockModelSimple ms = (StockModelSimple) v.getTag();

        TS2Act.toStockDetail(v.getContext(), "" + ms.id, ms.skuSource, ms.skuSourceArg);
    }
}
