/*
 * Shows a first-level category page: a swipe-to-refresh list with four header views (a
 * sub-category grid, hot brands, a banner and a horizontal recommendation strip) above a paged
 * stock search filtered by the category. handlerIntent reads the category id, title, event id and
 * continent from the launch URI, and onCreate uses them to build the headers, both loaders and the
 * list adapter before starting both loads. The adapter's refresh callback writes new sort settings
 * into the shared SearchPolicy and reloads the stock list. Scrolling to the last item loads the
 * next page. Analytics go out on resume, on pause and on banner taps, and the last search's trans
 * id is handed back to the adapter through getMarkParams.
 */
package com.belvitix.customer.biz.business.search.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.search.adapter.AdapterLeve2;
import com.belvitix.customer.biz.business.search.adapter.Category2RecommendAdapter;
import com.belvitix.customer.biz.business.search.adapter.CategoryHotBrandAdapter;
import com.belvitix.customer.biz.business.search.adapter.CategoryStockListAdapter;
import com.belvitix.customer.biz.business.search.api.dataloader.CategoryOneHeaderDL;
import com.belvitix.customer.biz.business.search.api.resp.Cateleve1DetailResp;
import com.belvitix.customer.biz.business.search.view.Category2StockTab;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.baseui.BaseAct;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.ixronex.view.PinnedSectionLoadMoreListView;
import com.ixronex.view.TopBar;
import com.belvitix.lib.dataloader.UICallBack;
import com.jalvatro.bizcommon.commonapi.modle.BannerItem;
import com.jalvatro.bizcommon.commonapi.search.dataloader.NewStockSearchDL;
import com.jalvatro.bizcommon.commonapi.search.model.SearchPolicy;
import com.jalvatro.bizcommon.commonapi.search.resp.StockSearchResp;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.application.TSAppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_category_1)
public class CategoryOneAct extends BaseAct implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, CategoryStockListAdapter.MarkItf, PinnedSectionLoadMoreListView.OnLastItemVisibleListener {

    @InjectView(R.id.topBar)
    TopBar mTopBar;

    @InjectView(R.id.swipRefreshLayout)
    SwipeRefreshLayout mSwipRefreshLayout;

    @InjectView(R.id.listview)
    PinnedSectionLoadMoreListView mListview;

    /**
     * Header views are inflated once in initHeaderViews and filled later by bindHeaderData when
     * the header request succeeds.
     */
    private View categoryHeaderView;
    private GridView categoryGrid;
    private AdapterLeve2 categoryAdapter;

    private View brandHeaderView;
    private TextView brandTitle;
    private GridView brandGrid;
    private CategoryHotBrandAdapter brandAdapter;

    private View bannerHeaderView;
    private WebImageView bannerImage;

    private View recommendHeaderView;
    private TextView recommendTitle;
    private RecyclerView recommendList;
    private Category2RecommendAdapter recommendAdapter;


    /**
     * Two independent loaders: one for the header block and one for the paged stock rows.
     */
    CategoryOneHeaderDL headerLoader;
    NewStockSearchDL stockLoader;
    CategoryStockListAdapter stockAdapter;

    String categoryId;
    String eventId;
    String continent;
    String title;
    /**
     * Search transaction id from the most recent successful initial stock load. It stays null
     * until then, so getMarkParams may report a null transId.
     */
    String transId;
    String keyword;
    /**
     * Same instance passed to stockLoader and changed in place by the adapter's refresh callback.
     */
    SearchPolicy searchPolicy;

    /**
     * Page id and name sent with the page analytics in onResume and onPause.
     */
    String pageId = "20001";
    String pageName = "一级类目页";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // categoryId, title, continent and eventId are assigned only in handlerIntent in this
        // class, so every use below depends on that method having run.
        super.onCreate(savedInstanceState);

        mTopBar.setTitle(this.title);
        // keyword is not set anywhere else and is reported through getMarkParams.
        this.keyword = this.title;
        mTopBar.setBackBtnFinish(this);

        initHeaderViews();

        headerLoader = new CategoryOneHeaderDL(this.getClass(), categoryId, continent, eventId);
        // Initial query sorts by "hot" and filters on the parent category. The adapter is given
        // the same starting order so its tab state matches the first result.
        searchPolicy = new SearchPolicy();
        searchPolicy.order_by = "hot";
        searchPolicy.filter_cat_p = categoryId;
        stockLoader = new NewStockSearchDL(this.getClass(), continent, "", searchPolicy,eventId);
        Map<String, String> params = new HashMap<String, String>();
        params.put("title", title);

        stockAdapter = new CategoryStockListAdapter(this, categoryId, searchPolicy.order_by);
        stockAdapter.setRefreshListener(new CategoryStockListAdapter.RefreshDataItf() {
            @Override
            public void onRefresh(Category2StockTab.SearchPolicy searchPolicy) {
                // Copies the tab's choice onto the policy object that stockLoader was built with,
                // then requests page one again.
                CategoryOneAct.this.searchPolicy.filter_cat = searchPolicy.sortOrder;
                CategoryOneAct.this.searchPolicy.order_by = searchPolicy.orderBy;
                CategoryOneAct.this.searchPolicy.sort_type = searchPolicy.sortType;

                loadStockList();
            }
        });

        // The adapter shows its loading state until the first successful stock result clears it in
        // loadStockList.
        stockAdapter.setLoading(true);
        stockAdapter.setMarkProvider(this);

        mListview.setAdapter(stockAdapter);
        mListview.setOnLastItemVisibleListener(this);
        mSwipRefreshLayout.setOnRefreshListener(this);

        // Header and stock requests run at the same time and both toggle the same refresh spinner,
        // so whichever finishes first turns it off.
        loadHeader();
        loadStockList();
    }

    /**
     * The four header views must be added before mListview.setAdapter runs in onCreate. Their
     * order here (category, brand, banner, recommend) is their on-screen order.
     * getHeaderViewsCount therefore returns 4, which loadStockList relies on.
     */
    private void initHeaderViews() {
        // add category grid
        categoryHeaderView = LayoutInflater.from(this).inflate(R.layout.layout_grid_category, null);
        categoryGrid = (GridView) categoryHeaderView.findViewById(R.id.gv_category);
        categoryAdapter = new AdapterLeve2(this, categoryId);
        categoryGrid.setAdapter(categoryAdapter);

        // The category grid stays hidden until header data arrives, so an empty grid is not shown
        // while loading.
        categoryHeaderView.setVisibility(View.GONE);

        // add hot brand
        brandHeaderView = LayoutInflater.from(this).inflate(R.layout.layout_hot_brand, null);
        brandTitle = (TextView) brandHeaderView.findViewById(R.id.tv_brand_title);
        brandGrid = (GridView) brandHeaderView.findViewById(R.id.gv_hot_brand);
        brandAdapter = new CategoryHotBrandAdapter(this);
        brandGrid.setAdapter(brandAdapter);

        // add banner
        bannerHeaderView = LayoutInflater.from(this).inflate(R.layout.layout_category_1_banner, null);
        bannerImage = (WebImageView) bannerHeaderView.findViewById(R.id.img_content);

        // add recommend
        recommendHeaderView = LayoutInflater.from(this).inflate(R.layout.layout_category_1_recommend_model, null);
        recommendTitle = (TextView) recommendHeaderView.findViewById(R.id.tv_recommend_title);
        recommendList = (RecyclerView) recommendHeaderView.findViewById(R.id.rv_list);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendAdapter = new Category2RecommendAdapter(this);
        recommendList.setLayoutManager(manager);
        recommendList.setAdapter(recommendAdapter);

        mListview.addHeaderView(categoryHeaderView);
        mListview.addHeaderView(brandHeaderView);
        mListview.addHeaderView(bannerHeaderView);
        mListview.addHeaderView(recommendHeaderView);
    }

    /**
     * Each optional section (brands, banner, recommendations) is made visible only when its list
     * is non-empty. An empty or null list leaves that section as the layout defines it. The
     * category grid is always shown once this runs.
     */
    final void bindHeaderData(Cateleve1DetailResp.Rst rst) {
        categoryHeaderView.setVisibility(View.VISIBLE);
        categoryAdapter.setDatas(rst.getCategoryList());
        categoryAdapter.notifyDataSetChanged();

        if (rst.recommandNew.getBrandList() != null && rst.recommandNew.getBrandList().size() > 0) {
            brandHeaderView.findViewById(R.id.ll_header_hot_brand).setVisibility(View.VISIBLE);
            brandTitle.setText(rst.recommandNew.getBrandTitle());
            brandAdapter.replaceBrands(rst.recommandNew.getBrandList(), categoryId);
            brandAdapter.notifyDataSetChanged();
        }

        final ArrayList<BannerItem> banner = rst.getBanner();

        if (banner != null && banner.size() > 0) {
            bannerHeaderView.findViewById(R.id.ll_banner).setVisibility(View.VISIBLE);

            // Banner height is about three sevenths of its width. For example, a 1080 px wide
            // screen gives 1080 × 0.42857143 ≈ 462.86, truncated to 462 px.
            int screenWidth = Utils.getScreenWith(CategoryOneAct.this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth,
                    (int) (screenWidth * 0.42857143f));
            bannerImage.setLayoutParams(params);

            // Only the first banner item is used for the image, the analytics and the jump target.
            bannerImage.setImageUrl(banner.get(0).getImageUrl());
            bannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Analytics are wrapped so that any exception there cannot stop the navigation
                    // that follows.
                    try {
                        Map<String, String> maps = new HashMap<String, String>();
                        maps.put("pcatid", categoryId);
                        maps.put("url", banner.get(0).getJumpUri());
                        CollectUserData.collectWithParams(CategoryOneAct.this, "10011", "一级类目页banner", maps);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    TS2Act.toUri(CategoryOneAct.this, banner.get(0).getJumpUri());

                }
            });

        }




        if (rst.recommandNew.getItemList() != null && rst.recommandNew.getItemList().size() > 0) {
            recommendHeaderView.findViewById(R.id.ll_recommend_model).setVisibility(View.VISIBLE);
            recommendTitle.setText(rst.recommandNew.getRecommendTitle());
            recommendAdapter.replaceItems(rst.recommandNew.getItemList(), categoryId);
            recommendAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the spinner, then fills the headers on success or shows a failure toast. The spinner
     * is turned off on both paths.
     */
    private void loadHeader() {
        mSwipRefreshLayout.setRefreshing(true);
        headerLoader.loadInit(new UICallBack() {
            @Override
            public void onSuccess(Object resp) {
                onHeaderResult((Cateleve1DetailResp) resp);
            }

            public void onHeaderResult(Cateleve1DetailResp resp) {
                mSwipRefreshLayout.setRefreshing(false);
                bindHeaderData(resp.getRst());
            }

            @Override
            public void onFail(Exception resp) {
                mSwipRefreshLayout.setRefreshing(false);
                ToastUtils.showToast(CategoryOneAct.this, "获取数据失败");
            }

        });
    }

    @Override
    public void handlerIntent(Intent intent, Uri data) {
        if (data != null) {
            this.categoryId = data.getQueryParameter("category_id");
            this.title = data.getQueryParameter("title");
            this.eventId = data.getQueryParameter("event_id");
            this.continent = data.getQueryParameter("continent");
            if (TextUtils.isEmpty(eventId)) {
                this.eventId = "10002";
            }
        }
    }

    @Override
    public void onLastItemVisible() {
        // Asks the stock loader for the next page. onLastRefreshComplete is called before the null
        // check so the load-more footer is reset even on an empty response.
        stockLoader.loadMore(new UICallBack() {
            @Override
            public void onSuccess(Object resp) {
                onLoadMoreResult((StockSearchResp) resp);
            }

            public void onLoadMoreResult(StockSearchResp resp) {
                mListview.onLastRefreshComplete();
                if (resp == null || resp.rst == null) {
                    return;
                }
                // Passes the returned list to setStockList, the same call the initial load uses.
                stockAdapter.setStockList(resp.rst.stockList);
                stockAdapter.notifyDataSetChanged();
                // When the server reports no further page, the list is told to stop asking for
                // more.
                if (!resp.rst.pageInfo.hasNext) {
                    mListview.isNoMoreLoad();
                }
            }


            @Override
            public void onFail(Exception resp) {
                mListview.onLastRefreshComplete();
            }

        });
    }

    @Override
    public void onNoMoreLoad(LinearLayout loadMoreView, ProgressBar loadMoreProgress) {
    }

    @Override
    public void onResume() {
        super.onResume();
        CollectUserData.collect(this, pageId, pageName);
    }

    @Override
    public void onRefresh() {
        loadHeader();
    }

    @Override
    public void onClick(View v) {

    }



    final void loadStockList() {
        // Loads page one of the stock search with the current searchPolicy. This runs at startup
        // and whenever the adapter's sort settings change.
        mSwipRefreshLayout.setRefreshing(true);

        stockLoader.loadInit(new UICallBack() {
            @Override
            public void onSuccess(Object resp) {
                onStockListResult((StockSearchResp) resp);
            }

            public void onStockListResult(StockSearchResp resp) {
                mSwipRefreshLayout.setRefreshing(false);
                if (resp == null || resp.rst == null) {
                    ToastUtils.showToast(TSAppUtil.application, "获取数据失败");
                    return;
                }

                transId = resp.rst.se_trans_id;
                StockSearchResp.Rst rst = resp.rst;
                {
                    stockAdapter.setStockList(rst.stockList);
                    stockAdapter.setLoading(false);
                    stockAdapter.notifyDataSetChanged();
                    // If the user has scrolled past all headers into the stock rows, the list
                    // jumps to the first stock row so the new results start at their top. With 4
                    // headers and first visible position 6, setSelection(4) runs. At position 2,
                    // still inside the headers, the list does not move.
                    if (mListview.getFirstVisiblePosition() >= mListview.getHeaderViewsCount()) {// 如果滚动到头部了就滚动到顶部
                        mListview.setSelection(mListview.getHeaderViewsCount());
                    }

                    // Load-more is switched on only when the server reports a next page, so a
                    // one-page result never triggers onLastItemVisible.
                    mListview.setLoadMoreEnable(rst.pageInfo.hasNext);

                    // An empty result switches the list to its empty state while the headers stay
                    // visible.
                    if (ArrayUtils.isListEmpty(rst.stockList)) {
                        mListview.isEmpty();
                    }
                }
            }

            @Override
            public void onFail(Exception resp) {
                ToastUtils.showToast(TSAppUtil.application, "获取数据失败");
                mSwipRefreshLayout.setRefreshing(false);
            }


        });
    }

    @Override
    public Map<String, String> getMarkParams() {
        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("transId", transId);
        maps.put("keyword", keyword);
        return maps;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page-leave event carries the parent category id, while the onResume event sends no
        // extra parameters.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("pcatid", categoryId);
        CollectUserData.collectWithParams(this, pageId, pageName, map);
    }
}
