/*
 * A row that opens the stock's specification page through TS2Act.toUri. setData stores the URL and
 * hides the whole view when it is null or empty. A tap opens the stored URL only if one is set.
 */
package com.belvitix.customer.biz.business.stock.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.stock.api.resp.StockDetailResp;
import com.jalvatro.bizcommon.jump.TS2Act;

/**
 * The specification row (规格说明) of the param tab: a tap opens the stock's specification page.
 * Hidden when the stock has none.
 */
public class StockDetailStandView extends LinearLayout implements View.OnClickListener {

    private TextView specText;
    private String url;

    public StockDetailStandView(Context context) {
        this(context, null);
    }

    public StockDetailStandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_stock_detail_stand, this);
        specText = (TextView) findViewById(R.id.stand_spec_text);
        specText.setOnClickListener(this);
    }

    public void setData(StockDetailResp.SkuInfo skuInfo) {
        // A null SkuInfo is treated like one without a URL, so the row hides instead of failing.
        url = skuInfo == null ? null : skuInfo.getUrl();
        setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Guards taps made before setData, while url is still null.
        if (!TextUtils.isEmpty(url)) {
            TS2Act.toUri(getContext(), url);
        }
    }
}
