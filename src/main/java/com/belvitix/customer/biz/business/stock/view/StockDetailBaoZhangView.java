/*
 * Inflates four tappable sections into this LinearLayout. On a tap, it logs an analytics event
 * with the section's index and opens an H5 FAQ page at that section's anchor. Both shorter
 * constructors delegate to the three-argument one, which calls initViews, so the four layouts are
 * found and wired before any click. Taps that come too soon after the previous one are ignored.
 */
package com.belvitix.customer.biz.business.stock.view;

import com.belvitix.customer.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ixronex.config.TSConst;
import com.ixronex.utils.Utils;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.HashMap;
import java.util.Map;

public class StockDetailBaoZhangView extends LinearLayout implements
        View.OnClickListener {

    private String stockId;
    /**
     * Kept for inflating the layout and for starting navigation from onClick.
     */
    private Context context;

    public StockDetailBaoZhangView(Context context) {
        this(context, null);
    }

    public StockDetailBaoZhangView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockDetailBaoZhangView(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Attaches the layout's children directly to this view, so the findViewById calls below
        // search them.
        inflate(context, R.layout.biz_business_stock_layout_detail_bottom_baozhang, this);


        overtimeLayout= (LinearLayout) findViewById(R.id.overtimeLayout);
        escrowLayout= (LinearLayout) findViewById(R.id.escrowLayout);
        returnLayout= (LinearLayout) findViewById(R.id.returnLayout);
        authenticLayout= (LinearLayout) findViewById(R.id.authenticLayout);

        authenticLayout.setOnClickListener(this);
        returnLayout.setOnClickListener(this);
        escrowLayout.setOnClickListener(this);
        overtimeLayout.setOnClickListener(this);
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    /**
     * Assigned in initViews; all four use this view as their click listener, and onClick tells
     * them apart by id.
     */
    LinearLayout overtimeLayout;
    LinearLayout escrowLayout;
    LinearLayout returnLayout;
    LinearLayout authenticLayout;
    @Override
    public void onClick(View view) {
        // A fast repeat tap is dropped entirely, with no event logged and no navigation.
        if(!Utils.isFastDoubleClick()){
            // Any other id falls through with no action.
            switch (view.getId()){
                case R.id.overtimeLayout:
                    // The event indexes don't follow layout order: the authentic section logs 0
                    // and the other three log 1 to 3.
                    logEvent(1);
                    TS2Act.toUri(context, TSConst.H5_URL_CONSTANT+"/faq.html#chaoshipeifu");
                    break;
                case R.id.escrowLayout:
                    logEvent(2);
                    TS2Act.toUri(context, TSConst.H5_URL_CONSTANT+"/faq.html#danbaojiaoyi");
                    break;
                case R.id.returnLayout:
                    logEvent(3);
                    TS2Act.toUri(context, TSConst.H5_URL_CONSTANT+"/faq.html#tuihuofuwu");
                    break;
                case R.id.authenticLayout:
                    logEvent(0);
                    TS2Act.toUri(context, TSConst.H5_URL_CONSTANT+"/faq.html#zhengpinbaozhang");
                    break;
            }
        }
    }

    /**
     * Builds a fresh map with a single index entry on each call and sends it under a fixed event
     * id.
     */
    private void logEvent(int index ) {
        Map<String,Object> eventMap=new HashMap<String,Object>();
        eventMap.put("index",index);
        MGVegetaGlass.instance().event("10000055",eventMap);
    }
}
