/*
 * Two-tab header (new and hot) whose selection is kept in step across instances registered on the
 * shared TSEvent bus. A click on the unselected tab calls the listener with "new" or "hot" and
 * posts an Intent carrying the clicked view id. Each registered instance, the sender included,
 * receives it in onTabEvent and recolours its tabs in setSelectedItem. Registration follows the
 * window: the constructor registers, detach unregisters, and attach registers again only when
 * needed.
 */
package com.belvitix.customer.biz.business.shopping.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.ixronex.utils.Utils;
import com.brivazo.hotpatch.BreakPreverified;
import com.squareup.otto.Subscribe;
import com.taltedex.amutil.manager.TSEvent;

public class ShoppingStockTab extends LinearLayout implements View.OnClickListener {
    private static final String VIEW_ID_EXTRA = "view_id";

    private static final String ACTION_NAME = "com.belvitix.customer.biz.business.shopping.view.ShoppingStockTab";
    private TextView newTab;
    private TextView hotTab;
    /**
     * Starts as the new tab without setSelectedItem running, so the starting colours are whatever
     * the inflated layout gives.
     */
    private int selectedViewId;
    /**
     * Lets onAttachedToWindow skip registering when the constructor already did, so the bus never
     * holds this view twice.
     */
    private boolean registered;

    public ShoppingStockTab(Context context) {
        this(context, null);
        // hotpatch: reference BreakPreverified so the class is not pre-verified
        try {
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public ShoppingStockTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShoppingStockTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Registered once per construction and unregistered on detach. onAttachedToWindow registers
        // again after a detach.
        TSEvent.getBus().register(this);
        registered = true;
        View.inflate(context, R.layout.shopping_stock_tab_view, this);
        newTab = (TextView) findViewById(R.id.stock_new_tab);
        hotTab = (TextView) findViewById(R.id.stock_hot_tab);
        newTab.setOnClickListener(this);
        hotTab.setOnClickListener(this);
        selectedViewId = R.id.stock_new_tab;
    }

    @Override
    public void onClick(View v) {
        // A click on the already selected tab does nothing: no listener call and no bus post.
        if (selectedViewId != v.getId()) {
            switch (v.getId()) {
                case R.id.stock_new_tab:
                    if (onTabItemClick != null) {
                        onTabItemClick.onItemClick("new");
                    }
                    break;
                case R.id.stock_hot_tab:
                    if (onTabItemClick != null) {
                        onTabItemClick.onItemClick("hot");
                    }
                    break;

                default:
                    break;
            }

            // Selection changes only when this event returns through onTabEvent. An instance not
            // registered on the bus therefore calls the listener but keeps its old selection.
            Intent intent = new Intent(ACTION_NAME);
            intent.putExtra(VIEW_ID_EXTRA, v.getId());
            TSEvent.getBus().post(intent);

        }

    }

    private void setSelectedItem(int viewId) {

        TextView view = (TextView) findViewById(viewId);
        view.setTextColor(Utils.getColor(R.color.ts_color_black));

        // Selecting the current tab again only repaints it black and leaves no tab grey.
        if (viewId != selectedViewId) {
            TextView selectedView = (TextView) findViewById(selectedViewId);
            selectedView.setTextColor(Utils.getColor(R.color.ts_color_gray_a9));
        }

        selectedViewId = viewId;

    }

    private ShoppingStockTab$OnTabItemClick onTabItemClick;

    public void setOnTabItemClick(ShoppingStockTab$OnTabItemClick onTabItemClick) {
        this.onTabItemClick = onTabItemClick;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        TSEvent.getBus().unregister(this);
        registered = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!registered) {
            TSEvent.getBus().register(this);
            registered = true;
        }
    }

    @Subscribe
    public void onTabEvent(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if (action.equals(ACTION_NAME)) {
                    // Every instance uses the same action, so a click in one ShoppingStockTab also
                    // moves the selection in every other registered one.
                    int viewId = intent.getIntExtra(VIEW_ID_EXTRA, 0);
                    setSelectedItem(viewId);
                }
            }
        }
    }
}
