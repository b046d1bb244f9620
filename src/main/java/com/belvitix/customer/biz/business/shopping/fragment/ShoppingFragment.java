/*
 * Drives the shopping home tab: a list whose six header views (top banner, market, second-kill,
 * middle banner, category, subject) sit above a paged list of recommended stock items. On start it
 * shows the last cached home response at once, then onRefresh sends three requests: home data,
 * categories and page 1 of the topic list. Each binds its own part when it returns. Paging state
 * lives in page and sortType, and a captured request page drops stale replies. The pop-up ad and
 * the main tips bar are re-checked on every resume and on a bus intent. Most clicks route through
 * onClick, partly by view tags.
 */
package com.belvitix.customer.biz.business.shopping.fragment;

import com.ixronex.view.AutoScrollViewBanner$OnChangeListener;
import com.ixronex.view.AutoScrollViewBanner$OnItemClickListener;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.shopping.adapter.HomeRecommendAdapter;
import com.belvitix.customer.biz.business.shopping.api.ShoppingAPI;
import com.belvitix.customer.biz.business.shopping.api.resp.HomeCategoryResp;
import com.belvitix.customer.biz.business.shopping.api.resp.HomeTopicList;
import com.belvitix.customer.biz.business.shopping.api.resp.PopResp;
import com.belvitix.customer.biz.business.shopping.api.resp.RespHome;
import com.belvitix.customer.biz.business.shopping.view.HomeCategoryView;
import com.belvitix.customer.biz.business.shopping.view.HomeMarketView;
import com.belvitix.customer.biz.business.shopping.view.HomeMiddleBanner;
import com.belvitix.customer.biz.business.shopping.view.HomeSecondKill;
import com.belvitix.customer.biz.business.shopping.view.HomeSubjectView;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.baseui.BaseFragment;
import com.ixronex.config.TSConst;
import com.ixronex.directions.GuideLayerHelper;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.ixronex.view.AutoScrollViewBanner;
import com.ixronex.view.PinnedSectionLoadMoreListView;
import com.ixronex.view.TsSwipeRefreshLayout;
import com.brivazo.utils.MGPageVelocityTrack;
import com.brivazo.utils.MGVegetaGlass;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.jalvatro.bizcommon.commonapi.modle.StockSearchModel;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves as both the pull-to-refresh listener (onRefresh) and the list's bottom-reached listener
 * (onLastItemVisible), so one object holds the paging state both paths change.
 */
public class ShoppingFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, PinnedSectionLoadMoreListView.OnLastItemVisibleListener {

    //首页内容
    final static String HOME_CACHE_KEY = "home_top";
    RelativeLayout headerLayout, popLayout;
    ImageView cartTipView, backToTopView, popCloseButton;
    TsSwipeRefreshLayout refreshLayout;
    PinnedSectionLoadMoreListView listView;
    AutoScrollViewBanner bannerView;
    HomeMarketView marketView;
    HomeSecondKill secondKillView;
    HomeMiddleBanner middleBannerView;
    HomeCategoryView categoryView;
    HomeSubjectView subjectView;
    TextView searchHintView;
    HomeRecommendAdapter recommendAdapter;
    int firstVisibleItem; // 当前第一个可见的item的位置
    int firstItemTop; // 第一个可见item距离顶部的距离
    /**
     * 1-based page of the topic list. It is reset to 1 on refresh or a sort change, raised by
     * onLastItemVisible, and lowered again when that request fails.
     */
    int page = 1;
    /**
     * sortType is "new" for the first request and is later replaced by the adapter's type
     * callback. searchKeyword comes from the home response and is handed to the search screen.
     */
    String sortType, searchKeyword;
    LinearLayout tipsLayout;
    ImageView tipsCloseButton;
    TextView tipsText;
    /**
     * The same list object is given to recommendAdapter, so it is cleared and appended in place
     * and notifyDataSetChanged shows the change.
     */
    ArrayList<StockSearchModel> stockList = new ArrayList<>();
    WebImageView popImage;

    @Override
    protected int getFragmentLayout() {
        // pageTrack is created here. onInitData then calls requestStart on it, and homeCallback
        // calls requestFinish and dataHandleFinish once a home response is bound.
        pageTrack = new MGPageVelocityTrack("amcustomerurl://buy");
        return R.layout.include_shopping_first_page_fragment;
    }

    @Override
    protected void onInitView() {
        // The search section is registered with this fragment, so taps on it reach the
        // searchSection case in onClick.
        headerLayout = getView(RelativeLayout.class, R.id.headerLayout);
        //头部
        RelativeLayout searchLayout = (RelativeLayout) headerLayout.findViewById(R.id.searchSection);
        searchLayout.setOnClickListener(this);
        searchHintView = (TextView) headerLayout.findViewById(R.id.sercheHint);

        cartTipView = getView(ImageView.class, R.id.cart_tip);
        // The cart badge starts from the stored "cart_status" flag, which defaults to false
        // (hidden). onIntentReceived updates it later.
        setCartTipVisible(TSPreferenceManager.getInstance().getBoolean("cart_status", false));
        backToTopView = getView(ImageView.class, R.id.ImgToTop);
        refreshLayout = getView(TsSwipeRefreshLayout.class, R.id.refresh_layout);
        int topMargin = 220;
        // Sets the refresh spinner's start offset to 0 and its end offset to 220 px, without
        // scaling.
        refreshLayout.setProgressViewOffset(false, 0, topMargin);
        listView = (PinnedSectionLoadMoreListView) refreshLayout.findViewById(R.id.listView);

        //插入头部
        initHomeHeaders();
    }

    /**
     * A null searchInput leaves the earlier keyword and hint in place. For example, values bound
     * from the cache stay if the fresh response has none.
     */
    private void bindSearchInput(RespHome.RespHomeData data) {
        if (data.searchInput != null) {
            searchKeyword = data.searchInput.keyword;
            searchHintView.setHint(data.searchInput.tip);
        }
    }

    /**
     * The order of addHeaderView calls sets the order on screen. These headers count toward
     * getHeaderViewsCount, which loadTopicList uses to scroll to the first stock row.
     */
    private void initHomeHeaders() {
        LayoutInflater flater = LayoutInflater.from(context);
        bannerView = new AutoScrollViewBanner(context, 750, 450);
        marketView = new HomeMarketView(context);
        secondKillView = new HomeSecondKill(context);
        middleBannerView = new HomeMiddleBanner(context);
        categoryView = new HomeCategoryView(context);
        subjectView = new HomeSubjectView(context);
        //vp
        refreshLayout.setVp(bannerView.getViewFlipper());
        refreshLayout.setVp(secondKillView.getBvp());
        refreshLayout.setVp(middleBannerView.getAutoScrollViewBanner().getViewFlipper());
        listView.addHeaderView(bannerView);
        listView.addHeaderView(marketView);
        listView.addHeaderView(secondKillView);
        listView.addHeaderView(middleBannerView);
        listView.addHeaderView(categoryView);
        listView.addHeaderView(subjectView);
    }

    /**
     * Used for both the cached and the fresh home response. categoryView is not bound here;
     * categoryCallback fills it from its own request.
     */
    final void bindHomeData(RespHome.RespHomeData data) {
        bannerView.initData(data.asIBanner(data.bannerList));
        marketView.setData(data.sixMarket, data.canHideBanner);
        secondKillView.setData(data.seckKill);
        middleBannerView.setData(data);
        subjectView.setData(data.topicList, data.tRecommend);
    }


    @Override
    protected void onInitData() {
        recommendAdapter = new HomeRecommendAdapter(context, stockList);
        // A sort-type change from the adapter reloads only the topic list, from page 1. The header
        // data is left as is.
        recommendAdapter.setOnReqStockByType(new HomeRecommendAdapter.OnReqStockByType() {
            @Override
            public void request(String type) {
                sortType = type;
                page = 1;
                loadTopicList();
            }
        });
        listView.setAdapter(recommendAdapter);
        // The cache is written by homeCallback after a successful load. On a first run it is null,
        // and the headers stay empty until the network replies.
        RespHome cacheHome = (RespHome) readObjectCache(HOME_CACHE_KEY);
        if (cacheHome != null) {
            bindSearchInput(cacheHome.rst);
            bindHomeData(cacheHome.rst);
        }
        //requestParams
        sortType = "new";
        //手动显示loading
        refreshLayout.setRefreshing(true);
        pageTrack.requestStart();
        // Calling onRefresh directly does not show the spinner, which is why setRefreshing(true)
        // is called just before it.
        onRefresh();

    }

    @Override
    protected void onAdapterLayout() {

    }

    @Override
    protected void onSetListener() {
        //下拉刷新
        refreshLayout.setOnRefreshListener(this);
        //内容点击
        headerLayout.setOnClickListener(this);
        headerLayout.findViewById(R.id.cart).setOnClickListener(this);
        //返回顶部
        backToTopView.setOnClickListener(this);
        //内容商品
        listView.setOnLastItemVisibleListener(this);

        // firstVisibleItem here counts header rows too. So the back-to-top button appears as soon
        // as the top banner (position 0) scrolls out of first place.
        listView.setCustomerScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // 这里主要是监听滚动，改变toTopBtn的显示和隐藏状态
                if (view != null && view.getChildCount() > 0) {
                    ShoppingFragment.this.firstVisibleItem = firstVisibleItem;
                    ShoppingFragment.this.firstItemTop = view.getChildAt(0).getTop();
                }
                backToTopView.setVisibility(firstVisibleItem == 0 ? View.INVISIBLE : View.VISIBLE);
                View firstVisibleItemView = view.getChildAt(firstVisibleItem);
                if (firstVisibleItemView != null && firstVisibleItem > 0) {
                }
            }
        });


        // Logs the tapped banner's URL and position, then opens the URL.
        bannerView.setOnItemClickListener(new AutoScrollViewBanner$OnItemClickListener() {

            @Override
            public void onItemClick(int position, String url) {
                //track
                Map<String, Object> map = new HashMap<>();
                map.put("topic_url",url);
                map.put("index",position);
                MGVegetaGlass.instance().event("1001003",map);


                TS2Act.toUri(context, url);
            }
        });

        // Logs the current index as a string together with the item ids. The left argument is not
        // used.
        bannerView.setOnChangeListener(new AutoScrollViewBanner$OnChangeListener() {
            @Override
            public void onChange(int left, int current, String iids) {
                Map map = new HashMap();
                map.put("index",current+"");
                map.put("iids", iids + "");
                MGVegetaGlass.instance().event("20000084", map);
            }
        });

        // The middle banner only navigates, and only when the URL is non-empty. No tracking event
        // is sent.
        middleBannerView.getAutoScrollViewBanner().setOnItemClickListener(new AutoScrollViewBanner$OnItemClickListener() {
            @Override
            public void onItemClick(int position, String url) {
                if (!TextUtils.isEmpty(url)) {
                    TS2Act.toUri(context, url);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Repeated taps in quick succession are dropped before any routing.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.searchSection:
                // Passes the keyword and hint set by bindSearchInput. The hint is cast from
                // CharSequence to String.
                TS2Act.toSearch(context, searchKeyword, null, (String) searchHintView.getHint());
                MGVegetaGlass.instance().event("1010001");
                break;
            case R.id.brand_search:
                TS2Act.toBrandSearch(context);
                break;
            case R.id.cart:
                TS2Act.toShoppingCart(context);
                MGVegetaGlass.instance().event("1001002");
                break;
            case R.id.ImgToTop:
                // Position 0 is the top banner header, so this returns to the very top.
                listView.setSelection(0);
                break;

            case R.id.recommand:
                TS2Act.toRecommends(context);
                break;

            default:
                // Handles any other view that has this fragment as its click listener. It acts
                // only when both the click_target and click_type tags are set; if either is
                // missing, the tap is ignored.
                String target = (String) v.getTag(R.id.click_target);
                ClickType clickType = (ClickType) v.getTag(R.id.click_type);
                if(clickType != null && target != null){
                    switch (clickType) {
                        case AllLive:
                            break;
                        case AllRec:
                            break;
                        case Recommand:
                            Map map2 = new HashMap();
                            map2.put("url", target);
                            // A missing index tag becomes the string "null" through concatenation.
                            map2.put("position",v.getTag(R.id.index) + "");
                            CollectUserData.onEvent(context,
                                    "10006",
                                    "\u6bcf\u65e5\u5fc5\u770b",
                                    map2);
                            break;
                        case Operation:
                            Map map = new HashMap();
                            map.put("url", target);
                            CollectUserData.onEvent(context,
                                    "10004",
                                    "\u9996\u9875\u8fd0\u8425\u4f4d\u7f6e\u7684\u70b9\u51fb",
                                    map);
                            break;
                        case Other:
                            break;
                    }
                    // Every non-null click type navigates to the target. Only Recommand and
                    // Operation also log an event first.
                    TS2Act.toUri(context, target);
                }
                break;
        }
    }

    /**
     * Looks up the pop views on each call. The request is sent only when a pop id is stored and
     * "preference_is_pop" equals "yes"; a missing value defaults to "no", which hides the pop.
     */
    private void loadPopAd() {

        String pop_id = TSPreferenceManager.getInstance().getString("preference_pop_id");
        popLayout = (RelativeLayout) mContentView.findViewById(R.id.pop_layout);
        popImage = (WebImageView) mContentView.findViewById(R.id.pop_img);
        popCloseButton = (ImageView) mContentView.findViewById(R.id.pop_close_btn);
        //获取弹窗信息
        if (!TextUtils.isEmpty(pop_id) && TSPreferenceManager.getInstance().
                getStringOrDefault("preference_is_pop", "no").equals("yes")) {
            // 要显示弹窗
            ShoppingAPI.getInstance().pop(getClass(), pop_id, new HttpCallBackBiz<PopResp>() {

                @Override
                public void onSuccess(PopResp resp) {
                    showPop(resp);
                }

                @Override
                public void onFail(Exception e) {
                    // On a failed request the pop stays hidden.
                    popLayout.setVisibility(View.GONE);

                }

                // All five fields (width, widthScale, height, imageUrl, jumpUrl) must be
                // non-empty, or the pop is hidden.
                public void showPop(final PopResp pop) {
                    try{
                        //判断数据是否正确
                        if (pop == null ||
                                pop.getRst() == null ||
                                TextUtils.isEmpty(pop.getRst().width) ||
                                TextUtils.isEmpty(pop.getRst().widthScale) ||
                                TextUtils.isEmpty(pop.getRst().height) ||
                                TextUtils.isEmpty(pop.getRst().imageUrl) ||
                                TextUtils.isEmpty(pop.getRst().jumpUrl)
                                ) {
                            popLayout.setVisibility(View.GONE);
                            return;
                        }
                        // Width is screen width times widthScale, and height keeps the
                        // width:height ratio. Example: a 1080 px screen with widthScale "0.8"
                        // gives 864. Then height "600" and width "500" give 864*600/500 = 1036.8,
                        // cut to 1036. A non-numeric value throws inside the try, and the layout
                        // is never made visible.
                        ViewGroup.LayoutParams params = popLayout.getLayoutParams();
                        popImage.setImageUrl(pop.getRst().getWholeImageUrl());

                        //计算图片宽度
                        params.width = (int) (Utils.getScreenWith(context) * Float.valueOf(pop.getRst().widthScale));

                        //计算图片高度
                        params.height = (int) (params.width * Float.valueOf(pop.getRst().height) / Float.valueOf(pop.getRst().width));
                        popLayout.setLayoutParams(params);
                        // Closing only hides the layout; nothing is stored. A later loadPopAd call
                        // can show the pop again.
                        popCloseButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //点击关闭按钮
                                popLayout.setVisibility(View.GONE);
                            }
                        });
                        // Logs the jump URL, then opens it.
                        popImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String, Object> param = new HashMap<>();
                                param.put("url", pop.getRst().getJumpUrl());
                                MGVegetaGlass.instance().event("100000128", param);
                                TS2Act.toUri(context, pop.getRst().getJumpUrl());
                            }
                        });
                        popLayout.setVisibility(View.VISIBLE);

                    }catch (Exception e){}



                }

            });
        } else {
            // Without a pop id or the "yes" flag, the layout is hidden.
            popLayout.setVisibility(View.GONE);

        }

    }


    /**
     * The tips bar is shown or hidden by setting its height (40 dp or 0), not by changing its
     * visibility.
     */
    private void initMainTips () {
        GuideLayerHelper guideLayerHelper;
        guideLayerHelper = GuideLayerHelper.getInstance(context);
        tipsLayout = (LinearLayout) mContentView.findViewById(R.id.tips_layout);
        tipsCloseButton = (ImageView) mContentView.findViewById(R.id.tips_close_btn);

        tipsText = (TextView) mContentView.findViewById(R.id.tips);
        // The text is re-read from preferences on each call, so updated tips show on the next
        // resume.
        tipsText.setText(TSPreferenceManager.getInstance().getString("main_tips"));
        tipsCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭提示。
                ViewGroup.LayoutParams params = tipsLayout.getLayoutParams();
                params.height = 0;
                tipsLayout.setLayoutParams(params);
                // TSConst.MAIN_TIPS is a static flag. Once it is false, later initMainTips calls
                // keep the bar at height 0.
                TSConst.MAIN_TIPS = false;
            }
        });

        // The jump URL is read from preferences on every tap. Nothing happens when it is empty.
        tipsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 提示点击跳转。
                if (!TextUtils.isEmpty(TSPreferenceManager.getInstance().getString("main_tips_jump_url"))) {
                    TS2Act.toUri(context, TSPreferenceManager.getInstance().getString("main_tips_jump_url"));
                }
            }
        });

        //头像引导和首页引导都没出现，main tips才显示。
        if (!guideLayerHelper.isGuideLayerShouldShow(
                context.getClass().getCanonicalName(), R.drawable.guide_main_tab_layer) && // 首页引导1
                !guideLayerHelper.isGuideLayerShouldShow(
                        context.getClass().getCanonicalName(), R.drawable.guide_center_header_layer) && // 首页引导2
                TSConst.MAIN_TIPS &&
                (!TextUtils.isEmpty(TSPreferenceManager.getInstance().getString("main_tips")))
                ) {
            // Reached only when neither guide layer should show, the flag is still true and the
            // tip text is non-empty. 40 dp is converted to pixels for the current density.
            ViewGroup.LayoutParams params = tipsLayout.getLayoutParams();
            params.height = Utils.dip2px(context, 40.0F);
            tipsLayout.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = tipsLayout.getLayoutParams();
            params.height = 0;
            tipsLayout.setLayoutParams(params);
        }

    }


    /**
     * A null response or rst leaves categoryView as it was. Only a BizException shows its message;
     * other failures are silent.
     */
    private HttpCallBackBiz<HomeCategoryResp> categoryCallback = new HttpCallBackBiz<HomeCategoryResp>() {
        @Override
        public void onSuccess(HomeCategoryResp resp) {
            handleCategoryResp(resp);
        }

        public void handleCategoryResp(HomeCategoryResp resp) {
            //类别
            if (resp != null && resp.rst != null) {
                categoryView.setData(resp.rst);
            }

        }

        @Override
        public void onFail(Exception e) {
            if (e instanceof BizException) {
                ToastUtils.showToast(context, e.getMessage());
            }
        }
    };

    /**
     * Any successful response stops the spinner first. A valid one is bound and then saved under
     * HOME_CACHE_KEY for the next onInitData; the write result is only logged.
     */
    private HttpCallBackBiz<RespHome> homeCallback = new HttpCallBackBiz<RespHome>() {
        @Override
        public void onSuccess(RespHome resp) {
            handleHomeResp(resp);
        }

        public void handleHomeResp(RespHome home) {
            refreshLayout.setRefreshing(false);
            if (home != null && home.rst != null) {
                //have some data
                pageTrack.requestFinish();
                bindSearchInput(home.rst);
                bindHomeData(home.rst);
                //write cache
                boolean ret = writeObjectCache(HOME_CACHE_KEY, home);
                TDebug.debug("cached : " + ret);

                pageTrack.dataHandleFinish();
            } else {
                // An empty body shows a retry toast and keeps whatever data is already bound.
                ToastUtils.showToast(context, context.getString(R.string.handle_error_retry));
            }
        }

        @Override
        public void onFail(Exception e) {
            if (e instanceof BizException) {
                ToastUtils.showToast(context, e.getMessage());
            }
            // The spinner stops on every failure type, not only on a BizException.
            refreshLayout.setRefreshing(false);

        }
    };

    /**
     * 推荐type
     */
    public enum ClickType {
        /**
         * 全部上架
         */
        AllLive("alllive"),
        /**
         * 全部上新
         */
        AllRec("allrec"),
        /**
         * 运营位
         */
        Operation("operation"),
        /**
         * 每日必看
         */
        Recommand("recommand"),
        /**
         * 其它
         */
        Other("other");

        public final String mType;

        ClickType(String type) {
            mType = type;
        }
    }

    /**
     * 设置购物车按钮状态
     */
    public void setCartTipVisible(boolean visible) {
        // GONE, unlike INVISIBLE, also removes the badge's space from the layout.
        if (visible) {
            cartTipView.setVisibility(View.VISIBLE);
        } else {
            cartTipView.setVisibility(View.GONE);
        }
    }

    /**
     * Receives Intents posted on the Otto bus. The two action checks are independent, and any
     * exception is printed and swallowed so a bad event does not crash the fragment.
     */
    @Subscribe
    public void onIntentReceived(Intent intent) {

        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            try {
                if ("action_cart_status_tip".equals(intent.getAction())) {
                    setCartTipVisible(intent.getBooleanExtra("cart_status", false));
                }
                // 请求弹窗和main tips
                if ("request_pop_and_tip".equals(intent.getAction())) {
                    // This action re-runs both the pop ad check and the tips check outside of
                    // onResume.
                    loadPopAd();
                    initMainTips();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }



    /**
     * The three requests run side by side. Both homeCallback and the topic callback stop the
     * spinner, so it can stop before the other requests finish.
     */
    @Override
    public void onRefresh() {
        ShoppingAPI.getInstance().getHomeInit(
                getClass(),
                null,
                homeCallback
        );
        ShoppingAPI.getInstance().getHomeCategoryList(this.getClass(), categoryCallback);
        page = 1;
        loadTopicList();
    }

    @Override
    public void onLastItemVisible() {
        // The page is raised before the request. If the request fails, the topic callback lowers
        // it again so the same page is asked for next time.
        page++;
        loadTopicList();
    }

    @Override
    public void onNoMoreLoad(LinearLayout footer, ProgressBar footerProgress) {

    }

    /**
     * reqPage holds the page this request was for. Example: page 2 is in flight and a
     * pull-to-refresh sets page to 1. When the page 2 reply arrives, reqPage 2 != page 1, so it is
     * dropped, though the loading indicators are still cleared.
     */
    final void loadTopicList() {
        //load topics of the current page
        final int reqPage = page;
        ShoppingAPI.getInstance().getHomeTopicList(null, page, sortType, new HttpCallBackBiz<HomeTopicList>() {
            @Override
            public void onSuccess(HomeTopicList resp) {
                handleTopicResp(resp);
            }

            @Override
            public void onFail(Exception e) {
                // The page is rolled back only if this is still the current request and past page
                // 1. Example: page 3 fails while page is still 3, so page becomes 2 and the next
                // bottom-reach asks for page 3 again.
                if (reqPage > 1 && reqPage == page) {
                    page--;
                }
                finishLoading();
            }

            public void handleTopicResp(HomeTopicList resp) {
                finishLoading();
                if (reqPage != page) {
                    return;
                }
                if (resp != null && resp.rst != null) {
                    ArrayList<StockSearchModel> stocks = resp.rst.stockList;
                    // Page 1 clears the list even when the new page is empty, so a refresh with no
                    // results empties it.
                    if (page == 1) {
                        stockList.clear();
                    }
                    if (!ArrayUtils.isListEmpty(stocks)) {
                        stockList.addAll(stocks);
                        recommendAdapter.notifyDataSetChanged();
                        // After a reload, a user scrolled past the headers is moved to the first
                        // stock row directly below them.
                        if (page == 1 && listView.getFirstVisiblePosition() >= listView.getHeaderViewsCount()) {
                            listView.setSelection(listView.getHeaderViewsCount());
                        }
                    }
                    if (ArrayUtils.isListEmpty(stocks)) {
                        // empty view
                        listView.isEmpty();
                    }
                    // hasNext turns load-more on or off. A null pageInfo leaves the previous
                    // setting unchanged.
                    PageInfo pageInfo = resp.rst.pageInfo;
                    if (pageInfo != null) {
                        listView.setLoadMoreEnable(pageInfo.hasNext);
                    }
                } else {
                    //DATA ERROR
                    ToastUtils.showToast(context, context.getString(R.string.handle_error_retry));

                }
            }

            // Ends both the load-more footer state and the pull-to-refresh spinner, whichever
            // started the request.
            private void finishLoading() {
                listView.onLastRefreshComplete();
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the onPageStart call in onResume, which uses the same page id.
        CollectUserData.onPageEnd(context, "20000", "\u9996\u9875Tab\u9875\u6d4f\u89c8");
    }

    @Override
    public void onResume() {
        super.onResume();
        // If a refresh is still running, the spinner is switched off and back on; otherwise it is
        // made sure to be off.
        if(refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
            refreshLayout.setRefreshing(true);
        }
        else{
            refreshLayout.setRefreshing(false);
        }

        CollectUserData.onPageStart(context, "20000", "\u9996\u9875Tab\u9875\u6d4f\u89c8");
        // Each resume re-checks the tips bar and the pop ad, and tells the second-kill view to
        // refresh its data. onStop turns that off again.
        initMainTips();
        loadPopAd();
        secondKillView.setIsRefreshData(true);
        loadPopAd();
    }

    @Override
    public void onStop() {
        super.onStop();
        secondKillView.setIsRefreshData(false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initHomeHeaders has created the
        // view.
        if (null != secondKillView) {
            secondKillView.release();
        }
    }
}
