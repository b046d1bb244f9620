/*
 * Shows one option group of a product as its name and a flow of selectable value chips, and tracks
 * which chip is selected. setData inflates one TextView per value, tags it with the value and maps
 * the value to its chip in valueViews. All chips share clickListener, which moves the selection
 * and notifies changeListener. selectChild reaches the same path by performing a click, and
 * getSelectValue reads back the chosen text.
 */
package com.belvitix.customer.biz.business.stock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.ixronex.utils.Utils;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.SKUMeta;

import java.util.HashMap;

import org.apmem.tools.layouts.FlowLayout;

public class SKUMetaView extends LinearLayout {

    SKUMeta meta;
    Context context;

    TextView metaNameText;
    FlowLayout valueContainer;

    /**
     * Keyed by value text; read by SKUMetaView$SKUMetaClickListener on every click.
     */
    HashMap<String, TextView> valueViews = new HashMap<>();

    SKUMetaView$OnSKUChangeListener changeListener;
    /**
     * Null until a chip is clicked, either by the user or through selectChild.
     */
    TextView selectedTv;
    /**
     * One listener instance for every chip of this view, created together with the view.
     */
    SKUMetaView$SKUMetaClickListener clickListener = new SKUMetaView$SKUMetaClickListener(this);

    public SKUMetaView(Context context) {
        super(context);
        try {
            // reference to the hotpatch marker class
            Class<BreakPreverified> preverify = BreakPreverified.class;
        } catch (Throwable ignored) {}
        initView(context);
    }

    public SKUMetaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SKUMetaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors call this, so the layout and its lookups exist before setData.
     */
    private void initView(Context context) {
        this.context = context;
        inflate(context, 2130968853, this);
        valueContainer = (FlowLayout) findViewById(R.id.sku_value_container);
        metaNameText = (TextView) findViewById(R.id.sku_name_text);
    }

    public void setData(SKUMeta meta) {
        this.meta = meta;
        valueViews.clear();
        if (meta != null) {
            metaNameText.setText(meta.getMeta());
            // meta.getValue() must be non-null; an empty list adds no chips, so selectChild(0)
            // would find no child.
            for (String value : meta.getValue()) {
                // Inflated with no parent, so the layout root must be a TextView; explicit layout
                // params are set because none come from a parent.
                TextView valueTextView = (TextView) inflate(context, 2130968884, null);
                // Chip height is dip2px of 35, and minimum width is dip2px of 50.
                valueTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dip2px(context, 35.0F)));
                valueTextView.setMinWidth(Utils.dip2px(context, 50.0F));
                valueTextView.setText(value);
                valueTextView.setTag(value);
                valueTextView.setOnClickListener(clickListener);
                valueContainer.addView(valueTextView);
                valueViews.put(value, valueTextView);
            }
        }
    }


    /**
     * performClick runs clickListener just as a tap does, so the selection, selectedTv and
     * changeListener all update; an index with no child gives null and the call throws.
     */
    public void selectChild(int index) {
        TextView tv = (TextView) valueContainer.getChildAt(index);
        tv.performClick();
    }

    public TextView getmSelectTv() {
        return selectedTv;
    }

    /**
     * Returns "" when nothing is selected; otherwise it returns the chip text, which equals the
     * value the chip was built from.
     */
    public String getSelectValue() {
        String result = "";
        if (selectedTv != null) {
            result = selectedTv.getText().toString();
        }
        return result;
    }

    public void setOnSKUChangeListener(SKUMetaView$OnSKUChangeListener listener) {
        this.changeListener = listener;
    }

}
