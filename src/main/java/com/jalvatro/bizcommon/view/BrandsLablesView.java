/*
 * Shows a list of brand strings as a wrapping row of white-text labels. Each constructor inflates
 * the layout and caches its FlowLayout. setData stores the list and rebuilds one TextView per
 * entry, so each call replaces the labels shown before.
 */
package com.jalvatro.bizcommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixronex.utils.Utils;
import com.jalvatro.bizcommon.R;
import com.taltedex.amutil.ArrayUtils;

import java.util.ArrayList;

import org.apmem.tools.layouts.FlowLayout;

public class BrandsLablesView extends LinearLayout {
	Context mContext;

	FlowLayout mFlowLayout;
	private ArrayList<String> brandsInfo;
	public BrandsLablesView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public BrandsLablesView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public BrandsLablesView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		inflate(context, R.layout.cell_livedetail_brands_lables, this);
		mContext = context;
		mFlowLayout = (FlowLayout) findViewById(R.id.flowlayout);
	}

	public void setData(ArrayList<String> brandsInfo) {
		this.brandsInfo = brandsInfo;
		initView();
	}

	private void initView() {
		mFlowLayout.setVisibility(View.VISIBLE);
		// Clearing first keeps repeated setData calls from stacking duplicate labels. A null or
		// empty list leaves the flow empty but still visible.
		mFlowLayout.removeAllViews();
		if (! ArrayUtils.isListEmpty(brandsInfo)) {
			for (String brand: brandsInfo) {
				TextView tv = new TextView(getContext());
		        // Each label is fixed at 20dp tall and wraps its text horizontally.
		        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dip2px(getContext(),20f));
				tv.setLayoutParams(params);
				tv.setBackgroundResource(R.drawable.shap_share_lable_bg);
				// Horizontal padding is five times the pixel value of 1dp, applied on both sides
				// with none above or below.
				int px = Utils.dip2px(getContext(), 1f);
				tv.setPadding(5 * px, 0, 5 * px ,0);
				tv.setTextColor(getResources().getColor(R.color.white));
				tv.setText(brand);
				tv.setGravity(Gravity.CENTER);
				mFlowLayout.addView(tv);
			}
		}
	}

}
