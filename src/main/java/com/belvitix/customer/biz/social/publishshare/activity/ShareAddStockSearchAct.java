/*
 * Lets the user search stocks by keyword and pick one to add to a list of already chosen stocks,
 * which goes back to the caller as the activity result. handlerIntent loads the earlier selection
 * from the "select_stock_modle_list" extra. The search key on the keyboard stores the trimmed
 * keyword and calls onRefresh, which asks for page 1. Reaching the list's last item asks for
 * currentPage + 1. One shared callback handles both kinds of response: it takes the page number
 * from the server, drops results whose id is already selected, and then replaces or extends
 * stockList. Tapping a result appends it to selectedStocks and finishes with RESULT_OK.
 */
package com.belvitix.customer.biz.social.publishshare.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.publishshare.adapter.ShareAddStockSelectAdapter;
import com.belvitix.customer.biz.social.publishshare.api.PublishOrderAPI;
import com.belvitix.customer.biz.social.publishshare.api.dataloader.ShareAddStockSearchDL;
import com.belvitix.customer.biz.social.publishshare.api.resp.StockListSimpleResp;
import com.ixronex.baseui.BaseActivity;
import com.ixronex.net.volley.HttpCallBackBiz;
import com.ixronex.net.volley.response.BaseResp;
import com.taltedex.amutil.ArrayUtils;
import com.ixronex.utils.ToastUtils;
import com.ixronex.utils.Utils;
import com.ixronex.view.LoadMoreListView;
import com.ixronex.view.TopBar;
import com.ixronex.view.TsSwipeRefreshLayout;
import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.jalvatro.bizcommon.commonapi.modle.StockModelSimple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述: « 添加搜索商品»
 */
public class ShareAddStockSearchAct extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListView.OnLastItemVisibleListener {
    TopBar topBar;
    EditText searchEdit;
    TsSwipeRefreshLayout swipeRefresh;
    LoadMoreListView listView;

    ShareAddStockSearchDL dataLoader;
    /**
     * Last page number the server reported. onRefresh resets it to 1 and each response overwrites
     * it from pageInfo.page, so load-more always asks for the page after the last one that
     * arrived.
     */
    int currentPage;
    ShareAddStockSelectAdapter adapter;
    ArrayList<StockModelSimple> stockList = new ArrayList();
    /**
     * Replaced from the intent in handlerIntent. Search results whose id matches any entry are
     * hidden, and a tapped result is appended before the whole list is returned.
     */
    public ArrayList<StockModelSimple> selectedStocks = new ArrayList<>();
    /**
     * Stays empty until a non-blank search is submitted. While it is empty, onRefresh sends no
     * request.
     */
    String keyword = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topBar.setTitle("选择分享的好物");
        topBar.setBtnLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard before finishing, so it does not stay open over the
                // previous screen.
                Utils.hiddenKeyBoard1(ShareAddStockSearchAct.this, searchEdit);
                finish();
            }
        });
        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.requestFocus();
        dataLoader = new ShareAddStockSearchDL(this.getClass(), "/user/stock/searchstock", keyword);
    }

    @Override
    protected int getActivityLayout() {
        return 2130968654;
    }

    @Override public void handlerIntent(Intent intent, Uri data) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // A missing key or an empty list both become a fresh empty list, so isSelected and the
            // click handler never iterate or add to null. When there are no extras at all, the
            // field keeps its initial empty list.
            selectedStocks = (ArrayList<StockModelSimple>) intent.getExtras().getSerializable("select_stock_modle_list");
            if (ArrayUtils.isEmpty(selectedStocks)) {
                selectedStocks = new ArrayList<>();
            }
        }

    }

    @Override
    protected void onInitView() {
        topBar = getView(TopBar.class, R.id.topBar);
        searchEdit = getView(EditText.class, R.id.search_edit);
        swipeRefresh = getView(TsSwipeRefreshLayout.class, R.id.swipe_refresh_layout);
        listView = getView(LoadMoreListView.class, R.id.listView);

        adapter = new ShareAddStockSelectAdapter(context, ShareAddStockSelectAdapter.StockListAdapterType.Search, true);
        // Keeps the list hidden until the first response arrives; handleResult unhides it for
        // every response.
        adapter.setHideList(true);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onAdapterLayout() {
    }

    @Override
    protected void onSetListener() {
        listView.setOnLastItemVisibleListener(this);
        swipeRefresh.setOnRefreshListener(this);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // Empty text only shows a toast and leaves keyword and results unchanged.
                        // The listener returns true for every action, so the editor event is
                        // always consumed.
                        if (TextUtils.isEmpty(searchEdit.getText())) {
                            ToastUtils.myToast(ShareAddStockSearchAct.this, "请输入关键字");
                            break;
                        }
                        // The emptiness check runs on the untrimmed text. Input of only spaces
                        // passes it, becomes an empty keyword here, and onRefresh then just stops
                        // the spinner.
                        keyword = searchEdit.getText().toString().trim();
                        dataLoader = new ShareAddStockSearchDL(ShareAddStockSearchAct.this.getClass(), "/user/stock/searchstock", keyword);
                        onRefresh();
                        Utils.hiddenKeyBoard(ShareAddStockSearchAct.this);
                        break;
                }
                return true;
            }
        });
        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.requestFocus();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or beyond adapter.getCount() are ignored, so only rows backed by an
                // adapter item are cast to StockModelSimple.
                if (!adapter.showEmpty) {
                    if (position < adapter.getCount()) {
                        StockModelSimple simple = (StockModelSimple) adapter.getItem(position);
                        // Results already in selectedStocks were filtered out by id, so a tap adds
                        // a stock that was not shown as selected before.
                        selectedStocks.add(simple);
                        Intent data = new Intent(ShareAddStockSearchAct.this, ShareAddAct.class);
                        data.putExtra("select_stock_modle_list", selectedStocks);
                        ShareAddStockSearchAct.this.setResult(RESULT_OK, data);
                        finish();
                    }
                }
            }
        });
    }

    @Override public void onLastItemVisible() {
        // The isLoading check stops a second page request while one is pending. The callback then
        // sets currentPage to the page the server returned.
        if (!listView.isLoading()) {
            PublishOrderAPI.shareadd_stock_search(getClass(), "/user/stock/searchstock", "" + keyword, currentPage + 1, callback);
        }
    }

    @Override public void onNoMoreLoad(LinearLayout loadingMore, ProgressBar proBar) {
    }

    @Override public void onRefresh() {
        // A pull with no keyword yet only clears the spinner.
        if (!TextUtils.isEmpty(keyword)) {
            currentPage = 1;
            // Starts the spinner here as well, because onRefresh is also called from the search
            // key and not only from a pull gesture.
            swipeRefresh.setRefreshing(true);
            PublishOrderAPI.shareadd_stock_search(getClass(), "/user/stock/searchstock", "" + keyword, currentPage, callback);
        } else {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Shared by first-page and load-more requests; handleResult tells them apart by pageInfo.page.
     */
    private HttpCallBackBiz callback = new HttpCallBackBiz() {

        @Override public void onSuccess(BaseResp resp) {
            handleResult((StockListSimpleResp) resp);
        }

        public synchronized void handleResult(StockListSimpleResp resp) {
            // Clears both loading indicators first, so every response ends the loading state,
            // including one without rst.
            resetRefreshState();
            adapter.setHideList(false);

            if (resp != null && resp.rst != null) {

                PageInfo pageInfo = resp.getRst().pageInfo;
                if (pageInfo != null) {
                    currentPage = pageInfo.page;
                    listView.setLoadMoreEnable(pageInfo.hasNext);
                }

                // filterSelected removes entries from the response list itself and never returns
                // null.
                ArrayList<StockModelSimple> list = filterSelected(resp.rst.stockList);
                // Page 1 starts a new result set, so earlier rows are cleared; any other page
                // appends.
                if (pageInfo != null && 1 == pageInfo.page) {
                    stockList.clear();
                }
                // A later page with nothing new after filtering leaves the adapter untouched. For
                // example, page 2 with three already selected stocks gives an empty list,
                // stockList is not empty, and nothing changes. An empty first page still reaches
                // the adapter and clears old rows.
                if (!ArrayUtils.isEmpty(list) || stockList.isEmpty()) {
                    stockList.addAll(list);
                    adapter.setStockLists(stockList, list);
                    adapter.notifyDataSetChanged();
                }
                if (ArrayUtils.isEmpty(stockList)) {
                    listView.isEmpty();
                }

            } else {
                // Without rst, the display is cleared only while on the first page; a failed
                // load-more keeps the rows already shown.
                if (currentPage == 1) {
                    adapter.setStockLists(new ArrayList<StockModelSimple>(), selectedStocks);
                    adapter.notifyDataSetChanged();
                }
            }
        }

        // Only the spinners reset on failure; currentPage is unchanged, so the next scroll to the
        // end asks for the same page again.
        @Override public synchronized void onFail(Exception e) {
            resetRefreshState();
        }

        private synchronized void resetRefreshState() {
            swipeRefresh.setRefreshing(false);
            listView.onLastRefreshComplete();
        }

    };

    /**
     * Removes, in place, every stock whose id is already selected. Example: ids [A, B, C] with B
     * selected: at i = 1, B is removed and i steps back to 0, so i = 1 then checks C. A null or
     * empty input returns a new empty list.
     */
    public ArrayList<StockModelSimple> filterSelected(ArrayList<StockModelSimple> list){
        if (!ArrayUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (isSelected(list.get(i))) {
                    list.remove(i);
                    // stay on the same index, the next element has moved here
                    i--;
                }
            }
        } else {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Linear scan comparing ids with equals, so each stock in the results needs a non-null id.
     */
    Boolean isSelected(StockModelSimple stock){
        Boolean isIn = false;
        for (StockModelSimple stockModle : selectedStocks) {
            if (stock.id.equals(stockModle.id)) {
                isIn = true;
                break;
            }
        }
        return isIn;
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Only the first back press hides the keyboard and finishes; repeats from a held key and
        // all other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Utils.hiddenKeyBoard1(this, searchEdit);
            finish();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

}
