/*
 * A sort menu view that inflates five option rows (relative, price ascending, price descending,
 * sold, time) and listens to clicks on each row. A click marks that row's text selected and clears
 * the other four, so exactly one stays highlighted. It then writes order_by and sort_type into the
 * inherited searchPolicy and hands it to confirm. Last, it sends an analytics event through
 * MGVegetaGlass. The event id depends on sourceType, which the constructor sets once from the type
 * of the host Activity.
 */
package com.belvitix.customer.biz.business.search.view.popview;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.biz.business.search.act.CategoryTwoAct;
import com.belvitix.customer.biz.business.search.act.StockSearchResultAct;
import com.belvitix.customer.R;
import com.brivazo.utils.MGVegetaGlass;

import java.util.HashMap;
import java.util.Map;

/**
 * Sort menu for the search result and second-level category pages. Exactly one option text is
 * selected at a time. A click writes searchPolicy.order_by and sort_type, passes them to
 * onFilterChanged, then logs an analytics event.
 */
public class PricePopView extends BaseFilterView implements View.OnClickListener {

    /**
     * 相关排序容器
     */
    RelativeLayout relativeContainer;

    /**
     * 相关排序文本
     */
    TextView relativeText;

    /**
     * 价格升序容器
     */
    RelativeLayout priceAscContainer;

    /**
     * 价格升序文本
     */
    TextView priceAscText;

    /**
     * 价格降序容器
     */
    RelativeLayout priceDescContainer;

    /**
     * 价格降序文本
     */
    TextView priceDescText;

    /**
     * 销量排序容器
     */
    RelativeLayout soldContainer;

    /**
     * 销量排序文本
     */
    TextView soldText;

    /**
     * 时间容器
     */
    RelativeLayout timeContainer;

    /**
     * 时间文本
     */
    TextView timeText;

    // 搜索词
    private String searchKey;

    // 入口 ：0 代表搜索结果页，1 代表二级类目页
    int sourceType;

    /**
     * sourceType comes from the host Activity's type. If the context is neither activity, the
     * field keeps its default 0, and clicks are logged under the search-result event id with a
     * null searchKey.
     */
    public PricePopView(Context context) {
        super(context);
        initViews();
        if (context instanceof StockSearchResultAct) {
            // The keyword is copied once here, so a later change to the activity's keyword is not
            // seen by the time-sort event.
            searchKey = ((StockSearchResultAct) context).keyword;
            sourceType = 0;
        } else if (context instanceof CategoryTwoAct) {
            sourceType = 1;
        }
    }

    /**
     * Must run before any click, because onClick compares the clicked view against these fields.
     */
    private void initViews() {
        // Passing this as the root attaches the layout's children to this view, which is what lets
        // the findViewById calls below resolve them.
        inflate(getContext(), R.layout.view_price_pop_layout, this);
        relativeContainer = (RelativeLayout) findViewById(R.id.relativeContainer);
        relativeText = (TextView) findViewById(R.id.relativeText);
        priceAscContainer = (RelativeLayout) findViewById(R.id.priceAscContainer);
        priceAscText = (TextView) findViewById(R.id.priceAscText);
        priceDescContainer = (RelativeLayout) findViewById(R.id.priceDescContainer);
        priceDescText = (TextView) findViewById(R.id.priceDescText);
        soldContainer = (RelativeLayout) findViewById(R.id.soldContainer);
        soldText = (TextView) findViewById(R.id.soldText);
        timeContainer = (RelativeLayout) findViewById(R.id.timeContainer);
        timeText = (TextView) findViewById(R.id.timeText);

        // 默认选中第一个排序
        relativeText.setSelected(true);

        //点击事件
        relativeContainer.setOnClickListener(this);
        // One listener serves all five rows; onClick tells them apart by object identity.
        priceAscContainer.setOnClickListener(this);
        priceDescContainer.setOnClickListener(this);
        soldContainer.setOnClickListener(this);
        timeContainer.setOnClickListener(this);
    }

    /**
     * Nothing to collect: each option click writes order_by and sort_type into the policy itself
     * before confirm passes it on.
     */
    @Override
    protected void fillPolicy() {

    }

    /**
     * Each branch follows the same order: update selection, write the policy, confirm, then log.
     * Logging therefore happens after the new policy is handed on. The logged index follows the
     * row order 0 to 4. For example, a price-descending click sets order_by "price", sort_type
     * "desc" and index 2.
     */
    @Override
    public void onClick(View v) {
        if (v == relativeContainer) {
            relativeText.setSelected(true);
            priceAscText.setSelected(false);
            priceDescText.setSelected(false);
            soldText.setSelected(false);
            timeText.setSelected(false);
            // Relative, sold and time sorting all use "desc"; only the price ascending row uses
            // "asc".
            searchPolicy.order_by = "relative";
            searchPolicy.sort_type = "desc";
            confirm(searchPolicy);
            Map<String, Object> data = new HashMap<String, Object>();
            data.put("index", 0);
            if (sourceType == 0) {
                MGVegetaGlass.instance().event("10000021", data);
            } else if (sourceType == 1) {
                MGVegetaGlass.instance().event("10000157", data);
            }
        } else if (v == priceAscContainer) {
            relativeText.setSelected(false);
            priceAscText.setSelected(true);
            priceDescText.setSelected(false);
            soldText.setSelected(false);
            timeText.setSelected(false);
            searchPolicy.order_by = "price";
            searchPolicy.sort_type = "asc";
            confirm(searchPolicy);
            Map<String, Object> data = new HashMap<String, Object>();
            data.put("index", 1);
            if (sourceType == 0) {
                MGVegetaGlass.instance().event("10000021", data);
            } else if (sourceType == 1) {
                data.put("index", 1);
                MGVegetaGlass.instance().event("10000157", data);
            }
        } else if (v == priceDescContainer) {
            relativeText.setSelected(false);
            priceAscText.setSelected(false);
            priceDescText.setSelected(true);
            soldText.setSelected(false);
            timeText.setSelected(false);
            searchPolicy.order_by = "price";
            searchPolicy.sort_type = "desc";
            confirm(searchPolicy);
            Map<String, Object> data = new HashMap<String, Object>();
            data.put("index", 2);
            if (sourceType == 0) {
                MGVegetaGlass.instance().event("10000021", data);
            } else if (sourceType == 1) {
                MGVegetaGlass.instance().event("10000157", data);
            }
        } else if (v == soldContainer) {
            relativeText.setSelected(false);
            priceAscText.setSelected(false);
            priceDescText.setSelected(false);
            soldText.setSelected(true);
            timeText.setSelected(false);
            searchPolicy.order_by = "sold";
            searchPolicy.sort_type = "desc";
            confirm(searchPolicy);
            Map<String, Object> data = new HashMap<String, Object>();
            data.put("index", 3);
            if (sourceType == 0) {
                MGVegetaGlass.instance().event("10000021", data);
            } else if (sourceType == 1) {
                MGVegetaGlass.instance().event("10000157", data);
            }
        } else if (v == timeContainer) {
            relativeText.setSelected(false);
            priceAscText.setSelected(false);
            priceDescText.setSelected(false);
            soldText.setSelected(false);
            timeText.setSelected(true);
            searchPolicy.order_by = "time";
            searchPolicy.sort_type = "desc";
            confirm(searchPolicy);
            Map<String, Object> data = new HashMap<String, Object>();
            // The time row logs differently from the others. On the search page it sends
            // searchRankResult "new" plus the search key instead of an index. On the category page
            // it sends index 4.
            if (sourceType == 0) {
                data.put("searchRankResult", "new");
                data.put("searchkey", searchKey);
                MGVegetaGlass.instance().event("10000021", data);
            } else if (sourceType == 1) {
                data.put("index", 4);
                MGVegetaGlass.instance().event("10000157", data);
            }
        }
    }
}
