/*
 * Builds a horizontal tab strip in one of two styles chosen by type. Style ZERO is a row of
 * equal-width text tabs with a thin red bar that slides under the selected one. Style ONE inflates
 * a title-and-subtitle cell per tab and recolours the selected cell. Views are created on the
 * first setTabAdapter call. After that, bindTab rebuilds one child per adapter item and
 * setSelected styles the chosen one, with each tab's view id set to its index so clicks map back
 * to a position. The fields selected, currentIndex and tabWidth are shared by binding, selecting
 * and the bar offset.
 */
package com.ixronex.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixronex.utils.Utils;
import com.brivazo.astonmartin.R;

/**
 * TabIndicatorView的自定义View
 * 
 * 
 */
public class TabIndicatorView extends RelativeLayout implements View.OnClickListener {
	/**
	 * Values for type: ZERO is the text tabs with a sliding bar, ONE is the title/subtitle cells.
	 */
	public static final int ZERO = 0;
	public static final int ONE = 1;
	LinearLayout itemContainer;
	View itemIndicator;
	int tabWidth;
	int tabCount;
	/**
	 * Index of the tab currently styled as selected. The bar's offset is computed relative to it,
	 * so it must agree with the bar's actual translation.
	 */
	private int selected;
	int indicatorPadding;
	private TabAdapter tabAdapter;
	private float tabFontSize = 14;

	private OnTabClickListener mListener;
	Context context;
	/**
	 * Last index passed to a select call. It is returned by getCurrentIndex and reused by
	 * notifyDataChanged() and changeSubTitle.
	 */
	private int currentIndex = 0;
	/**
	 * Makes initView add the container and bar only once per view, even when setTabAdapter is
	 * called again.
	 */
	private boolean isNeedInit = true;

	private int type;
	
	public TabIndicatorView(Context context, int type) {
		super(context);
		this.type = type;
		this.context = context;
		// A 20dp side inset for the bar, converted to pixels once here.
		this.indicatorPadding = Utils.dip2px(context, 20);
	}
	
	public TabIndicatorView(Context context) {
		this(context, ZERO);
	}

	/**
	 * On this path type stays ZERO until setType is called, and indicatorPadding stays 0, so the
	 * bar gets no inset.
	 */
	public TabIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	

	/**
	 * Runs inside setTabAdapter, so setType must be called before the first setTabAdapter to
	 * choose which children are built here.
	 */
	private void initView(Context context) {
		this.context = context;
		if (isNeedInit) {
			isNeedInit = false;
			if (type == ZERO) {
				initZeroTypeView();
			} else if (type == ONE) {
				initOneTypeView();
			}
		}
	}

	/**
	 * 初始化Type = 0 的View
	 */
	private void initZeroTypeView() {
		itemContainer = new LinearLayout(getContext());
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(itemContainer, params);

		// The bar starts full size. onGlobalLayout in notifyDataChanged later shrinks it to 2dp
		// high and one tab wide minus both insets, and leftMargin centres it under tab 0.
		itemIndicator = new View(getContext());
		itemIndicator.setBackgroundColor(Utils.getColor(R.color.ts_red));
		LayoutParams paramsIndicator = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		paramsIndicator.addRule(ALIGN_PARENT_BOTTOM);
		paramsIndicator.leftMargin = indicatorPadding;
		addView(itemIndicator, paramsIndicator);
	}

	/**
	 * 初始化Type = 1 的View
	 */
	private void initOneTypeView() {
		itemContainer = new LinearLayout(getContext());   
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(itemContainer, params);
	}

	/**
	 * 设置适配器
	 * 
	 * @param adapter
	 */
	public void setTabAdapter(TabAdapter adapter) {
		setTabAdapter(adapter, 0);
	}
	
	/**
	 * 设置适配器,并设置选中第几个
	 * 
	 * @param tabAdapter 需要设置的TabAdapter
	 * @param selectIndex 选中第几个
	 */
	public void setTabAdapter(TabAdapter tabAdapter, int selectIndex) {
		// The container must exist before it is cleared. selected and the bar's translation are
		// reset to tab 0 so that the relative move in setZeroSelect starts from a known place.
		initView(context);
		this.tabAdapter = tabAdapter;
		if (itemContainer.getChildCount() != 0) {
			itemContainer.removeAllViews();
		}
		this.selected = 0;
		if (itemIndicator != null) {
			itemIndicator.setTranslationX(0);
		}
		notifyDataChanged(selectIndex);
	}

	/**
	 * 生成Tab
	 */
	private void bindTab() {
		if (tabAdapter == null) {
			return;
		}
		itemContainer.removeAllViews();
		tabCount = tabAdapter.getCount();
		// One to four tabs share the screen width; any other count gives each tab 2/9 of it.
		// Example: on a 1080px screen, 3 tabs get 360px each and 6 tabs get 240px each.
		if (tabCount > 0 && tabCount <= 4) {
			tabWidth = (int) ((float) Utils.getScreenWith(context) / tabCount);
		} else {
			tabWidth = (int) (Utils.getScreenWith(context) * 2.0f / 9.0f);
		}
		for (int i = 0; i < tabCount; i++) {
			if (type == ZERO) {
				addZeroTab(tabAdapter.getTabTitle(i), i);
			} else if (type == ONE) {
				addOneTab(tabAdapter.getTabTitle(i), i);
			}
		}
	}

	/**
	 * 设置Tab文字大小
	 * 
	 * @param tabFontSize
	 */
	public void setTabFontSize(float tabFontSize) {
		// Read only by addZeroTab, so it affects style ZERO tabs built after this call.
		this.tabFontSize = tabFontSize;
	}

	/**
	 * 添加一个Type = 0 的Tab
	 * 
	 * @param model
	 * @param index
	 */
	private void addZeroTab(TabViewModel model, int index) {
		TextView textView = new TextView(getContext());
		textView.setText(model.title);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabFontSize);
		textView.setGravity(Gravity.CENTER);
		// Zero width with weight 1 splits the container equally, so these tabs do not use the
		// tabWidth from bindTab.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
		// The id doubles as the tab's index; onClick reads it back to choose the tab.
		textView.setId(index);
		textView.setOnClickListener(TabIndicatorView.this);
		itemContainer.addView(textView, params);
	}
	
	/**
	 * 添加一个Type = 1 的Tab
	 * 
	 * @param model
	 * @param index
	 */
	private void addOneTab(TabViewModel model, int index) {
		View tab = LayoutInflater.from(context).inflate(R.layout.item_tab_indicator, null);
		TextView tv_0 = (TextView) tab.findViewById(R.id.tv_0);
		tv_0.setText(model.title);
		TextView tv_1 = (TextView) tab.findViewById(R.id.tv_1);
		tv_1.setText(model.subTitle);
		// Each cell gets the fixed tabWidth computed in bindTab.
		LinearLayout.LayoutParams params = tabCount > 0 ? new LinearLayout.LayoutParams(tabWidth, LayoutParams.MATCH_PARENT) : new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		tab.setId(index);
		tab.setOnClickListener(TabIndicatorView.this);
		itemContainer.addView(tab, params);
	}
	
	/**
	 * 选中某个Tab
	 * 
	 * @param index
	 */
	private void setSelected(int index) {
		if (type == ZERO) {
			setZeroSelect(index);
		} else if (type == ONE) {
			setOneSelect(index);
		}
	}

	/**
	 * 选中某个Type = 0 Tab
	 * 
	 * @param index
	 */
	private void setZeroSelect(int index) {
		// The chosen tab is recoloured even when it is already selected, so the first call after a
		// rebind styles tab 0.
		final TextView tabView = (TextView) itemContainer.getChildAt(index);
		tabView.setTextColor(Utils.getColor(R.color.ts_red));
		// The previous tab is restored and the listener fires only on a real change; selecting the
		// current tab again reports nothing.
		if (this.selected != index) {
			TextView last = (TextView) itemContainer.getChildAt(this.selected);
			last.setTextColor(Utils.getColor(R.color.text_333333));
			// The bar moves relative to where it is. Example: with tabWidth 360, going from tab 0
			// to tab 2 moves it 720px right, and then to tab 1 moves it -360px.
			int distance = tabWidth * (index - this.selected);
			// Zero duration makes the move instant, with no visible slide.
			itemIndicator.animate().setDuration(0).translationXBy(distance).start();
			this.selected = index;
			if (mListener != null) {
				mListener.onTabClick(tabView, index);
			}
		}
		currentIndex = index;
	}
	
	/**
	 * 选中某个Type = 1 Tab
	 * 
	 * @param index
	 */
	private void setOneSelect(int index) {
		final View tab = itemContainer.getChildAt(index);
		TextView tv_0 = (TextView) tab.findViewById(R.id.tv_0);
		TextView tv_1 = (TextView) tab.findViewById(R.id.tv_1);
		tv_0.setTextColor(Color.WHITE);
		// The selected title is enlarged; the previous one is set back to the xxlarge size below.
		tv_0.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.textsize_superxxlarge));
		tv_1.setTextColor(Color.WHITE);
		tab.setBackgroundColor(context.getResources().getColor(R.color.red_fb6d70));
		// Disabling the chosen cell ignores further clicks on it. The previous cell is enabled
		// again only after the listener has run.
		tab.setEnabled(false);
		if (this.selected != index) {
			final View last = itemContainer.getChildAt(this.selected);
			final TextView ltv_0 = (TextView) last.findViewById(R.id.tv_0);
			final TextView ltv_1 = (TextView) last.findViewById(R.id.tv_1);
			ltv_0.setTextColor(context.getResources().getColor(R.color.red_fa565a));
			ltv_0.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.textsize_xxlarge));
			ltv_1.setTextColor(context.getResources().getColor(R.color.red_fa565a));
			last.setBackgroundColor(context.getResources().getColor(R.color.pink_feeeee));
			this.selected = index;
			if (mListener != null) {
				mListener.onTabClick(tab, index);
			}
			last.setEnabled(true);
		}
		currentIndex = index;
	}

	/**
	 * 设置点击事件监听
	 * 
	 * @param mListener
	 */
	public void setOnTabClickListener(OnTabClickListener mListener) {
		this.mListener = mListener;
	}

	@Override
	public void onClick(View v) {
		// Relies on tab views having their index as id, as set in addZeroTab and addOneTab.
		int index = v.getId();
		setSelected(index);
	}

	/**
	 * Data for one tab: ZERO tabs show only title, ONE tabs show title above subTitle.
	 */
	public static class TabViewModel {
		public int id;
		public String title;
		public String subTitle;
	}

	public interface TabAdapter {
		/**
		 * Returns the whole model for a position, not only its title.
		 */
		TabViewModel getTabTitle(int position);

		int getCount();
	}

	public interface OnTabClickListener {
		void onTabClick(View v, int position);
	}

	/**
	 * 得到当前Tab
	 * 
	 * @return
	 */
	public int getCurrentIndex() {
		return currentIndex;
	}

	/**
	 * 设置类型
	 * 
	 * @param type
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * 刷新数据
	 * 
	 * @param selectIndex 重新选中某个Tab
	 */
	public void notifyDataChanged(final int selectIndex) {
		// Children are rebuilt first. Selection for ZERO waits for layout because the container
		// width is unknown until it has been measured.
		bindTab();
		if (type == ZERO) {
			// The listener removes itself on its first call, so sizing and selection run once per
			// notifyDataChanged.
			getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@SuppressWarnings("deprecation")
				@Override
				@SuppressLint("NewApi")
				public void onGlobalLayout() {
					// The removal method was renamed in API 16; older devices need the deprecated
					// name.
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
						getViewTreeObserver().removeGlobalOnLayoutListener(this);
					} else {
						getViewTreeObserver().removeOnGlobalLayoutListener(this);
					}
					if (tabCount == 0) {
						return;
					}
					final int w = itemContainer.getWidth();
					// Replaces the screen-based width from bindTab with the measured one so bar
					// moves match the weighted tabs. Example: a 1000px container with 4 tabs gives
					// 250.
					tabWidth = Math.round(w / tabCount);
					LayoutParams params = (LayoutParams) itemIndicator.getLayoutParams();
					params.height = Utils.dip2px(context, 2);
					// Example: with tabWidth 250 and a 20dp inset at 3x density (60px), the bar is
					// 250 - 120 = 130px wide.
					params.width = tabWidth - (indicatorPadding * 2);
					itemIndicator.requestLayout();
					setSelected(selectIndex);
				}
			});
		} else if (type == ONE) {
			// ONE cells have fixed widths, so selection can happen at once.
			setSelected(selectIndex);
		}
	}

	/**
	 * 刷新数据
	 */
	public void notifyDataChanged() {
		// Rebinds and re-selects the last selected index.
		notifyDataChanged(currentIndex);
	}

	/**
	 * 修改当前选中tab的副标题（仅type=1可用）
	 * 
	 * @param subTitle
	 */
	public void changeSubTitle(String subTitle) {
		// Only cells built by addOneTab contain tv_1. The text changes only in the view, so a
		// later rebind shows the adapter's subtitle again.
		final View tab = itemContainer.getChildAt(currentIndex);
		TextView tv_1 = (TextView) tab.findViewById(R.id.tv_1);
		tv_1.setText(subTitle);
	}
}
