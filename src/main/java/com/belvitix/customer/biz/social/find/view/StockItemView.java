/*
 * Shows one product card. Every constructor calls super and then initView, which inflates the
 * layout and attaches a click listener. setData later binds a StockModel's first image, name and
 * price, and keeps its id in a package-private field for the listener.
 */
package com.belvitix.customer.biz.social.find.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixronex.image.WebImageView;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.StockModel;

public class StockItemView extends LinearLayout {

    Context context;
    private WebImageView image;
    private TextView nameView;
    private TextView priceView;

    /**
     * Read by the click listener on each tap; null until setData receives a non-null model.
     */
    String itemId;

    /**
     * Unlike the other constructors, this one runs the BreakPreverified try block before initView;
     * each constructor calls initView exactly once.
     */
    public StockItemView(Context context) {
        super(context);
        try {
            Class<BreakPreverified> clazz = BreakPreverified.class;
        } catch (Throwable t) {
        }
        initView(context);
    }

    public StockItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StockItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View.inflate(context, 2130968761, this);
        findViewById(2131624680).setOnClickListener(new StockItemView$1(this));
        image = (WebImageView) findViewById(2131624681);
        nameView = (TextView) findViewById(2131624545);
        priceView = (TextView) findViewById(2131624123);
    }

    public void setData(StockModel model) {
        // A null model leaves the previous binding in place.
        if (model != null) {
            this.itemId = model.id;
            image.setAspectRatio(1, 1);
            image.setDefaultResId(2130837762);
            image.setImageUrl(model.getWholeImgFirst());
            nameView.setText(model.name);
            // The price is shown as stored with a yen sign in front, e.g. a priceout of 59 reads
            // ¥59.
            priceView.setText("¥" + model.priceout);
        }
    }

}
