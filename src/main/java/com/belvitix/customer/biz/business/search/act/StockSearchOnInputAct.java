/*
 * Runs the goods search input screen: a list whose headers hold a hot-word grid and a history
 * title, whose rows are past searches and whose footer is a clear-history button. Typing in
 * SearchTopBar asks the server for suggestions, and finishing input records the key in history and
 * opens a result screen. The shared searchType field, set through a popup, decides the history
 * prefix, whether suggestions are fetched and which result screen opens. History is read from
 * PreferenceUtils in onInitData and written back in onPause; onInitData uses the views that
 * onInitView looks up.
 */
package com.belvitix.customer.biz.business.search.act;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.biz.business.search.api.model.StockSearchKeywordModel;
import com.belvitix.customer.biz.business.search.api.resp.StockKeywordResp;
import com.belvitix.customer.biz.business.search.api.resp.StockSuggestionResp;
import com.belvitix.customer.biz.business.search.view.SearchTopBar;
import com.belvitix.customer.biz.business.search.view.SuggestionView;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.baseui.BaseActivity;
import com.ixronex.utils.PreferenceUtils;
import com.ixronex.utils.Utils;
import com.ixronex.view.SelectPopupWindow;
import com.brivazo.utils.MGVegetaGlass;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品搜索（输入）
 */
public class StockSearchOnInputAct extends BaseActivity implements SearchTopBar.OnInputListener {

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking begins here and is closed by onPageEnd in onPause with the same page id
        // and name.
        CollectUserData.onPageStart(this, "20005", "商品搜索页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Writes the in-memory history back on every pause, so entries added by addSearchHistory
        // or removed by the clear button are kept for the next visit.
        PreferenceUtils.setSearchHistory(searchHistory);
        CollectUserData.onPageEnd(this, "20005", "商品搜索页");
    }

    @Override
    protected int getActivityLayout() {
        return 2130968671;
    }

    @Override
    protected void onInitView() {
        searchTopBar = (SearchTopBar) findViewById(2131624061);
        listView = (ListView) findViewById(2131624369);
        // Both headers are inflated against listView for layout params but not attached;
        // addHeaderView below attaches them.
        hotWordHeader = LayoutInflater.from(this).inflate(2130968982, listView, false);
        historyHeader = LayoutInflater.from(this).inflate(2130968983, listView, false);

        hotWordTitle = (TextView) hotWordHeader.findViewById(2131625412);
        hotWordGrid = (GridView) hotWordHeader.findViewById(2131625413);
        suggestionView = (SuggestionView) findViewById(2131624370);

        // Header order fixes the layout: hot-word grid first, then the history title, then the
        // history rows from the adapter.
        listView.addHeaderView(hotWordHeader);
        listView.addHeaderView(historyHeader);

        searchTopBar.setOnInputFinishListener(this);
        // searchHint comes from the launching URI in handlerIntent, so it is null when the screen
        // was opened without URI data.
        searchTopBar.setSearchHintText(searchHint);
        searchTopBar.setSelectText("宝贝");


        clearHistoryView = getLayoutInflater().inflate(2130968827, listView, false);
        clearHistoryButton = (TextView) clearHistoryView.findViewById(2131624624);
        clearHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the stored copy and the in-memory list, then refreshes the adapter and
                // hides both the button and the history title so an empty history shows nothing.
                PreferenceUtils.clearSearchHistory(searchHistory);
                searchHistory.clear();
                searchHistoryAdapter.notifyDataSetChanged();
                clearHistoryView.setVisibility(View.GONE);
                historyHeader.setVisibility(View.GONE);
                MGVegetaGlass.instance().event("10000017");
            }
        });
        // Visibility is toggled on clearHistoryView itself, which sits inside this wrapper used as
        // the list footer.
        LinearLayout footerLayout = new LinearLayout(this);
        footerLayout.addView(clearHistoryView);
        listView.addFooterView(footerLayout);

    }

    @Override
    protected void onInitData() {
        // Each data init starts in goods (keyword) mode, matching the "宝贝" label set in
        // onInitView.
        searchType = SEARCH_TYPE_KEYWORD;
        // Stored entries carry a type prefix, such as KEYWORD_PREFIX followed by the typed text.
        searchHistory = PreferenceUtils.getSearchHistory();
        // The adapter is built around the hotWords list itself, so later updates must change that
        // list in place.
        hotWordAdapter = new HotWordAdapter(this, 1, hotWords);
        hotWordGrid.setAdapter(hotWordAdapter);

        searchHistoryAdapter = new SearchHistoryAdapter();
        listView.setAdapter(searchHistoryAdapter);

        // The history title and clear button are shown only when there is at least one entry;
        // addSearchHistory repeats this check after each change.
        if (ArrayUtils.isListEmpty(searchHistory)) {
            clearHistoryView.setVisibility(View.GONE);
            historyHeader.setVisibility(View.GONE);
        } else {
            clearHistoryView.setVisibility(View.VISIBLE);
            historyHeader.setVisibility(View.VISIBLE);
        }

        loadHotWords();
    }

    private void loadHotWords() {
        APIHelper.getInstance().get3(getClass(), "/user/stock/keywords",
                null, StockKeywordResp.class, new HttpCallBackBiz() {
                    @Override
                    public void onSuccess(BaseResp data) {
                        StockKeywordResp allHotWordModelRsp = (StockKeywordResp) data;
                        onHotWordsLoaded(allHotWordModelRsp);
                    }

                    public void onHotWordsLoaded(StockKeywordResp allHotWordModelRsp) {
                        // An empty list hides the whole hot-word header and returns before
                        // touching hotWords, so whatever the adapter held stays but is not
                        // visible.
                        ArrayList<StockSearchKeywordModel> keywords = allHotWordModelRsp.getRst().getList();

                        hotWordHeader.setVisibility(ArrayUtils.isListEmpty(keywords) ? View.GONE : View.VISIBLE);
                        if (ArrayUtils.isListEmpty(keywords)) {
                            return;
                        }
                        // Clearing and refilling the same list keeps hotWordAdapter pointed at it;
                        // assigning a new list would leave the adapter showing the old one.
                        hotWords.clear();
                        hotWords.addAll(keywords);
                        hotWordAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failure only shows a toast; the header keeps its current visibility.
                        ToastUtils.showToast(TSAppUtil.application, "获取热词错误");
                    }
                });
    }

    @Override
    protected void onAdapterLayout() {

    }

    @Override
    protected void onSetListener() {

    }

    @Override
    protected boolean needEventBus() {
        // onIntentEvent below is an Otto @Subscribe handler that receives posted Intent objects.
        return true;
    }

    @Subscribe
    public void onIntentEvent(Intent intent) {
        // Two actions are handled: "search_re_input" puts a keyword back into the search box, and
        // "insert_search_history" records a key using the current searchType for its prefix; an
        // empty key is ignored.
        if (intent != null) {
            String action = intent.getAction();
            if (TextUtils.equals("search_re_input", action)) {
                String keyword = intent.getStringExtra("keyword");
                searchTopBar.setSearchText(keyword);
            } else if (TextUtils.equals("insert_search_history", action)) {
                String searchKey = intent.getStringExtra("searchkey");
                if (!TextUtils.isEmpty(searchKey)) {
                    addSearchHistory(searchKey);
                }
            }
        }
    }

    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        // Back first closes an open suggestion list and only leaves the screen when none is
        // showing.
        if (suggestionView.getVisibility() == View.VISIBLE) {
            suggestionView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void handlerIntent(Intent intent, Uri data) {
        if (data != null) {
            // Each parameter is read by the name as written; one missing from the URI leaves its
            // field null.
            searchHint = data.getQueryParameter("searchhit");
            defaultKeyword = data.getQueryParameter("defaultKeyword");
            continent = data.getQueryParameter("continent");
        }
    }

    @Override
    public void onInputFinish() {
        // An empty box in goods mode falls back to defaultKeyword, so with defaultKeyword "dress"
        // an empty submit searches "dress"; in shop mode an empty box only shows a prompt.
        String searchKey = searchTopBar.getSearchText();
        if (TextUtils.isEmpty(searchKey)) {
            if (searchType == SEARCH_TYPE_KEYWORD) {
                searchKey = defaultKeyword;
                if (TextUtils.isEmpty(searchKey)) {
                    ToastUtils.showToast(this, "请输入关键词");
                    return;
                }
            } else if (searchType == SEARCH_TYPE_BUYER) {
                ToastUtils.showToast(this, "请输入店铺名称");
                return;
            }
        }
        // The key is recorded in history before the result screen opens.
        addSearchHistory(searchKey);
        HashMap<String, String> maps = new HashMap<>();
        maps.put("searchkey", searchKey);
        // The default-word event fires whenever the submitted key equals the hint text, including
        // when the user typed that same text.
        if (TextUtils.equals(searchKey, searchHint)) {
            CollectUserData.onEvent(StockSearchOnInputAct.this, "530036", "默认搜索词点击", maps);
        } else {
            CollectUserData.onEvent(StockSearchOnInputAct.this, "10016", "关键词", maps);
        }
        // Goods mode passes continent and the source tag "keyword"; shop mode opens the shop
        // results instead. Both send the same event id, told apart by messageType 0 or 1.
        if (searchType == SEARCH_TYPE_KEYWORD) {
            TS2Act.toStockSearchResult(this, searchKey, continent, "keyword");
            Map<String, Object> eventData = new HashMap<>();
            eventData.put("searchkey", searchKey);
            eventData.put("messageType", 0);
            MGVegetaGlass.instance().event("10000014", eventData);
        } else if (searchType == SEARCH_TYPE_BUYER) {

            TS2Act.toBuyerSearchResult(this, 2, "", searchKey);
            Map<String, Object> eventData = new HashMap<>();
            eventData.put("searchkey", searchKey);
            eventData.put("messageType", 1);
            MGVegetaGlass.instance().event("10000014", eventData);
        }
    }

    @Override
    public void onInputChanged(final String keyword) {
        // Clearing latestSuggestKeyword makes any request still in flight fail
        // isLatestSuggestRequest, so its reply cannot reopen the list.
        if (searchType == SEARCH_TYPE_BUYER || TextUtils.isEmpty(keyword)) {
            latestSuggestKeyword = null;
            suggestionView.setVisibility(View.GONE);
            return;
        }
        // Only the reply whose keyword matches this field is shown: typing "a" then "ab" drops a
        // late reply for "a" because "a" no longer equals "ab".
        latestSuggestKeyword = keyword;
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("keyword", keyword);
        paramsMap.put("count", "10");
        APIHelper.getInstance().get3(getClass(), "/user/suggestion/stock", paramsMap, StockSuggestionResp.class,
                new HttpCallBackBiz() {
                    @Override
                    public void onSuccess(BaseResp data) {
                        if (!isLatestSuggestRequest()) {
                            return;
                        }
                        showSuggestions((StockSuggestionResp) data);
                    }

                    private boolean isLatestSuggestRequest() {
                        // The mode is checked too, since the user may switch to shop search while
                        // a goods suggestion request is pending.
                        return searchType == SEARCH_TYPE_KEYWORD
                                && TextUtils.equals(keyword, latestSuggestKeyword);
                    }

                    public void showSuggestions(StockSuggestionResp suggestionRsp) {
                        // The keyword passed here is the input that started this request, which
                        // is still the latest input.
                        suggestionView.setSuggestData(suggestionRsp, keyword, continent);
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (!isLatestSuggestRequest()) {
                            return;
                        }
                        // Hides suggestions on failure only if this was still the latest request,
                        // so an old failure cannot hide newer results.
                        suggestionView.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void showSelectPopup() {
        // A showing popup is reused; otherwise a new one is built. Listeners are set again on
        // every call and read searchType when they run.
        if (selectPopup == null || !selectPopup.isShowing()) {
            selectPopup = new SelectPopupWindow(this);
            selectPopup.setTypeView(5);
        }
        selectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The top bar label and hint change only here, on dismiss; the item clicks below
                // just set searchType and dismiss.
                if (searchType == SEARCH_TYPE_KEYWORD) {
                    searchTopBar.setSelectText("宝贝");
                    searchTopBar.setSearchHintText(searchHint);
                } else if (searchType == SEARCH_TYPE_BUYER) {
                    searchTopBar.setSelectText("店铺");
                    searchTopBar.setSearchHintText("请输入店铺名称");
                }
            }
        });

        selectPopup.getFirstTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchType = SEARCH_TYPE_KEYWORD;
                selectPopup.dismiss();
            }
        });

        selectPopup.getSecondTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchType = SEARCH_TYPE_BUYER;
                selectPopup.dismiss();
            }
        });

        // Marks the current mode in the popup: index 0 for goods, 1 for shops.
        if (searchType == SEARCH_TYPE_KEYWORD) {
            selectPopup.select(0);
        } else {
            selectPopup.select(1);
        }

        selectPopup.setAnimationStyle(2131427749);
        selectPopup.showAsDropDown(searchTopBar.getEtSearch(), 0, 0);
    }

    /**
     * 添加到搜索历史
     */
    public void addSearchHistory(String searchKey) {
        // Drops an earlier copy of the same prefixed key so a repeat search moves to the front:
        // ["_stock_b","_stock_a"] with goods key "a" becomes ["_stock_a","_stock_b"]. The prefix
        // is part of the match, so the same text under the other type stays a separate entry.
        for (int i = 0; i < searchHistory.size(); i++) {
            if (!TextUtils.isEmpty(searchKey)) {
                if (searchType == SEARCH_TYPE_KEYWORD
                        && (KEYWORD_PREFIX + searchKey).equals(searchHistory.get(i))) {
                    searchHistory.remove(i);
                    break;
                } else if (searchType == SEARCH_TYPE_BUYER
                        && (BUYER_PREFIX + searchKey).equals(searchHistory.get(i))) {
                    searchHistory.remove(i);
                    break;
                }
            }
        }
        if (searchType == SEARCH_TYPE_KEYWORD) {
            searchHistory.add(0, KEYWORD_PREFIX + searchKey);
        } else if (searchType == SEARCH_TYPE_BUYER) {
            searchHistory.add(0, BUYER_PREFIX + searchKey);
        }
        // Removes one entry from the end, so a list that held at most 5 before this call holds at
        // most 5 after it.
        if (searchHistory.size() > 5) {
            searchHistory.remove(searchHistory.size() - 1);
        }
        searchHistoryAdapter.notifyDataSetChanged();

        // Refreshes the history title and clear button after the change, using the same rule as
        // onInitData.
        if (ArrayUtils.isListEmpty(searchHistory)) {
            clearHistoryView.setVisibility(View.GONE);
            historyHeader.setVisibility(View.GONE);
        } else {
            clearHistoryView.setVisibility(View.VISIBLE);
            historyHeader.setVisibility(View.VISIBLE);
        }
    }


    SuggestionView suggestionView;

    SearchTopBar searchTopBar;

    String searchHint;

    View historyHeader;

    View hotWordHeader;

    ListView listView;

    TextView hotWordTitle;

    GridView hotWordGrid;

    HotWordAdapter hotWordAdapter;

    SearchHistoryAdapter searchHistoryAdapter;

    View clearHistoryView;

    TextView clearHistoryButton;

    /**
     * Prefixed entries, newest first; the list is shared by addSearchHistory, the adapter, the
     * clear button and onPause.
     */
    ArrayList<String> searchHistory;

    /**
     * Backing list of hotWordAdapter; it is changed only in place.
     */
    ArrayList<StockSearchKeywordModel> hotWords = new ArrayList<>();

    String defaultKeyword;

    SelectPopupWindow selectPopup;

    /**
     * Holds SEARCH_TYPE_KEYWORD or SEARCH_TYPE_BUYER and is read by history, suggestion, submit
     * and popup code.
     */
    int searchType;

    /**
     * Read from the launching URI and passed on to goods result screens and to the suggestion
     * view.
     */
    String continent;

    /**
     * Text of the newest suggestion request; null when no suggestions should be shown.
     */
    String latestSuggestKeyword;

    /**
     * These type values are plain static ints compared with == across the class.
     */
    public static int SEARCH_TYPE_KEYWORD = 0; // 关键词

    public static int SEARCH_TYPE_BUYER = 1;   // 店铺

    /**
     * The prefixes let goods and shop searches share one stored list; display and click code strip
     * them again.
     */
    public static String KEYWORD_PREFIX = "_stock_";

    public static String BUYER_PREFIX = "_buyer_";

    public class HotWordAdapter extends ArrayAdapter<StockSearchKeywordModel> {

        int itemWidth;
        int itemHeight;

        public HotWordAdapter(Context context, int resource, List<StockSearchKeywordModel> objects) {
            super(context, resource, objects);
            this.context = context;
            this.inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Four columns: screen width minus two 10dp margins and three 8dp gaps, divided by 4.
            // At 1080px with 10dp as 30px and 8dp as 24px, (1080 - 60 - 72) / 4 = 237.
            itemWidth = (Utils.getScreenWith(context) - Utils.dip2px(context, 10.0F) * 2 - Utils.dip2px(context, 8.0F) * 3) / 4;
            // Height keeps a 42:140 ratio with the width; a width of 237 gives 71.1, cut to 71.
            itemHeight = (int) (itemWidth * 42d / 140);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            GirdHolder holder = null;
            if (null == convertView) {
                convertView = this.inflater.inflate(2130968829, parent, false);
                holder = new GirdHolder();
                holder.textView = (TextView) convertView.findViewById(2131624624);
                // The fixed cell size is set only when a view is first inflated; recycled views
                // keep it.
                convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));
                convertView.setTag(holder);
            } else {
                holder = (GirdHolder) convertView.getTag();
            }
            final StockSearchKeywordModel word = getItem(position);
            // Flag 1 picks one text color and any other value the other.
            if (word.flag == 1) {
                holder.textView.setTextColor(context.getResources().getColor(2131558726));
            } else {
                holder.textView.setTextColor(context.getResources().getColor(2131558755));
            }
            holder.textView.setText(word.kw);
            // The listener is replaced on every bind so a recycled cell reports its current word
            // and position.
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (word != null) {
                        HashMap<String, String> maps = new HashMap<>();
                        maps.put("searchkey", word.kw);
                        maps.put("position", String.valueOf(position));
                        TextView searchHot = (TextView) v;
                        // The search uses the cell's displayed text, trimmed, while both tracking
                        // events record word.kw as given.
                        String searchKey = searchHot.getText().toString().trim();
                        TS2Act.toStockSearchResult(StockSearchOnInputAct.this, searchKey, continent, "hotword");
                        CollectUserData.onEvent(StockSearchOnInputAct.this, "10015", "热词", maps);
                        Map<String, Object> eventData = new HashMap<>();
                        eventData.put("hotword", word.kw);
                        MGVegetaGlass.instance().event("10000015", eventData);
                    }
                }
            });
            return convertView;
        }

        private Context context;
        private LayoutInflater inflater;

        class GirdHolder {
            TextView textView;
        }
    }

    public class SearchHistoryAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        public SearchHistoryAdapter() {
            super();
            this.inflater = StockSearchOnInputAct.this.getLayoutInflater();
        }

        public String getKeyword(int position) {
            return searchHistory.get(position);
        }

        @Override
        public int getCount() {
            // A null or empty history reports zero rows.
            return ArrayUtils.isListEmpty(searchHistory) ? 0 : searchHistory.size();
        }

        @Override
        public Object getItem(int position) {
            return getKeyword(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (null == convertView) {
                convertView = inflater.inflate(2130968828, parent, false);
                holder = new ViewHolder();
                holder.itemLayout = (RelativeLayout) convertView.findViewById(2131624932);
                holder.keywordText = (TextView) convertView.findViewById(2131624933);
                holder.typeText = (TextView) convertView.findViewById(2131624934);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final String keyword = getKeyword(position);
            if (!TextUtils.isEmpty(keyword)) {
                if (keyword.startsWith(KEYWORD_PREFIX)) {
                    // Strips the prefix for display, so "_stock_shoes" shows "shoes" with the
                    // goods label.
                    holder.keywordText.setText(keyword.replace(KEYWORD_PREFIX, ""));
                    holder.typeText.setText("宝贝");
                } else if (keyword.startsWith(BUYER_PREFIX)) {
                    holder.keywordText.setText(keyword.replace(BUYER_PREFIX, ""));
                    holder.typeText.setText("店铺");
                }

                // A history click opens the matching result screen for the stripped key, but the
                // tracking event records the full prefixed entry.
                holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (keyword.startsWith(KEYWORD_PREFIX)) {
                            TS2Act.toStockSearchResult(StockSearchOnInputAct.this, keyword.replace(KEYWORD_PREFIX, ""), continent, "keyword");
                        } else if (keyword.startsWith(BUYER_PREFIX)) {
                            TS2Act.toBuyerSearchResult(StockSearchOnInputAct.this, 2, "", keyword.replace(BUYER_PREFIX, ""));
                        }

                        Map<String, Object> eventData = new HashMap<>();
                        eventData.put("searchkey", keyword);
                        MGVegetaGlass.instance().event("10000016", eventData);
                    }
                });
            }
            return convertView;
        }

        class ViewHolder {
            RelativeLayout itemLayout;
            TextView keywordText;
            TextView typeText;
        }
    }
}
