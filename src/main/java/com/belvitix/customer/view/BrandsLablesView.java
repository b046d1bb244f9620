/*
 * Shows a list of label strings as a wrapping set of small red text chips inside a FlowLayout.
 * Each constructor calls init, which inflates the layout and finds that FlowLayout. setData then
 * stores the list and rebuilds every chip through populate. Each setData clears the container
 * before adding chips, so none are left over from an earlier list.
 */
package com.belvitix.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.util.Utils;

import java.util.ArrayList;

import org.apmem.tools.layouts.FlowLayout;

/**
 * 以流式布局显示一组标签
 */
public class BrandsLablesView extends LinearLayout{

    Context context;
    private ArrayList<String> labels;
    FlowLayout flowLayout;

    public BrandsLablesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public BrandsLablesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BrandsLablesView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        inflate(context, R.layout.lable_brands, this);
        this.context = context;
        flowLayout = (FlowLayout)findViewById(R.id.brandflow);
    }

    /**
     * The list reference itself is stored, so later changes to that list show only on the next
     * setData.
     */
    public void setData(ArrayList<String> labels){
        this.labels = labels;
        populate();
    }

    private void populate(){
        // Visibility is reset and the children are cleared before the empty check, so a null or
        // empty list leaves the flow visible but with no chips.
        flowLayout.setVisibility(VISIBLE);
        flowLayout.removeAllViews();
        if(ArrayUtils.isNullOrEmpty(labels))
            return;
        TextView v;
        for(String label : labels){
            v = new TextView(getContext());
            // The chip width wraps the text, and the height is fixed at dipToPx of 20. The padding
            // below is 5 times the one-unit value, so if that unit is 3 px, each side gets 15 px.
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dipToPx(getContext(), 20)));
            v.setBackgroundResource(R.drawable.shape_redbrand_lable);
            int p = Utils.dipToPx(getContext(), 1);
            v.setPadding(5 * p, 0, 5 * p, 0);
            v.setTextColor(getResources().getColor(R.color.mainRed));
            v.setText(label);
            v.setGravity(Gravity.CENTER);

            flowLayout.addView(v);
        }
    }

}
