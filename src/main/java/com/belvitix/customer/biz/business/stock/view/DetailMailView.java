/*
 * Displays one shipping option for an item: a shipping mark and name, the estimated receive time,
 * a description with a picture, a tax line and the shipping price. The constructors inflate the
 * layout and look up the views once. setData then fills them from a ShipItem and hides the
 * receive-time and tax rows when their text is empty. setData can be called again to show another
 * item.
 */
package com.belvitix.customer.biz.business.stock.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.ixronex.image.WebImageView;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.bizhelper.logisticsHelper.ShipUtils;
import com.jalvatro.bizcommon.commonapi.modle.ShipItem;

public class DetailMailView extends LinearLayout {

    LinearLayout receiveTimeLayout;
    ImageView shipMarkView;
    TextView freightTypeText;
    TextView priceText;
    TextView receiveTimeText;
    TextView descText;
    WebImageView picView;
    LinearLayout taxLayout;
    TextView taxText;
    /**
     * Kept from the constructor for inflating in initViews.
     */
    private Context context;

    public DetailMailView(Context context) {
        this(context, null);
        try {
            // reference to the hotpatch marker class
            Class<BreakPreverified> preverify = BreakPreverified.class;
        } catch (Throwable ignored) {}
    }

    public DetailMailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so initViews runs once per instance.
     */
    public DetailMailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflates a layout resource into this view; every findViewById below depends on its ids.
        inflate(context, 2130968757, this);
        receiveTimeLayout = (LinearLayout) findViewById(R.id.receive_time_layout);
        shipMarkView = (ImageView) findViewById(R.id.ship_feature_img);
        freightTypeText = (TextView) findViewById(R.id.ship_feature_name);
        priceText = (TextView) findViewById(R.id.price_tv);

        receiveTimeText = (TextView) findViewById(R.id.receive_time_tv);
        descText = (TextView) findViewById(R.id.ship_desc_text);
        picView = (WebImageView) findViewById(R.id.ship_desc_pic);

        taxLayout = (LinearLayout) findViewById(R.id.tax_layout);
        taxText = (TextView) findViewById(R.id.tax_text);
    }


    /**
     * item must be non-null and its shipPrice must parse as a double; otherwise the parse at the
     * end throws after the other rows are already filled.
     */
    public void setData(ShipItem item) {
        ShipUtils.addShipMark(shipMarkView, item.shipType);
        // Appends "邮费" (shipping fee) to the name that ShipUtils returns for the ship type.
        freightTypeText.setText(ShipUtils.getShipNameByType(item.shipType) + "邮费");

        // 收货时间
        receiveTimeText.setText(item.shipReceiveTime);
        // The text is set even when empty, and in that case the whole row is hidden.
        receiveTimeLayout.setVisibility(TextUtils.isEmpty(item.shipReceiveTime) ? GONE : VISIBLE);

        // 描述
        descText.setText(item.shipDesc);

        // 描述图片
        picView.setAspectRatio(item.picWidth, item.picHeight);
        // The picture is loaded after the view has taken its aspect ratio from the item's reported
        // width and height.
        picView.setImageUrl(item.getDescUrl());
        picView.setBackgroundColor(Color.parseColor("#ffffff"));

        // 关税
        taxText.setText(item.showTax);
        taxLayout.setVisibility(TextUtils.isEmpty(item.showTax) ? GONE : VISIBLE);

        // 邮费
        double price = Double.valueOf(item.shipPrice);
        // "0", "0.0" and "0.00" all parse to 0 and show "免邮费" (free shipping); "12.5" shows
        // "¥12.5", using the raw string rather than a formatted number.
        if (price == 0) {
            priceText.setText("免邮费");
        } else {
            priceText.setText(String.format("¥%s", item.shipPrice));
        }
    }

}
