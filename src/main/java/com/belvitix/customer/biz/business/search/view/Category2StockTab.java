/*
 * Shows two sort tabs, hot and time, and keeps their selection in step across the instances
 * registered on the shared event bus. A click updates this instance's SearchPolicy, tells its
 * OnItemClick listener, and posts a "refresh" Intent. In each registered instance, onRefresh
 * copies the order and sort values from that Intent and recolors the tabs through setSelect. The
 * highlighted tab therefore changes only when the bus delivers the Intent, not in onClick itself.
 */
package com.belvitix.customer.biz.business.search.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.utils.Utils;
import com.squareup.otto.Subscribe;
import com.taltedex.amutil.manager.TSEvent;

import java.util.HashMap;

public class Category2StockTab extends LinearLayout implements View.OnClickListener {
    private TextView hotTab;
    private TextView timeTab;
    private String markTagId;
    private String parentCatId;
    private OnItemClick onItemClickListener;
    /**
     * 选中的View
     */
    private int selectedViewId;
    private SearchPolicy searchPolicy;
    /**
     * Only ever set from a received refresh Intent, where it keeps its value if the extra is
     * absent, and sent back out with every click.
     */
    private int resId;
    private boolean registered;

    public Category2StockTab(Context context) {
        super(context);
        initView(context);
    }

    public Category2StockTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public Category2StockTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Registration happens on construction, but unregistering happens only in
     * onDetachedFromWindow. An instance that is never attached stays on the bus. onAttachedToWindow
     * registers again after a detach.
     */
    private void initView(Context context) {
        TSEvent.getBus().register(this);
        registered = true;
        View.inflate(context, R.layout.top_bar_category2_stock_tag, this);
        hotTab = (TextView) findViewById(R.id.hotTab);
        timeTab = (TextView) findViewById(R.id.timeTab);
        hotTab.setOnClickListener(this);
        timeTab.setOnClickListener(this);
        resetPolicy();
    }

    /**
     * Restores the defaults of hot ordering and descending sort, and records the hot tab as
     * selected; tab colors are not touched here.
     */
    private void resetPolicy() {
        searchPolicy = new SearchPolicy();
        selectedViewId = R.id.hotTab;
    }

    @Override
    public void onClick(View v) {
        // A click on the tab already recorded as selected is ignored, so repeating a tap does not
        // resend the policy, post or log.
        if (selectedViewId != v.getId() || v.getId() == R.id.sortLabel) {
            switch (v.getId()) {
                case R.id.hotTab:
                    searchPolicy.orderBy = Status.ORDER_HOT;
                    searchPolicy.sortType = Status.SORT_DESC;
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(searchPolicy);
                    }
                    break;
                case R.id.timeTab:
                    searchPolicy.sortType = Status.SORT_DESC;
                    searchPolicy.orderBy = Status.ORDER_TIME;
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(searchPolicy);
                    }
                    break;
            }

            // Example: with hot selected, tapping timeTab sets orderBy "time" and sortType "desc"
            // and calls the listener, then posts this Intent with viewId timeTab. onRefresh then
            // highlights timeTab, dims hotTab and records timeTab as selected.
            Intent intent = new Intent("refresh");
            intent.putExtra("viewId", v.getId());
            intent.putExtra("order_by", searchPolicy.orderBy);
            intent.putExtra("sort_type", searchPolicy.sortType);
            intent.putExtra("res_id", resId);
            TSEvent.getBus().post(intent);
            // Logs the chosen order and the parent category id from setMarkData, which is null if
            // setMarkData was never called.
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("标签名", searchPolicy.orderBy);
            map.put("pcatid", parentCatId);
            CollectUserData.onEvent(getContext(), "530007", "商品图墙Tab点击", map);
        }
    }

    /**
     * Highlights the given tab and dims the previously selected one; when the same id is passed
     * again, only the highlight is reapplied.
     */
    private void setSelect(int viewId) {
        ((TextView) findViewById(viewId)).setTextColor(Utils.getColor(R.color.text_highlight_022120));
        if (viewId != selectedViewId) {
            ((TextView) findViewById(selectedViewId)).setTextColor(Utils.getColor(R.color.text_black_54));
        }
        selectedViewId = viewId;
    }

    public interface OnItemClick {
        void onItemClick(SearchPolicy policy);
    }

    public void setOnItemClick(OnItemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Returns the field itself, so later clicks and refresh Intents change the object the caller
     * holds.
     */
    public SearchPolicy getSearchPolicy() {
        return searchPolicy;
    }

    public void setMarkData(String markTagId, String parentCatId) {
        this.markTagId = markTagId;
        this.parentCatId = parentCatId;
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
    public void onRefresh(android.content.Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            // Any Intent with the action "refresh" posted on the bus lands here, including this
            // instance's own post. It overwrites orderBy and sortType with its extras, which are
            // null if missing.
            if (!TextUtils.isEmpty(action) && action.equals("refresh")) {
                searchPolicy.orderBy = intent.getStringExtra("order_by");
                searchPolicy.sortType = intent.getStringExtra("sort_type");
                resId = intent.getIntExtra("res_id", resId);
                int viewId = intent.getIntExtra("viewId", 0);
                setSelect(viewId);
            }
        }
    }

    public interface Status {
        String SORT_DESC = "desc";
        String ORDER_TIME = "time";
        String ORDER_HOT = "hot";
    }

    /**
     * Starts at hot ordering with descending sort; onClick and onRefresh change its fields in
     * place.
     */
    public static class SearchPolicy {
        public String sortOrder;
        public String orderBy;
        public String sortType;

        public SearchPolicy() {
            orderBy = Status.ORDER_HOT;
            sortType = Status.SORT_DESC;
        }
    }
}
