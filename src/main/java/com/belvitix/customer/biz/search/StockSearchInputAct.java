/*
 * Runs the product search input screen: a list whose first header holds a four-column grid of hot
 * keywords loaded from the server, and whose rows are the stored search history plus a trailing
 * clear row. handlerIntent stores defaultKeyword and continent from the launch URI; defaultKeyword
 * becomes the input hint and the fallback query, and continent is passed on with every search.
 * Submitting text, tapping a history row or tapping a hot word each opens the search result
 * screen. The first two also move the word to the front of the shared searchHistory list, which is
 * persisted and holds at most five entries.
 */
package com.belvitix.customer.biz.search;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.ixronex.adapter.Holder;
import com.belvitix.customer.api.BizException;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.model.StockSearchKeywordItem;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.StockKeywordResp;
import com.belvitix.customer.manager.TSPreferenceManager;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TopSearchBar;
import com.belvitix.customer.view.TopSearchBar.InputFinishListener;
import com.belvitix.customer.view.TsSwipeRefreshLayout;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_stock_search_input)
public class StockSearchInputAct extends BaseAct implements OnRefreshListener, InputFinishListener {
    @InjectView(R.id.top_serach_bar)
    TopSearchBar topBar;
    @InjectView(R.id.test_list)
    ListView listView;
    @InjectView(R.id.swiperefreshlayout)
    TsSwipeRefreshLayout swiperefreshlayout;
    /**
     * SearchHitoryAdapter is built over this same list, so addSearchHistory and the clear row
     * change what the history rows show in place.
     */
    ArrayList<String> searchHistory = new ArrayList<String>();
    String defaultKeyword, continent;

    SearchHitoryAdapter historyAdapter;
    HotWordAdapter hotWordAdapter;

    View hotWordHeader, historyHeader;
    TextView hotWordTitle;
    GridView hotWordGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Places the progress spinner 220 px from the top and disables pulling, so the layout
        // serves only as the loading indicator for loadHotWords.
        swiperefreshlayout.setProgressViewOffset(false, 0, 220);
        swiperefreshlayout.setPulltoRefreshable(false);
        // Uses a fixed Chinese hint when no default keyword was given.
        topBar.setHintText(TextUtils.isEmpty(defaultKeyword) ? "输入商品名称" : defaultKeyword);
        topBar.setOnInputFinishListener(this);
        topBar.getEditText().requestFocus();
        // ---- init head view
        hotWordHeader = LayoutInflater.from(StockSearchInputAct.this).inflate(
                R.layout.view_stock_hot_word_header, null, true);
        historyHeader = LayoutInflater.from(StockSearchInputAct.this).inflate(
                R.layout.view_stock_hot_search_header, null, true);
        hotWordTitle = (TextView) hotWordHeader.findViewById(R.id.hot_word_title);
        hotWordGrid = (GridView) hotWordHeader.findViewById(R.id.hot_word_grid);
        // Starts with an empty adapter so the grid is attached before the request returns;
        // bindHotWords later swaps in a new one.
        hotWordAdapter = new HotWordAdapter(
                StockSearchInputAct.this,
                StockSearchInputAct.this, 1, new ArrayList<StockSearchKeywordItem>());
        hotWordGrid.setAdapter(hotWordAdapter);

        // ---- init list view
        searchHistory = (ArrayList<String>) TSPreferenceManager.getInstance().getStringList();
        historyAdapter = new SearchHitoryAdapter(
                StockSearchInputAct.this,
                StockSearchInputAct.this, -1, searchHistory);
        // Both headers are added before setAdapter, which older Android releases require, and the
        // hot-word header sits above the history header.
        listView.addHeaderView(hotWordHeader);
        listView.addHeaderView(historyHeader);
        listView.setAdapter(historyAdapter);

        loadHotWords();

    }

    private void loadHotWords() {
        // Both outcomes hide the spinner again, onSuccess through bindHotWords and onFail
        // directly.
        swiperefreshlayout.setRefreshing(true);
        getAPI().stockKeywords_list(getClass(), new HttpCallBackBiz() {
            @Override
            public void onSuccess(BaseResp resp) {
                bindHotWords((StockKeywordResp) resp);
            }

            @Override
            public void onFail(Exception exception) {
                swiperefreshlayout.setRefreshing(false);
                // Only BizException messages are shown as a toast; other failures just stop the
                // spinner.
                if (exception instanceof BizException) {
                    Utils.showToast(
                            StockSearchInputAct.this,
                            exception.getMessage());
                }
            }

            public void bindHotWords(StockKeywordResp resp) {
                swiperefreshlayout.setRefreshing(false);
                // A null or empty keyword list hides the whole hot-word header; otherwise a fresh
                // adapter is built over the server list and set on the grid.
                hotWordHeader.setVisibility(ArrayUtils.isNullOrEmpty(resp.getRst().getList()) ? View.GONE : View.VISIBLE);
                if (!ArrayUtils.isNullOrEmpty(resp.getRst().getList())) {
                    hotWordAdapter = new HotWordAdapter(
                            StockSearchInputAct.this,
                            StockSearchInputAct.this,
                            1,
                            resp.getRst().getList());
                    hotWordGrid.setAdapter(hotWordAdapter);

                }

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        CollectUserData.trackEnd(this, "20005", "商品搜索页");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the history rows on return, since a search launched from here reorders
        // searchHistory.
        historyAdapter.notifyDataSetChanged();
        CollectUserData.trackStart(this, "20005", "商品搜索页");
    }

    @Override
    public void handlerIntent(Intent intent, Uri data) {
        // Without URI data, defaultKeyword and continent stay null.
        if (data != null) {
            defaultKeyword = data.getQueryParameter("defaultKeyword");
            continent = data.getQueryParameter("continent");
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onInputFinished() {
        String query = topBar.getSearchText().toString();
        // An empty box falls back to defaultKeyword, the word shown as the hint; if that is empty
        // too, nothing happens.
        if (TextUtils.isEmpty(query))
            query = defaultKeyword;
        if (!TextUtils.isEmpty(query)) {
            addSearchHistory(query);
            // Logs event 10016 with the submitted word under "searchkey" before opening the
            // results with the source "keyword".
            String click_word = "searchkey";
            String action = "关键词";
            Map<String, String> json = new HashMap<String, String>();
            json.put(click_word, query);
            String eventID = "10016";
            CollectUserData.trackWithUser(this, eventID, action, json);
            TS2Act.toStockSearchResult(this, query, continent, "keyword");

        }
    }

    // moves the keyword to the front of the history and keeps at most 5 entries
    public ArrayList<String> addSearchHistory(String keyword) {
        // Only the first equal entry is removed before the word is inserted at index 0, e.g.
        // [a,b,c,d,e] with c becomes [c,a,b,d,e], and with a new word f it becomes [f,a,b,c,d,e]
        // before the trim.
        for (int i = 0; i < searchHistory.size(); i++) {
            if (!TextUtils.isEmpty(keyword) && keyword.equals(searchHistory.get(i))) {
                searchHistory.remove(i);
                break;
            }
        }
        searchHistory.add(0, keyword);
        // Dropping one entry is enough because each call adds exactly one, so [f,a,b,c,d,e] loses
        // e.
        if (searchHistory.size() > 5) {
            searchHistory.remove(searchHistory.size() - 1);
        }
        // The whole list is written back on every call.
        TSPreferenceManager.getInstance().putStringList(searchHistory);
        return searchHistory;
    }

    /**
     * Shows one row per history entry and, when the history is not empty, a final clear row; each
     * row's label travels to onClick through the TextView tag.
     */
    public static class SearchHitoryAdapter extends ArrayAdapter<String> implements View.OnClickListener {
        StockSearchInputAct activity;
        private LayoutInflater inflater;
        private String clearLabel = "清空搜索历史";

        static class ViewHolder implements Holder {
            TextView text;
        }

        public SearchHitoryAdapter(
                StockSearchInputAct act,
                Context context, int textViewResourceId, List<String> objects) {
            super(context, textViewResourceId, objects);
            activity = act;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // An empty history shows no rows at all, not even the clear row; three entries give a
            // count of four.
            if (super.getCount() == 0)
                return super.getCount();
            return super.getCount() + 1;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // The last position is the clear row (type 1), so with three entries position 3 uses
            // the clear layout and positions 0 to 2 use the history layout, and recycling never
            // mixes them.
            if (position == getCount() - 1)
                return 1;

            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            if (convertView == null) {
                if (type == 0)
                    convertView = inflater.inflate(R.layout.item_input_historyos, parent, false);
                else if (type == 1)
                    convertView = inflater.inflate(R.layout.item_clear_historyos, parent, false);
            }
            // --- bind data ---
            ViewHolder holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.tvName);
            convertView.setTag(holder);
            // Positions before the last read their history entry and the last gets clearLabel; the
            // tag set here is the key onClick reads.
            String name = position < getCount() - 1 ? getItem(position) : clearLabel;
            holder.text.setTag(name);
            holder.text.setText(name);
            holder.text.setOnClickListener(SearchHitoryAdapter.this);
            return convertView;
        }

        @Override
        public void onClick(View v) {
            String key = (String) v.getTag();
            if (!TextUtils.isEmpty(key)) {
                // The clear label empties the stored list and the shared in-memory list, then
                // redraws, which leaves zero rows.
                if (key.equals(clearLabel)) {
                    ArrayList<String> temp = new ArrayList<String>();
                    TSPreferenceManager.getInstance().putStringList(temp);
                    activity.searchHistory.clear();
                    activity.historyAdapter.notifyDataSetChanged();
                } else {
                    // A tapped entry moves to the front and is persisted, and a search event is
                    // logged, before the results screen opens.
                    activity.addSearchHistory(key);
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("keyword", key);
                    TCAgent.onEvent(activity, "商品搜索", "关键字搜索", map);
                    TS2Act.toStockSearchResult(getContext(), key, activity.continent, "keyword");
                }
            }
        }

    }

    /**
     * Lays out hot-keyword cells at a fixed size computed once from the screen width, and each tap
     * opens a search and logs the keyword with its position.
     */
    public static class HotWordAdapter extends ArrayAdapter<StockSearchKeywordItem> {
        private Context context;
        private LayoutInflater inflater;
        StockSearchInputAct activity;
        int itemWidth, itemHeight;

        public HotWordAdapter(StockSearchInputAct act, Context context, int textViewResourceId, List<StockSearchKeywordItem> objects) {
            super(context, textViewResourceId, objects);
            activity = act;
            this.context = context;
            inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            int padding = Utils.dipToPx(context, 10);// hotwordLayout,dp
            int space = Utils.dipToPx(context, 8);// hot-word,dp
            int columnCount = 4;
            // For a 1080 px screen at density 3: padding 30, space 24, (1080 - 60 - 72) / 4 = 237
            // px wide, and 237 * 42 / 140 = 71.1, truncated to 71 px high.
            itemWidth = (Utils.getScreenWidth(context) - (padding * 2) - (space * (columnCount - 1))) / columnCount;
            // ratio width,height 140.0 : 42.0
            itemHeight = (int) (itemWidth * 42.0 / 140);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            GirdHolder holder = null;
            if (convertView == null) {
                // Inflated without a parent, so the AbsListView.LayoutParams set below give each
                // cell its size.
                convertView = inflater.inflate(R.layout.item_hot_word, null);
                holder = new GirdHolder();
                holder.text = (TextView) convertView.findViewById(R.id.tvName);
                holder.badge = convertView.findViewById(R.id.category_indicate);
                convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));
                convertView.setTag(holder);
            } else {
                holder = (GirdHolder) convertView.getTag();
            }
            final StockSearchKeywordItem item = getItem(position);
            holder.text.setText(item.kw);
            holder.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("searchkey", item.kw);
                    map.put("position", String.valueOf(position));
                    // The search uses the trimmed text shown in the cell, while the logged map
                    // carries item.kw as is and the zero-based position under event 10015.
                    String keyword = ((TextView) v).getText().toString().trim();
                    TS2Act.toStockSearchResult(activity, keyword, activity.continent, "hotword");
                    String action = "热词";
                    String eventID = "10015";
                    CollectUserData.trackWithUser(activity, eventID, action, map);
                }
            });
            // A flag of 1 shows the badge and any other value hides it, which also resets recycled
            // cells.
            if (item.flag == 1) {
                holder.badge.setVisibility(View.VISIBLE);
            } else {
                holder.badge.setVisibility(View.GONE);
            }
            return convertView;

        }

        class GirdHolder {
            TextView text;
            View badge;
        }
    }


}
