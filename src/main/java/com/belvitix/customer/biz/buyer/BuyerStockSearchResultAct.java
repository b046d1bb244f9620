/*
 * Shows a buyer's products that match either a keyword or a category, with a list header holding a
 * result count and two sort tabs. handlerIntent decides the mode and category ids, and onCreate
 * builds the adapter and data loader for that mode. loadData fetches the first page, and reaching
 * the end of the list loads the next one. A tab click changes searchPolicy's sort field and the
 * adapter type, then reloads from the first page. Visits are logged on resume and pause with a
 * code chosen by the mode.
 */
package com.belvitix.customer.biz.buyer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.dataloader.BuyerStockSearchDL;
import com.belvitix.customer.api.model.StockModel;
import com.belvitix.customer.api.resp.BuyerStockSearchResp;
import com.belvitix.customer.base.BaseActivity;
import com.belvitix.customer.biz.live.StockListAdapter;
import com.belvitix.customer.biz.live.StockListAdapter.StockListAdapterType;
import com.belvitix.customer.biz.search.StockSearchResultAct$SearchPolicy;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.LoadMoreListView;
import com.belvitix.customer.view.LoadMoreListView.OnLastItemVisibleListener;
import com.belvitix.customer.view.TabView;
import com.belvitix.customer.view.TabView.OnTabClickListener;
import com.belvitix.customer.view.TabView.TabAdapter;
import com.belvitix.customer.view.TsSwipeRefreshLayout;
import com.belvitix.lib.dataloader.UICallBack;

import java.util.ArrayList;
import java.util.HashMap;

// 宝贝搜索结果页
public class BuyerStockSearchResultAct extends BaseActivity implements View.OnClickListener,  OnLastItemVisibleListener, OnTabClickListener, TabAdapter{

    private BuyerStockSearchDL dataLoader;

    /*搜索结果的策略*/
    private BuyerSearchPolicy searchPolicy = new BuyerSearchPolicy();

    /**
     * Order matters: onTabClick sorts by time for position 0 and by sales for position 1.
     */
    private static final String[] tabTitles = new String[] { "新品", "销量" };

    /**
     * Filled with the keyword and the total count, then passed through Html.fromHtml. For example,
     * keyword "Bags" and total 12 put "Bags" and "12" into the two red spans.
     */
    private static final String countFormat = "在当前<font color=#ff5953>%s</font>分类共搜索到<font color=#ff5953>%s</font>个宝贝";

    private ImageButton backButton;

    private TextView shopNameView;


    LoadMoreListView resultList;

    private View chatButton;

    // 用户的id
    private String buyerId;

    // 用户填写的搜索词 or 用户选择的分类的词
    String keyword;

    // 搜索类型 0: 关键词搜索 1: 分类搜索
    int searchMode;

    // 搜索的表头 搜索总数
    TextView headerCountView;

    // listView 的头部 
    private View headerView;

    // 下拉刷新
    TsSwipeRefreshLayout refreshLayout;

    private TabView tabView;

    StockListAdapter stockAdapter;

    /**
     * Static, and overwritten by each successful first-page load, so other classes can read the
     * latest search transaction id.
     */
    public static String searchTransId;

    @Override
    protected int getActivityLayout() {
        return R.layout.act_buyer_stock_search_result;
    }

    @Override
    protected void handlerIntent(Intent intent, Uri uri) {
        buyerId = intent.getStringExtra("buyer_id");
        keyword = intent.getStringExtra("buyer_keyword");

        String firstCategoryId = intent.getStringExtra("buyer_p_id");
        String secondCaregoryId = intent.getStringExtra("buyer_s_id");

        // 表示为关键词搜索
        if (TextUtils.isEmpty(firstCategoryId) && !TextUtils.equals(keyword, "全部宝贝")) {
            searchMode = 0;
        }  else {//表示为分类搜索
            searchMode = 1;
        }

        // buyer_p_id goes to categoryId2 and buyer_s_id to categoryId; empty extras leave those
        // policy fields untouched.
        if (!TextUtils.isEmpty(firstCategoryId)) {
            searchPolicy.categoryId2 = firstCategoryId;
        }

        if (!TextUtils.isEmpty(secondCaregoryId)) {
            searchPolicy.categoryId = secondCaregoryId;
        }

    }

    @Override
    protected void onInitView() {
        backButton = getView(ImageButton.class, R.id.back);
        shopNameView = getView(TextView.class, R.id.shop_name);
        chatButton = getView(View.class, R.id.chat);
        refreshLayout = getView(TsSwipeRefreshLayout.class, R.id.refresh_layout);
        resultList = (LoadMoreListView) refreshLayout.findViewById(R.id.list);

        // Inflated against the list to get its layout params but not attached; onInitData adds it
        // as a header.
        headerView = getLayoutInflater().inflate(R.layout.ts_v2_shop_of_buyer_list_header, resultList, false);
        headerCountView = (TextView)headerView.findViewById(R.id.shop_detail_goods_header_num);
        tabView = (TabView) headerView.findViewById(R.id.shop_of_buyer_list_header_tabview);
    }

    @Override
    protected void onAdapterLayout() {
    }

    @Override
    protected void onInitData() {
    		// The header is added here, while the adapter is set only later in loadData's
    		// callback. This keeps the header-before-adapter order that older ListView versions
    		// require.
    		resultList.addHeaderView(headerView);
    		if (searchMode == 0) {
    			headerCountView.setVisibility(View.GONE);
    		}
    }

    @Override
    protected void onSetListener() {
        backButton.setOnClickListener(this);
        shopNameView.setOnClickListener(this);
        chatButton.setOnClickListener(this);
        tabView.setOnTabClickListener(this);
        tabView.setTabAdapter(this);
        resultList.setOnLastItemVisibleListener(this);
    }

 
    @Override
    public void onCreate(Bundle savedInstanceState) {
    		// The code below uses views and searchMode, which must already be set by the time
    		// super.onCreate returns.
    		super.onCreate(savedInstanceState);
        shopNameView.setText(keyword);
        refreshLayout.setPulltoRefreshable(false);
        // Category mode gives the loader an empty keyword, so those results rest on the category
        // ids in searchPolicy. Both branches hand the loader the same searchPolicy instance that
        // tab clicks later change.
        stockAdapter = new StockListAdapter(context, StockListAdapterType.BuyerStockSearchNew, buyerId, keyword, null, null);
        // 宝贝关键字搜索
        if (searchMode == 0) {
            stockAdapter.setType(StockListAdapterType.BuyerStockSearchNew);
            dataLoader = new BuyerStockSearchDL(getClass(), buyerId, searchPolicy, keyword, "510028");
        } else {// 宝贝分类搜索
            stockAdapter.setType(StockListAdapterType.BuyerStockCategoryNew);
            dataLoader = new BuyerStockSearchDL(getClass(), buyerId, searchPolicy, "", "510031");
        }
		// 加载第一页数据
        loadData();
    }

    /**
     * The spinner is hidden on both success and failure. On success the data is replaced and the
     * adapter set again. The count header is filled only in category mode. The no-more footer
     * shows when hasNext is false, and load-more is hidden when the list is null or empty.
     */
    private void loadData() {
        // 显示下拉刷新控件
        refreshLayout.setRefreshing(true);
        dataLoader.loadInit(new UICallBack() {

            @Override
            public void onSuccess(Object result) {
                handleResult((BuyerStockSearchResp)result);
            }

            public void handleResult(BuyerStockSearchResp result) {
                // 隐藏下拉刷新控件
                refreshLayout.setRefreshing(false);

                ArrayList<StockModel> listDatas = result.rst.stockList;
                stockAdapter.setDatas(listDatas);
                resultList.setAdapter(stockAdapter);

                if (searchMode == 1) {
                    headerCountView.setText(Html.fromHtml(String.format(countFormat, keyword, result.rst.pageInfo.totalNum)));
                } else {
                    headerCountView.setVisibility(View.GONE);
                }

                if (!result.rst.pageInfo.hasNext) {
                    resultList.showNoMore();
                }

                // 商品为空，隐藏加载更多
                if(ArrayUtils.isNullOrEmpty(result.rst.stockList)){
                    resultList.hideLoadMore();
                }

                searchTransId = result.rst.se_trans_id;
            }

            @Override
            public void onFail(Exception exception) {
                // 隐藏下拉刷新控件
                refreshLayout.setRefreshing(false);
                Utils.showToast(TSAppUtil.app, "网络不给力");
            }
        });
    }




    /**
     * On success, this page's stockList goes to the adapter, and load-more stays enabled only
     * while hasNext is true. On failure, only the footer is reset.
     */
    @Override
    public void onLastItemVisible() {
    	// 加载下一页数据
        dataLoader.loadMore(new UICallBack() {

            @Override
            public void onSuccess(Object obj) {
                handleResult((BuyerStockSearchResp)obj);
            }

            public void handleResult(BuyerStockSearchResp result) {
                resultList.resetLoadMore();
                stockAdapter.setDatas(result.rst.stockList);
                stockAdapter.notifyDataSetChanged();
                resultList.setLoadMoreEnable(result.rst.pageInfo.hasNext);
            }

            @Override
            public void onFail(Exception e) {
                resultList.resetLoadMore();
            }
        });
    }

    @Override
    public void onNoMoreLoad(LinearLayout footer_container,
                                           ProgressBar progressBar) {

    }


    /**
     * The adapter type depends on both mode and sort; e.g. category mode on tab 1 gives
     * BuyerStockCategorySale with sort "sold". Either tab reloads from the first page, and other
     * positions do nothing.
     */
    @Override
    public void onTabClick(View v, int position) {
        switch(position) {
            case 0: // 新品
                searchPolicy.sortField = "time";
                if (searchMode == 0) {
                    stockAdapter.setType(StockListAdapterType.BuyerStockSearchNew);
                } else {
                    stockAdapter.setType(StockListAdapterType.BuyerStockCategoryNew);
                }

                loadData();
                break;
            case 1: // 销量
                searchPolicy.sortField = "sold";
                if (searchMode == 0) {
                    stockAdapter.setType(StockListAdapterType.BuyerStockSearchSale);
                }else {
                    stockAdapter.setType(StockListAdapterType.BuyerStockCategorySale);
                }
                loadData();
                break;
        }
    }

    /**
     * Tab count and titles come from tabTitles, so getTitle expects position 0 or 1.
     */
    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public String getTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public void onClick(View v) {
        // Back closes the page, the name view opens the shopping cart, and chat opens a chat with
        // buyerId.
        switch(v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.shop_name:
                TS2Act.toShoppingCart(this);
                break;
            case R.id.chat:
                TS2Act.toChat(this, buyerId);
                break;
            default:
                break;
        }
    }


    public interface ViewType{
        int TYPE_DEFAULT = 0;
        int TYPE_ALTERNATE = 1;
    }

    /**
     * Adds categoryId2 for the buyer_p_id category. The default sort "time" matches tab 0, so the
     * first load agrees with the first tab.
     */
    public static class BuyerSearchPolicy extends StockSearchResultAct$SearchPolicy {
        public String categoryId2;

        public BuyerSearchPolicy() {
            sortField = "time";
        }
    }

    @Override
    public void onResume() {
    		super.onResume();
        // The page code depends on the mode; onPause sends the same code with the keyword under
        // "searchkey".
        if (searchMode==0) {
            CollectUserData.trackStart(this, "520005","店铺搜索_关键字搜索结果页");
        } else {
            CollectUserData.trackStart(this, "520007","店铺搜索_宝贝分类结果页");
        }

    }

    @Override
    public void onPause() {
    		super.onPause();
        HashMap<String,String> param = new HashMap<String, String>();
        param.put("searchkey", keyword);
        if (searchMode==0) {
            CollectUserData.trackWithParams(this, "520005","店铺搜索_关键字搜索结果页", param);
        } else {
            CollectUserData.trackWithParams(this, "520007", "店铺搜索_宝贝分类结果页", param);
        }
    }
}
