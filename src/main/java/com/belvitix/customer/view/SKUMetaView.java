/*
 * Renders one SKU attribute as a title plus a flow of selectable value chips, and reports the
 * chosen value through OnSKUChangeListener. setData rebuilds the chips and the valueViews map. The
 * shared SKUMetaClickListener reads that map and writes selectedView, which getSelectValue and
 * getmSelectTv expose.
 */
package com.belvitix.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.jalvatro.bizcommon.commonapi.modle.SKUMeta;
import com.belvitix.customer.util.Utils;

import java.util.HashMap;

import org.apmem.tools.layouts.FlowLayout;

public class SKUMetaView extends LinearLayout{

    TextView metaTitle;

    FlowLayout flowLayout;

    /**
     * Keyed by value text, matching each chip's tag, so the click listener can find a chip from
     * the tapped view.
     */
    HashMap<String, TextView> valueViews = new HashMap<>();

    OnSKUChangeListener changeListener;

    TextView selectedView;

    SKUMeta meta;

    Context context;

    SKUMetaClickListener clickListener=new SKUMetaClickListener(this);

    public interface OnSKUChangeListener {
        public void onSkuChanged(String meta, String value);
    }

    public SKUMetaView(Context context) {
        super(context);
        initView(context);
    }

    public SKUMetaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SKUMetaView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context=context;
        inflate(context, R.layout.view_sku_meta, this);
        flowLayout = (FlowLayout) findViewById(R.id.flow_layout);
        metaTitle = (TextView) findViewById(R.id.title);
    }

    /**
     * Clears the chips, the map and the selection before rebuilding. With null data the flow stays
     * empty and the title keeps its previous text.
     */
    public void setData(SKUMeta data) {
        this.meta = data;
        valueViews.clear();
        flowLayout.removeAllViews();
        selectedView = null;
        if (meta != null) {
            metaTitle.setText(meta.getMeta());
            for (String value : meta.getValue()) {
                // Inflated without a parent, so the layout params are set by hand: 35 dp tall and
                // at least 50 dp wide.
                TextView tv = (TextView) View.inflate(context,
                        R.layout.l_stock_sku, null);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams
                        (ViewGroup.LayoutParams.WRAP_CONTENT,
                                Utils.dipToPx(context, 35.0F));
                tv.setLayoutParams(lp);
                tv.setMinWidth(Utils.dipToPx(context, 50.0F));
                tv.setText(value);
                tv.setTag(value);
                tv.setOnClickListener(clickListener);
                flowLayout.addView(tv);
                valueViews.put(value, tv);
            }
        }
    }

    /**
     * Goes through performClick, so selection and the change callback run just as they do for a
     * tap. An index outside the chip count makes getChildAt return null, and the call throws.
     */
    public void selectIndex(int index){
        flowLayout.getChildAt(index).performClick();
    }

    public TextView getmSelectTv() {
        return selectedView;
    }

    public String getSelectValue() {
        // Returns the empty string until a chip is selected.
        return selectedView != null ? selectedView.getText().toString() : "";
    }

    public void setOnSKUChangeListener(OnSKUChangeListener listener) {
        this.changeListener = listener;
    }
}
