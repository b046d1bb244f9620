/*
 * Lets the user search their orders, either by typing a keyword or by tapping an earlier one, and
 * then opens the search-result screen. Both paths add the word to the front of the history, log an
 * analytics event and navigate. The history is a single ArrayList loaded from PreferenceUtils and
 * shared by the activity and its adapter. addToHistory changes and persists that list, and the
 * adapter adds one extra row at the end for clearing it.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import com.belvitix.customer.R;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.adapter.Holder;
import com.ixronex.baseui.BaseAct;
import com.ixronex.utils.PreferenceUtils;
import com.ixronex.view.EditTextWithDel;
import com.ixronex.view.TsSwipeRefreshLayout;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderSearchInputAct extends BaseAct implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.et_search_text)
    EditTextWithDel etSearchText;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.layout_topbar)
    LinearLayout layoutTopbar;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.lay_parent)
    LinearLayout layParent;
    @Bind(R.id.swiperefreshlayout)
    TsSwipeRefreshLayout swiperefreshlayout;
    View headerView;
    ArrayList<String> searchHistory = new ArrayList<String>();
    OrderSearchInputAct.SearchHitoryAdapter historyAdapter;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        this.setContentView(R.layout.biz_act_order_search);
        // bind looks views up in the inflated layout, so it has to follow setContentView.
        ButterKnife.bind(this);
        swiperefreshlayout.setProgressViewOffset(false, 0, 220);
        // Pulling is turned off, so the swipe layout is not driven by the pull gesture.
        swiperefreshlayout.setPulltoRefreshable(false);
        etSearchText.setHint("请输入商品名称");
        etSearchText.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Only the DONE action starts a search. Returning true consumes every
                        // editor action, including the ones ignored here.
                        switch (actionId) {
                            case EditorInfo.IME_ACTION_DONE:
                                performSearch();
                                break;
                            default:
                                break;
                        }
                        return true;
                    }
                }
        );
        etSearchText.requestFocus();
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch();
            }
        });
        // With a null root the inflated view itself is returned, and the attach flag has no
        // effect.
        headerView = LayoutInflater.from(this).inflate(R.layout.biz_item_order_search_header, null, true);
        // The adapter gets this same list instance, so addToHistory and the clear action change
        // what the adapter shows.
        searchHistory = (ArrayList<String>) PreferenceUtils.getOrderSearchHistory();
        historyAdapter = new OrderSearchInputAct.SearchHitoryAdapter(this, -1, searchHistory);

        // The header is added before setAdapter, which older ListView versions require.
        listview.addHeaderView(headerView);
        listview.setAdapter(historyAdapter);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // addToHistory reorders the shared list right before navigating, without notifying the
        // adapter. This call redraws the list when the user returns.
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void handlerIntent(Intent intent, Uri uriInfo) {

    }

    public void performSearch() {
        // Surrounding whitespace is trimmed. A blank result shows a toast and does nothing else.
        String key = etSearchText.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            ToastUtils.showToast(this, "请输入搜索关键字哦～");
            return;
        } else {
            addToHistory(key);
            HashMap<String, String> hashMap = new HashMap();
            hashMap.put("searchkey", key);
            CollectUserData.collect(this, "510052", "关键词", hashMap);
            TS2Act.toOrderSearchResult(this, key);
            // A second analytics event also records the keyword.
            Map<String , Object> paramMap = new HashMap<String, Object>();
            paramMap.put("keyword" ,key);
            MGVegetaGlass.instance().event("20000039",paramMap);
        }
    }

    @Override
    public void onRefresh() {

    }

    // Moves the key to the front of the history, keeping at most 10 entries.
    public ArrayList<String> addToHistory(String key) {

        // Only the first equal entry is removed. An empty key matches nothing but is still
        // inserted at the front. For example, [a,b,c] with key b becomes [b,a,c].
        for (int i = 0; i < searchHistory.size(); i++) {
            if (!TextUtils.isEmpty(key) && key.equals(searchHistory.get(i))) {
                searchHistory.remove(i);
                break;
            }
        }
        searchHistory.add(0, key);
        // Each call inserts one entry, so dropping the last entry brings an 11-entry list back to
        // 10. The list is persisted on every call.
        if (searchHistory.size() > 10) {
            searchHistory.remove(searchHistory.size() - 1);
        }
        PreferenceUtils.setOrderSearchHistory(searchHistory);
        return searchHistory;
    }

    // The last row of the list is the "clear history" entry.
    public class SearchHitoryAdapter extends ArrayAdapter<String> implements View.OnClickListener {
        private LayoutInflater inflater;
        private String clearLabel = "清空搜索历史";

        public SearchHitoryAdapter(Context context, int resource, List<String> objects) {
            super(context, resource, objects);

            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A non-empty history gets one extra row for the clear label, and an empty history
            // gets no rows at all. For example, 3 entries give 4 rows: positions 0–2 are history
            // items and position 3 is the clear row.
            return super.getCount() == 0 ? super.getCount() : super.getCount() + 1;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Only the last position gets type 1, which uses the second row layout.
            if (position == getCount() - 1)
                return 1;
            else
                return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            // ListView recycles rows per view type, so a reused convertView already has the layout
            // for this type.
            if (convertView == null) {
                if (type == 0) {
                    convertView = inflater.inflate(R.layout.biz_item_order_search_history, parent, false);
                } else if (type == 1) {
                    convertView = inflater.inflate(R.layout.biz_item_order_search_history2, parent, false);
                }
            }
            OrderSearchInputAct.SearchHitoryAdapter.ViewHolder viewHolder = new OrderSearchInputAct.SearchHitoryAdapter.ViewHolder();
            viewHolder.textView = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(viewHolder);

            String key = null;
            // Every position before the last one maps to a history item. The last position shows
            // the clear label.
            if (position < getCount() - 1) {
                key = getItem(position);

            } else {
                key = clearLabel;
            }
            // The text is also stored as the tag, and onClick reads the word from that tag.
            viewHolder.textView.setTag(key);
            viewHolder.textView.setText(key);
            viewHolder.textView.setOnClickListener(this);
            return convertView;
        }

        @Override
        public void onClick(View v) {
            String keyWord = (String) v.getTag();
            if (TextUtils.isEmpty(keyWord))
                return;
            // Clicks are told apart by the tag text. The clear label empties both the stored and
            // the in-memory history, then redraws the list.
            if (keyWord.equals(clearLabel)) {
                PreferenceUtils.setOrderSearchHistory(new ArrayList<String>());
                searchHistory.clear();
                historyAdapter.notifyDataSetChanged();
            } else {
                // Same as performSearch, minus the second event: the word moves to the front and
                // the result screen opens.
                addToHistory(keyWord);
                HashMap<String, String> hashMap = new HashMap();
                hashMap.put("searchkey", keyWord);
                CollectUserData.collect(OrderSearchInputAct.this, "510052", "关键词", hashMap);
                TS2Act.toOrderSearchResult(this.getContext(), keyWord);
            }
        }

        class ViewHolder implements Holder {
            TextView textView;
        }
    }
}
