/*
 * A white vertical LinearLayout that inflates its own layout and finds a four-column TSGridLayout
 * and its container. setData fills the grid from a single AdapterHomeCates when it gets items and
 * hides the container when the list is empty.
 */
package com.belvitix.customer.biz.business.shopping.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.belvitix.customer.biz.business.shopping.adapter.AdapterHomeCates;
import com.belvitix.customer.biz.business.shopping.api.model.HomeCategoryModel;
import com.ixronex.utils.Utils;
import com.ixronex.view.TSGridLayout;
import com.taltedex.amutil.ArrayUtils;

import java.util.ArrayList;

public class HomeCategoryView extends LinearLayout {
    public HomeCategoryView(Context context) {
        this(context, null);
    }

    public HomeCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * All three are set in init, which both constructors call, so setData can rely on them.
     */
    TSGridLayout gridLayout;
    LinearLayout container;
    AdapterHomeCates adapter;

    private void init() {
        setBackgroundColor(Color.WHITE);
        setOrientation(VERTICAL);
        inflate(getContext(), 2130968796, this);
        gridLayout = (TSGridLayout) findViewById(2131624792);
        container = (LinearLayout) findViewById(2131624279);
        // One adapter is made per view and reused; each setData call replaces its data and sets it
        // on the grid again.
        adapter = new AdapterHomeCates(getContext());

        gridLayout.setColumnNum(4);
        // The arguments are 0 and 10 dp converted to pixels.
        gridLayout.setSpacing(0, Utils.dip2px(10));
    }

    public void setData(ArrayList<HomeCategoryModel> items) {
        if (ArrayUtils.isListEmpty(items)) {
            // Hiding the container leaves the old adapter data in place until the next non-empty
            // call replaces it.
            container.setVisibility(GONE);
        } else {
            container.setVisibility(VISIBLE);
            adapter.setDatas(items);
            gridLayout.setAdapter(adapter);
        }
    }
}
