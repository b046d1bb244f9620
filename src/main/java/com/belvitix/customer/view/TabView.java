/*
 * Draws a row of equal-width text tabs from a TabAdapter, with a thin bar under the selected tab.
 * setTabAdapter rebuilds the tabs, then waits for one layout pass to learn the container width
 * before it sizes the bar and selects the starting tab. Selecting a tab recolors the old and new
 * titles and slides the bar by whole tab widths from its current translation. The
 * OnTabClickListener is notified only when the index changes. selectedIndex and the bar's
 * translation must stay in step, so both are reset together for every new adapter.
 */
package com.belvitix.customer.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;

public class TabView extends RelativeLayout implements View.OnClickListener {
	LinearLayout tabContainer;
	View indicator;
	/**
	 * Horizontal gap of 20dp, in pixels, kept between the bar and each side of its tab.
	 */
	int indicatorInset;
	private float tabFontSize = 14;
	/**
	 * Filled from the adapter and from the measured container width; tabWidth is 0 until the first
	 * layout pass after setTabAdapter.
	 */
	int tabCount;
	int tabWidth;

	/**
	 * Index of the tab the bar currently sits under; setSelected computes its slide from this
	 * value.
	 */
	private int selectedIndex;

	private OnTabClickListener tabClickListener;

	private TabAdapter tabAdapter;

	private int currentIndex = 0;

	public TabView(Context context) {
		super(context);

		indicatorInset = Utils.dipToPx(TSAppUtil.app, 20);
		initViews();
	}

	public TabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		indicatorInset = Utils.dipToPx(TSAppUtil.app, 20);
		initViews();
	}

	private void initViews() {

		this.tabContainer = new LinearLayout(getContext());

		android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(
				android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,
				android.widget.RelativeLayout.LayoutParams.MATCH_PARENT);
		addView(tabContainer, params);

		indicator = new View(getContext());
		indicator.setBackgroundColor(Utils.getColor2(R.color.common_black));
		params = new android.widget.RelativeLayout.LayoutParams(
				android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,
				android.widget.RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// The left margin places the bar inside the first tab; later moves change only
		// translationX.
		params.leftMargin = indicatorInset;
		addView(indicator, params);
	}

	public void setTabAdapter(TabAdapter adapter) {
		this.tabAdapter = adapter;
		// Resetting to index 0 with zero translation puts the bar back under the first tab. A
		// running slide is cancelled so it cannot add its offset afterwards.
		this.selectedIndex = 0;
		this.indicator.animate().cancel();
		this.indicator.setTranslationX(0);
		if (this.tabContainer.getChildCount() != 0)
			this.tabContainer.removeAllViews();
		populateTabs();
		// The container has no width until it is laid out, so sizing waits for a global layout.
		// The listener removes itself first so it runs only once; releases before Jelly Bean have
		// only the older removal method name.
		this.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
							TabView.this.getViewTreeObserver()
									.removeGlobalOnLayoutListener(this);
						} else {
							TabView.this.getViewTreeObserver()
									.removeOnGlobalLayoutListener(this);
						}

						// Integer division: a 1080-pixel container with 4 tabs gives 270 pixels
						// per tab, and with a 60-pixel inset the bar is 270 - 120 = 150 wide.
						tabWidth = Math.round(tabContainer.getWidth() /
								tabCount);
						RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
						params.height = Utils.dipToPx(TSAppUtil.app, 2);
						params.width = tabWidth - indicatorInset * 2;
						indicator.requestLayout();

						// selectedIndex is already 0, so this only colors the first title; there
						// is no slide and no listener call.
						setSelected(0);
					}
				});
	}

	/**
	 * Same as setTabAdapter(adapter), but starts on item. Once laid out, any item other than 0
	 * slides the bar there and notifies the listener.
	 */
	public void setTabAdapter(TabAdapter adapter, final int item) {
		this.tabAdapter = adapter;
		this.selectedIndex = 0;
		this.indicator.animate().cancel();
		this.indicator.setTranslationX(0);
		if (this.tabContainer.getChildCount() != 0)
			this.tabContainer.removeAllViews();
		populateTabs();
		this.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
							TabView.this.getViewTreeObserver()
									.removeGlobalOnLayoutListener(this);
						} else {
							TabView.this.getViewTreeObserver()
									.removeOnGlobalLayoutListener(this);
						}

						tabWidth = Math.round(tabContainer.getWidth() /
								tabCount);
						RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
						params.height = Utils.dipToPx(TSAppUtil.app, 2);
						params.width = tabWidth - indicatorInset * 2;
						indicator.requestLayout();

						setSelected(item);
					}
				});
	}

	private void populateTabs() {
		if (this.tabAdapter != null) {
			this.tabCount = this.tabAdapter.getCount();
			for (int i = 0; i < this.tabCount; i++) {
				addTab(this.tabAdapter.getTitle(i), i);
			}
		}
	}

	public void setTabFontSize(float size) {
		this.tabFontSize = size;
	}

	/**
	 * Title size is in sp (unit 2) taken from tabFontSize, so setTabFontSize must be called before
	 * the adapter is set to affect these tabs. Zero width with weight 1 splits the row evenly, and
	 * the view id is the index that onClick hands to setSelected.
	 */
	public void addTab(String title, int index) {
		TextView tv = new TextView(getContext());
		tv.setText(title);
		tv.setTextSize(2, tabFontSize);
		tv.setGravity(Gravity.CENTER);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
		tv.setId(index);
		tv.setOnClickListener(this);
		tabContainer.addView(tv, params);
	}

	private void setSelected(int index) {
		TextView tv = (TextView) tabContainer.getChildAt(index);
		tv.setTextColor(Utils.getColor2(R.color.common_black));
		if (this.selectedIndex != index) {
			TextView preSelectedTV = (TextView) tabContainer.getChildAt(this.selectedIndex);
			preSelectedTV.setTextColor(Utils.getColor2(R.color.font_grey));

			// The offset is relative: moving from tab 1 to tab 3 with 270-pixel tabs slides the
			// bar by 540, and a negative difference slides it left.
			int offset = this.tabWidth * (index - this.selectedIndex);
			this.indicator.animate().setDuration(200).translationXBy(offset)
					.start();
			this.selectedIndex = index;

			// Selecting the current tab again only recolors it and never reaches the listener.
			if (this.tabClickListener != null)
				this.tabClickListener.onTabClick(tv, index);
		}
		// Updated on every call, including a repeat selection, and read by getCurrentIndex.
		currentIndex = index;
	}

	public void setOnTabClickListener(OnTabClickListener listener) {
		this.tabClickListener = listener;
	}

	@Override
	public void onClick(View v) {
		setSelected(v.getId());
	}

	public interface OnTabClickListener {
		public void onTabClick(View view, int index);
	}

	public static abstract interface TabAdapter {
		public abstract int getCount();

		public abstract String getTitle(int position);
	}

	public int getCurrentIndex() {
		return currentIndex;
	}
}
