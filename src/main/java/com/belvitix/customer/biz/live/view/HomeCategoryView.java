/*
 * Shows a grid of home categories and hides its root when given no items. A single adapter is
 * created with the grid and kept for the life of the view. Each setData call replaces the
 * adapter's items and notifies the grid to redraw.
 */
package com.belvitix.customer.biz.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.belvitix.customer.R;
import com.belvitix.customer.api.model.CategoryItem;
import com.belvitix.customer.biz.live.adapter.AdapterHomeCates;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.view.GrideViewBareness;

import java.util.ArrayList;

public class HomeCategoryView extends LinearLayout {
    LinearLayout llRoot;
    GrideViewBareness mCatesView;

    AdapterHomeCates catesAdapter;

    public HomeCategoryView(Context context) {
        super(context);
        initView();
    }

    public HomeCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.live_item_home_cates, this);
        mCatesView = (GrideViewBareness) findViewById(R.id.gvHomeCates);
        llRoot = (LinearLayout) findViewById(R.id.ll_root);
        catesAdapter = new AdapterHomeCates(getContext());
        mCatesView.setAdapter(catesAdapter);
    }

    public void setData(ArrayList<CategoryItem> cateItems) {
        // On null or empty input only the visibility changes, so the adapter keeps whatever items
        // it held before.
        if (ArrayUtils.isNullOrEmpty(cateItems)) {
            llRoot.setVisibility(View.GONE);
            return;
        }
        llRoot.setVisibility(View.VISIBLE);
        catesAdapter.setDatas(cateItems);
        // The grid keeps using the same adapter, so it must be told that the data changed in order
        // to refresh.
        catesAdapter.notifyDataSetChanged();
    }
}
