/*
 * Shows a buyer's stock search results, either for a keyword or for a category, and lets the user
 * re-sort them. handlerIntent reads the URI into buyerId, keyword, searchMode and the category
 * filters on a shared SearchPolicy. onCreate then picks the loader for the mode, gives the same
 * policy to the adapter and starts the first load. Sort taps change order_by and sort_type on that
 * policy and call loadData again, and its callback replaces the list. Reaching the list end asks
 * the loader for more through the second callback.
 */
package com.belvitix.customer.biz.business.buyer.act;

import com.belvitix.customer.R;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.biz.business.buyer.utils.UserDataUtil;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.baseui.BaseActivity;
import com.ixronex.view.LoadMoreListView;
import com.ixronex.view.TsSwipeRefreshLayout;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGPageVelocityTrack;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.adapter.BuyerShopBabyAdapter;
import com.jalvatro.bizcommon.commonapi.search.dataloader.NewStockSearchDL;
import com.jalvatro.bizcommon.commonapi.search.model.SearchPolicy;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.HashMap;

public class BuyerStockSearchResultAct extends BaseActivity implements View.OnClickListener, LoadMoreListView.OnLastItemVisibleListener {

    private static final String resultHintFormat = "在当前<font color=#ff5953>%s</font>分类共搜索到<font color=#ff5953>%s</font>个宝贝";

    /**
     * Set from the URI in handlerIntent. Each stays null when the URI or that parameter is
     * missing.
     */
    String buyerId;
    String keyword;
    // 0: keyword search, 1: category search
    int searchMode;

    private ImageButton backButton;
    private TextView titleView;
    private View categoryEntry;

    TsSwipeRefreshLayout refreshLayout;
    LoadMoreListView listView;
    TextView resultHintView;
    LinearLayout sortContainer;

    RelativeLayout defaultSortLayout;
    TextView defaultSortLabel;

    RelativeLayout priceSortLayout;
    TextView priceSortLabel;
    ImageView priceSortArrow;

    RelativeLayout salesSortLayout;
    TextView salesSortLabel;

    RelativeLayout timeSortLayout;
    TextView timeSortLabel;
    /**
     * Written by the first-page callback and read by the category click. It is static, so it stays
     * null until a first result arrives and is then shared by every instance.
     */
    public static String searchTransId;

    /**
     * One policy object is given to both the loader and the adapter, and sort clicks change it in
     * place before reloading.
     */
    private SearchPolicy searchPolicy = new SearchPolicy();
    private NewStockSearchDL dataLoader;
    BuyerShopBabyAdapter adapter;

    public BuyerStockSearchResultAct() {
        // references the hotpatch marker class so this class is not pre-verified
        try {
            Class<BreakPreverified> breakPreverifiedClass = BreakPreverified.class;
        } catch (Throwable exception) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // titleView and refreshLayout are assigned only in onInitView, and keyword only in
        // handlerIntent, so both of those must have run before these lines.
        titleView.setText(keyword);
        refreshLayout.setPulltoRefreshable(false);

        searchPolicy.buyer_id = buyerId;

        // Keyword mode passes the keyword and event code 510031. Category mode passes an empty
        // keyword and 510028, so the category filters reach the loader only through the policy.
        if (searchMode == 0) {
            dataLoader = new NewStockSearchDL(getClass(), "", keyword, searchPolicy, "510031");
        } else {
            dataLoader = new NewStockSearchDL(getClass(), "", "", searchPolicy, "510028");
        }

        adapter = new BuyerShopBabyAdapter(this, searchPolicy);

        // Timing starts before the first load; the first-page callback records when the request
        // and the data handling finish.
        pageTrack = new MGPageVelocityTrack("amcustomerurl://searchbuyerstock");
        pageTrack.requestStart();
        loadData();
    }

    @Override protected int getActivityLayout() {
        return R.layout.act_buyer_stock_search_result;
    }

    @Override protected void handlerIntent(Intent intent, Uri uri) {
        if(null != uri){
            buyerId = uri.getQueryParameter("buyer_id");
            keyword = uri.getQueryParameter("keyword");

            String superCateId = uri.getQueryParameter("super_category_id");
            String cateId = uri.getQueryParameter("category_id");

            // The mode is decided from the URI. For example, super_category_id=12 gives mode 1. So
            // does the fixed all-items keyword with no category id. A plain keyword such as
            // "shoes" gives mode 0.
            if (!TextUtils.isEmpty(superCateId) || TextUtils.equals(keyword, "全部宝贝")) {
                searchMode = 1;
            } else {
                searchMode = 0;
            }

            // The filters are set independently of the mode. A URI with only category_id and a
            // normal keyword stays in keyword mode (0) but still sets filter_cat.
            if (!TextUtils.isEmpty(superCateId)) {
                searchPolicy.filter_cat_p = superCateId;
            }
            if (!TextUtils.isEmpty(cateId)) {
                searchPolicy.filter_cat = cateId;
            }
        }
    }

    @Override protected void onInitView() {
        backButton = getView(ImageButton.class, R.id.header_view_common_back);
        titleView = getView(TextView.class, R.id.title_buyer_stock_search_key);
        categoryEntry = getView(View.class, R.id.header_view_common_category);

        refreshLayout = getView(TsSwipeRefreshLayout.class, R.id.swipe_refresh_layout);
        listView = (LoadMoreListView) refreshLayout.findViewById(R.id.sticky_listView);

        // The hint and the four sort tabs sit in one header row. It is inflated with the list as
        // parent but not attached, then added as a list header below, so it scrolls with the
        // results.
        View resultHintContainer = getLayoutInflater().inflate(R.layout.item_stock_search_result_hint, listView, false);
        resultHintView = (TextView) resultHintContainer.findViewById(R.id.buyer_stock_search_result_hint_tv);

        sortContainer = (LinearLayout) resultHintContainer.findViewById(R.id.stock_search_sort_container);

        defaultSortLayout = (RelativeLayout) resultHintContainer.findViewById(R.id.title_sort_default_layout);
        defaultSortLabel = (TextView) resultHintContainer.findViewById(R.id.title_sort_default_label);

        salesSortLayout = (RelativeLayout) resultHintContainer.findViewById(R.id.title_sort_sales_layout);
        salesSortLabel = (TextView) resultHintContainer.findViewById(R.id.title_sort_sales_label);

        timeSortLayout = (RelativeLayout) resultHintContainer.findViewById(R.id.title_sort_new_layout);
        timeSortLabel = (TextView) resultHintContainer.findViewById(R.id.title_sort_new_label);

        priceSortLayout = (RelativeLayout) resultHintContainer.findViewById(R.id.title_sort_price_layout);
        priceSortLabel = (TextView) resultHintContainer.findViewById(R.id.title_sort_price_label);
        priceSortArrow = (ImageView) resultHintContainer.findViewById(R.id.buyer_article_sort_arrow);

        defaultSortLayout.setOnClickListener(this);
        salesSortLayout.setOnClickListener(this);
        timeSortLayout.setOnClickListener(this);
        priceSortLayout.setOnClickListener(this);

        listView.addHeaderView(resultHintContainer);
        // Only the label is marked. searchPolicy.order_by is not set here, so a first tap on the
        // default tab reloads unless SearchPolicy already starts with "relative".
        defaultSortLabel.setSelected(true);
    }

    @Override protected void onAdapterLayout() {
    }

    @Override protected void onInitData() {
        // Keyword searches never show the count line; for category searches the first-page
        // callback fills it in.
        if (searchMode == 0){
            resultHintView.setVisibility(View.GONE);
        }
    }

    MGPageVelocityTrack pageTrack;

    @Override protected void onSetListener() {
        backButton.setOnClickListener(this);
        titleView.setOnClickListener(this);
        categoryEntry.setOnClickListener(this);
        listView.setOnLastItemVisibleListener(this);
    }

    /**
     * Header clicks are matched by id in the switch. The sort tabs have no case there and are
     * matched by reference in the if chain below.
     */
    @Override public void onClick(View v) {
        switch (v.getId()){
            case R.id.header_view_common_back:
                finish();
                break;

            case R.id.title_buyer_stock_search_key:
                TS2Act.toBuyerStockSearch(this, buyerId);

                HashMap<String, Object> datamap = new HashMap<String, Object>();
                datamap.put("searchKey",keyword);
                MGVegetaGlass.instance().event("20000029", datamap) ;

                break;

            case R.id.header_view_common_category:
                // Opens the buyer's category page and logs the click with the static search
                // transaction id, which may still be null.
                TS2Act.toBuyerCategory(this, buyerId);
                //专门统计宝贝分类icon点击
                HashMap<String, String> collectParams = new HashMap<String, String>();
                collectParams.put("buyerid",buyerId);
                collectParams.put("se_trans_id",searchTransId);
                CollectUserData.collectWithParams(this, "510041", "宝贝分类点击", collectParams);
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("buyer_id", buyerId);
                MGVegetaGlass.instance().event( "10000097", map);
                break;
        }

        if (v == defaultSortLayout) {
            // Reloads only when the order actually changes, so tapping the active tab does
            // nothing. Each of the three fixed tabs forces descending order and hides the price
            // arrow.
            if (!TextUtils.equals(searchPolicy.order_by, "relative")) {
                defaultSortLabel.setSelected(true);
                priceSortLabel.setSelected(false);
                salesSortLabel.setSelected(false);
                timeSortLabel.setSelected(false);

                priceSortArrow.setVisibility(View.INVISIBLE);

                searchPolicy.order_by = "relative";
                searchPolicy.sort_type = "desc";

                loadData();

                UserDataUtil.trackSortButtonClick(buyerId, "general");
                HashMap<String, Object> tabdatamap = new HashMap<String, Object>();
                tabdatamap.put("index", 0);
                MGVegetaGlass.instance().event("10000155", tabdatamap);
            }
        } else if (v == salesSortLayout) {
            if (!TextUtils.equals(searchPolicy.order_by, "sold")) {
                defaultSortLabel.setSelected(false);
                priceSortLabel.setSelected(false);
                salesSortLabel.setSelected(true);
                timeSortLabel.setSelected(false);

                priceSortArrow.setVisibility(View.INVISIBLE);

                searchPolicy.order_by = "sold";
                searchPolicy.sort_type = "desc";

                loadData();

                UserDataUtil.trackSortButtonClick(buyerId, "sales");
                HashMap<String, Object> salesdatamap = new HashMap<String, Object>();
                salesdatamap.put("index", 1);
                MGVegetaGlass.instance().event("10000155", salesdatamap);
            }
        } else if (v == timeSortLayout) {
            if (!TextUtils.equals(searchPolicy.order_by, "time")) {
                defaultSortLabel.setSelected(false);
                priceSortLabel.setSelected(false);
                salesSortLabel.setSelected(false);
                timeSortLabel.setSelected(true);

                priceSortArrow.setVisibility(View.INVISIBLE);

                searchPolicy.order_by = "time";
                searchPolicy.sort_type = "desc";

                loadData();

                UserDataUtil.trackSortButtonClick(buyerId, "new");
                HashMap<String, Object> timedatamap = new HashMap<String, Object>();
                timedatamap.put("index", 2);
                MGVegetaGlass.instance().event("10000155", timedatamap);
            }
        } else if (v == priceSortLayout) {
            // The price tab reloads on every tap, because each tap flips the direction.
            defaultSortLabel.setSelected(false);
            priceSortLabel.setSelected(true);
            salesSortLabel.setSelected(false);
            timeSortLabel.setSelected(false);

            priceSortArrow.setVisibility(View.VISIBLE);

            searchPolicy.order_by = "price";

            if (!TextUtils.equals(searchPolicy.order_by, "price")) {
                priceSortArrow.setImageResource(R.drawable.icon_price_sort_ellipsis);
                searchPolicy.sort_type = "desc";
            } else {
                // The direction toggles on sort_type: "desc" becomes "asc" with the up arrow, and
                // anything else becomes "desc". For example, after the sales tab set "desc", the
                // first price tap gives ascending order and the next gives descending.
                if (TextUtils.equals(searchPolicy.sort_type, "desc")) {
                    priceSortArrow.setImageResource(R.drawable.icon_price_sort_up);
                    searchPolicy.sort_type = "asc";
                } else {
                    priceSortArrow.setImageResource(R.drawable.icon_price_sort_ellipsis);
                    searchPolicy.sort_type = "desc";
                }
            }

            loadData();

            UserDataUtil.trackSortButtonClick(buyerId, "price");
            HashMap<String, Object> pricedatamap = new HashMap<String, Object>();
            pricedatamap.put("index", 3);
            MGVegetaGlass.instance().event("10000155", pricedatamap);
        }
    }

    private void loadData(){
        // Either path of the first-page callback turns this spinner off again.
        refreshLayout.setRefreshing(true);

        // A new callback object is created for each request, and it writes its results back into
        // this activity.
        dataLoader.loadInit(new BuyerStockSearchResultAct$1(this));
    }

    @Override public void onLastItemVisible() {
        // More pages go through the second callback, which appends through the adapter and updates
        // the load-more state.
        dataLoader.loadMore(new BuyerStockSearchResultAct$2(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        //关键字搜索结果页
        if (searchMode == 0) {
            CollectUserData.collect(BuyerStockSearchResultAct.this, "520005", "店铺搜索_关键字搜索结果页");
        } else {
            //分类搜索结果页
            CollectUserData.collect(BuyerStockSearchResultAct.this, "520007", "店铺搜索_宝贝分类结果页");
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // On pause the same event code is sent again, this time with the search keyword attached.
        HashMap<String, String> collectParams = new HashMap<String, String>();
        collectParams.put("searchkey",keyword);
        //关键字搜索结果页
        if (searchMode == 0) {
            CollectUserData.collectWithParams(BuyerStockSearchResultAct.this, "520005", "店铺搜索_关键字搜索结果页", collectParams);
        } else {
            //分类搜索结果页
            CollectUserData.collectWithParams(BuyerStockSearchResultAct.this, "520007", "店铺搜索_宝贝分类结果页", collectParams);

        }

    }

    /**
     * Left empty, so the footer is not changed when the list reports it has nothing more to load.
     */
    @Override public void onNoMoreLoad(LinearLayout footerLayout, ProgressBar progressBar) {

    }


}
