/*
 * Builds the home tab: a swipe-to-refresh list whose header stack holds a banner carousel, six
 * section views and a daily-see title, above a paged list of topics. A refresh fires two
 * independent GET requests. One fetches header data and feeds lvHeaderDataCallBack, which fills
 * the search hint and the section views. The other fetches page 1 of topics and feeds
 * lvContentCallBack; reaching the last row asks for the next page through the same callback, with
 * pageId as the shared paging cursor. Taps go through onClick, which logs analytics and navigates,
 * while a preference-gated pop-up image and Otto events for the cart badge run beside the list.
 */
package com.belvitix.customer.biz.live;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TSApp;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.BizException;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.model.PageInfo;
import com.belvitix.customer.api.resp.PopResp;
import com.belvitix.customer.api.resp.RespHome;
import com.belvitix.customer.api.resp.RespHome$RespHomeData;
import com.belvitix.customer.api.resp.RespHomeTopiclist;
import com.belvitix.customer.api.resp.RespHomeTopiclist$TopicModel;
import com.belvitix.customer.base.BaseFragment;
import com.belvitix.customer.biz.live.adapter.HomeRecommendAdapter;
import com.belvitix.customer.biz.live.view.HomeBuyerLiveView;
import com.belvitix.customer.biz.live.view.HomeCategoryView;
import com.belvitix.customer.biz.live.view.HomeHotBrands;
import com.belvitix.customer.biz.live.view.HomeMarketView;
import com.belvitix.customer.biz.live.view.HomeNewBanner;
import com.belvitix.customer.biz.live.view.HomeSecondKill;
import com.belvitix.customer.manager.TSPreferenceManager;
import com.belvitix.customer.ui.TopbarBackgroundHelper;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.Utils;
import com.ixronex.view.AutoScrollViewBanner;
import com.ixronex.view.AutoScrollViewBanner$OnItemClickListener;
import com.belvitix.customer.view.LoadMoreListView;
import com.belvitix.customer.view.TsSwipeRefreshLayout;
import com.belvitix.lib.image.WebImageView;
import com.squareup.otto.Subscribe;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves as its own refresh, last-item and click listener; onSetListener registers it for all
 * three, so onClick must handle every view registered there.
 */
public class FragmentHome extends BaseFragment
        implements
        SwipeRefreshLayout.OnRefreshListener,
        LoadMoreListView.OnLastItemVisibleListener
{

    /**
     * Kind of tappable content: a child view stores one under tag_pos and its link under tag_url,
     * and onClick logs analytics only for Recommand and Operation but navigates for any kind.
     */
    public enum ClickType
    {
        AllLive("alllive"), AllRec("allrec"), Operation("operation"), Recommand(
                "recommand"), Other("other");
        public final String mType;

        private ClickType(String type)
        {
            mType = type;
        }
    }

    HomeRecommendAdapter recommendAdapter;
    /**
     * Backing list shared with recommendAdapter; lvContentCallBack clears and appends to it in
     * place and then notifies the adapter, so the field must keep pointing at the same list.
     */
    ArrayList<RespHomeTopiclist$TopicModel> topicModels = new ArrayList<RespHomeTopiclist$TopicModel>();

    AutoScrollViewBanner mBannerView;
    HomeMarketView marketView;
    HomeSecondKill secondKillView;
    HomeCategoryView categoryView;
    HomeNewBanner newBannerView;
    HomeBuyerLiveView buyerLiveView;
    HomeHotBrands hotBrandsView;

    /**
     * Last page number reported by a topic-list response; onLastItemVisible requests pageId + 1,
     * and a stored value of 1 makes a success clear the list before appending.
     */
    int pageId;

    TextView tv_topSearch;
    ImageView iv_flyingtop;
    RelativeLayout rl_topbar;

    TopbarBackgroundHelper mTopbarBGHelper;
    TsSwipeRefreshLayout refreshLayout;
    LoadMoreListView loadMoreListView;
    TextView tvDailySeeTitle;

    /**
     * Stays null until a header response carries searchInput; it is passed to the search screen
     * when the top bar or search field is tapped.
     */
    String defaultSearchKeyword;

    ImageView iv_shopCard;

    @Override protected int getFragmentLayout()
    {
        return R.layout.fragment_home;
    }

    @Override protected void onInitView()
    {
        rl_topbar = getView(RelativeLayout.class, R.id.rl_topbar);
        tv_topSearch = (TextView)rl_topbar.findViewById(R.id.tv_topSearch);
        iv_shopCard = getView(ImageView.class, R.id.iv_shopCard);
        iv_flyingtop = getView(ImageView.class, R.id.iv_flyingtop);

        mTopbarBGHelper = new TopbarBackgroundHelper(
                TopbarBackgroundHelper.getShadowColors(),
                TopbarBackgroundHelper.getRedColors());
        mTopbarBGHelper.attachView(rl_topbar);

        refreshLayout = getView(TsSwipeRefreshLayout.class,
                R.id.swipe_container);
        // With scaling off, the refresh spinner moves from offset 0 to 220 pixels from the top of
        // the layout.
        refreshLayout.setProgressViewOffset(false, 0, 220);

        loadMoreListView = (LoadMoreListView)refreshLayout
                .findViewById(R.id.listview);
        loadMoreListView.setIsHome(true);

        initLVheadView();
    }

    final void setTopSearchData(RespHome$RespHomeData rst)
    {
        if (rst.searchInput != null)
        {
            defaultSearchKeyword = rst.searchInput.keyword;
            tv_topSearch.setHint(rst.searchInput.tip);
        }
    }

    /**
     * Creates the header views and adds them in display order; ListView before API 19 throws if
     * headers are added after setAdapter, so this must run before onInitData sets the adapter.
     */
    private void initLVheadView()
    {
        final LayoutInflater inflater = LayoutInflater.from(context);

        mBannerView = new AutoScrollViewBanner(context, 750, 408);
        marketView = new HomeMarketView(getActivity());
        secondKillView = new HomeSecondKill(getActivity());
        categoryView = new HomeCategoryView(getActivity());
        newBannerView = new HomeNewBanner(getActivity());
        buyerLiveView = new HomeBuyerLiveView(getActivity());
        hotBrandsView = new HomeHotBrands(getActivity());

        // The horizontally paged children of the banner, buyer-live and second-kill views are
        // handed to the refresh layout one by one through setVp.
        refreshLayout.setVp(mBannerView.getViewFlipper());
        refreshLayout.setVp(buyerLiveView.getmBuyerVp());
        refreshLayout.setVp(secondKillView.getBvp());

        loadMoreListView.addHeaderView(mBannerView);
        loadMoreListView.addHeaderView(marketView);
        loadMoreListView.addHeaderView(secondKillView);
        loadMoreListView.addHeaderView(categoryView);
        loadMoreListView.addHeaderView(newBannerView);
        loadMoreListView.addHeaderView(buyerLiveView);
        loadMoreListView.addHeaderView(hotBrandsView);

        // Inflated with attachToRoot false so it takes layout params from the list without being
        // attached; addHeaderView then adds it as the last header.
        View v = inflater.inflate(R.layout.c_title_homedailysee,
                loadMoreListView, false);
        tvDailySeeTitle = (TextView)v.findViewById(R.id.tv_tip);
        loadMoreListView.addHeaderView(v);
    }

    /**
     * Section titles are replaced only when the response sends a non-empty string, so an empty or
     * missing title keeps whatever text the view already shows. The seven data fields are then
     * passed straight to their views, with the banner list copied into a new ArrayList of IBanner.
     */
    final void setLVheadViewData(RespHome$RespHomeData rst)
    {
        if (rst.titles != null)
        {
            if (!TextUtils.isEmpty(rst.titles.buyerLiveTitle))
            {
                buyerLiveView.setTitle(rst.titles.buyerLiveTitle);
            }
            if (!TextUtils.isEmpty(rst.titles.seckillingTitle))
            {
                secondKillView.setTitle(rst.titles.seckillingTitle);
            }
            if (!TextUtils.isEmpty(rst.titles.hotBrandTitle))
            {
                hotBrandsView.setTitle(rst.titles.hotBrandTitle);
            }
            if (!TextUtils.isEmpty(rst.titles.dailySeeTitle))
            {
                tvDailySeeTitle.setText(rst.titles.dailySeeTitle);
            }
        }

        // 1. 设置BANNER
        mBannerView.initData(new ArrayList<com.ixronex.view.IBanner>(rst.asIBanner()));
        // 2. 设置商场
        marketView.setData(rst.sixMarket);
        // 3. 设置秒杀
        secondKillView.setData(rst.seckKill);
        // 4. 设置category
        categoryView.setData(rst.categoryList);
        // 5. 设置新人banner
        newBannerView.setData(rst.newerBanner);
        // 6. 设置买手直播列表
        buyerLiveView.setData(rst.liveList);
        // 7. 设置hot brands
        hotBrandsView.setData(rst.hotbrand);
    }

    /**
     * setRefreshing(true) only shows the spinner and does not call the listener, so onRefresh is
     * invoked directly to start the first load.
     */
    @Override protected void onInitData()
    {
        recommendAdapter = new HomeRecommendAdapter(getActivity(), topicModels);
        loadMoreListView.setAdapter(recommendAdapter);

        refreshLayout.setRefreshing(true);
        onRefresh();
        initPop();
    }

    @Override protected void onAdapterLayout()
    {
    }

    /**
     * Written by the scroll listener with the first visible row index and its child's pixel top;
     * top is declared further down.
     */
    int position;
    /**
     * Handles the header request; it stops the spinner on every outcome, even though the topic
     * request started with it may still be running.
     */
    final private HttpCallBackBiz lvHeaderDataCallBack = new HttpCallBackBiz<RespHome>() {
        @Override public void onSuccess(RespHome paramObject)
        {
            refreshLayout.setRefreshing(false);
            // A missing body or rst shows the generic failure toast and leaves the header views
            // with their previous data.
            if (paramObject == null || paramObject.rst == null)
            {
                Utils.showToast(context, context.getString(R.string.operaion_failed));
                return;
            }

            // 1. 设置topSearch
            setTopSearchData(paramObject.rst);

            // 2. 设置列表头部
            setLVheadViewData(paramObject.rst);
        }

        @Override public void onFail(Exception e)
        {
            // Only BizException messages reach the user; any other failure just stops the spinner.
            if (e instanceof BizException)
            {
                Utils.showToast(getActivity(), ((BizException)e).getMessage());
            }
            refreshLayout.setRefreshing(false);
        }
    };

    int top;
    /**
     * Handles both the page-1 refresh and every later page request, so it decides from the
     * response's page number whether to replace or append.
     */
    private HttpCallBackBiz lvContentCallBack = new HttpCallBackBiz<RespHomeTopiclist>() {

        @Override public void onSuccess(RespHomeTopiclist paramObject)
        {
            // Runs first so that both the success path and the early return stop the load-more
            // footer and the spinner.
            resetUIStatus();

            if (paramObject == null || paramObject.rst == null)
            {
                Utils.showToast(context, context.getString(R.string.operaion_failed));
                return;
            }
            PageInfo pageInfo = paramObject.rst.pageInfo;
            if (pageInfo != null)
            {
                // pageId changes only when pageInfo is present; without it the earlier value
                // decides the clear below and the next page number.
                pageId = pageInfo.page;
                loadMoreListView.setLoadMoreEnable(pageInfo.hasNext);
            }
            ArrayList<RespHomeTopiclist$TopicModel> topics = paramObject.rst.topicList;
            // Example: a pull-to-refresh returns page 1, so the old topics are cleared; a later
            // response with page 3 appends its topics after the existing ones.
            if (pageId == 1)
            {
                topicModels.clear();
            }

            if (topics != null)
            {
                topicModels.addAll(topics);
            }
            recommendAdapter.notifyDataSetChanged();
            // An empty or null topic list hides the load-more footer even if hasNext was true.
            if (ArrayUtils.isNullOrEmpty(topics))
            {
                loadMoreListView.hideLoadMore();
            }
        }

        @Override public void onFail(Exception e)
        {
            resetUIStatus();
        }

        private void resetUIStatus()
        {
            loadMoreListView.resetLoadMore();
            refreshLayout.setRefreshing(false);
        }
    };

    @Override protected void onSetListener()
    {
        refreshLayout.setOnRefreshListener(this);
        // The whole top bar and the search field both lead to the same search branch in onClick.
        rl_topbar.setOnClickListener(this);
        tv_topSearch.setOnClickListener(this);
        // This numeric id is also matched as its own case in onClick.
        rl_topbar.findViewById(2131493173).setOnClickListener(this);
        iv_flyingtop.setOnClickListener(this);
        loadMoreListView.setOnLastItemVisibleListener(this);
        loadMoreListView.setMyScrollListener(new AbsListView.OnScrollListener() {

            @Override public void onScrollStateChanged(AbsListView view,
                    int scrollState)
            {
            }

            @Override public void onScroll(AbsListView view,
                    int firstVisibleItem, int visibleItemCount,
                    int totalItemCount)
            {
                // Records the first visible row and its pixel top only when the list has rows.
                if (view != null && view.getChildCount() > 0)
                {
                    position = firstVisibleItem;
                    top = view.getChildAt(0).getTop();
                }
                // The scroll-to-top button is visible whenever the first visible row is not the
                // first header.
                iv_flyingtop.setVisibility(firstVisibleItem != 0 ? View.VISIBLE
                        : View.GONE);
                if (view.getChildAt(firstVisibleItem) == null)
                {
                    return;
                }
                // The top-bar background is updated only while the banner row is the first visible
                // row and the banner has images; top is then zero or negative as it scrolls up.
                if (firstVisibleItem > 0)
                {
                    return;
                }
                int top = view.getChildAt(0).getTop();
                if (mBannerView.getImageCount() == 0)
                {
                    return;
                }
                mTopbarBGHelper.updateBlurBackground(mBannerView, top);
            }
        });

        mBannerView
                .setOnItemClickListener(new AutoScrollViewBanner$OnItemClickListener() {
                    @Override
                    public void onItemClick(int index, String url)
                    {
                        // One map is reused: TCAgent receives it with only the url, and position
                        // is added afterwards for the second tracker.
                        Map<String, String> properties = new HashMap<String, String>();
                        properties.put("url", url);
                        TCAgent.onEvent(getActivity(), "banner点击", "首页banner",
                                properties);
                        TS2Act.toUri(
                                getActivity(), url);

                        // index is zero-based, so the first banner is reported as position "1".
                        properties.put("position", "" + (index + 1));
                        CollectUserData.trackWithUser(getActivity(), "10001",
                                "首页Banner点击", properties);
                    }
                });
    }

    @Override public void onClick(View view)
    {
        // Repeated taps caught by Utils.isDoubleClick are dropped before any navigation or
        // tracking.
        if (Utils.isDoubleClick())
        {
            return;
        }

        switch (view.getId())
        {
            // Falls through so that tapping the bar or the search field behaves the same.
            case R.id.rl_topbar:
            case R.id.tv_topSearch:
                TS2Act.toStockSearch(context, defaultSearchKeyword, null);
                break;
            case 2131493173:
                TS2Act.toShoppingCart(context);
                break;
            case R.id.iv_flyingtop:
                loadMoreListView.smoothScrollToPosition(0);
                break;
            case R.id.group_newer_left:
                TS2Act.toNewerLeft(context);
                break;
            case R.id.group_newer_right:
                TS2Act.toNewerRight(context);
                break;
            // Views without a fixed id are handled only when they carry both a ClickType under
            // tag_pos and a String under tag_url; otherwise the tap does nothing.
            default:
                String url = (String)view.getTag(R.id.tag_url);
                ClickType convertType = (ClickType)view.getTag(R.id.tag_pos);
                if (convertType != null && url != null)
                {
                    switch (convertType)
                    {
                        case Recommand:
                            Map<String, String> properties = new HashMap<String, String>();
                            properties.put("url", url);
                            TCAgent.onEvent(getActivity(), "H5入口点击", "每日必看",
                                    properties);

                            Map<String, String> properties1 = new HashMap<String, String>();
                            properties1.put("url", url);
                            // String concatenation turns a missing card-position tag into the text
                            // "null" rather than failing.
                            properties1.put("position",
                                    ""
                                            + view.getTag(R.id.tag_position_recommand_card));
                            CollectUserData.trackWithUser(getActivity(),
                                    "10006", "每日必看", properties1);

                            break;
                        case Operation:
                            Map<String, String> properties2 = new HashMap<String, String>();
                            properties2.put("url", url);
                            TCAgent.onEvent(getActivity(), "H5入口点击",
                                    "新人礼&团购&VIP", properties2);
                            CollectUserData.trackWithUser(getActivity(),
                                    "10004", "首页运营位置的点击", properties2);
                            break;
                        default:
                            break;
                    }

                    // Every ClickType with a url reaches this navigation, including AllLive,
                    // AllRec and Other, which log nothing.
                    TS2Act.toUri(context, url);
                }
                break;
        }
    }

    RelativeLayout layPop;
    WebImageView imgPop;
    ImageView imgCancel;

    /**
     * Runs from onInitData and again on a "request_pop" event, each time looking up the views and
     * rereading both preferences.
     */
    private void initPop()
    {
        String id = TSPreferenceManager.getInstance().getString(
                "preference_pop_id");

        layPop = (RelativeLayout)mContentView.findViewById(R.id.layPop);
        imgPop = (WebImageView)mContentView.findViewById(R.id.imgPop);
        imgCancel = (ImageView)mContentView.findViewById(R.id.imgPopCancel);

        String isPop = TSPreferenceManager.getInstance().getStringOr(
                "preference_is_pop", "no");

        // The pop-up request is made only when a stored pop id exists and the flag reads exactly
        // "yes"; a missing flag defaults to "no" and hides the layer.
        if (TextUtils.isEmpty(id) || !isPop.equals("yes"))
        {
            layPop.setVisibility(View.GONE);
        }
        else
        {
            TSApp.getApp(getActivity()).getApi().pop(getClass(), id, new HttpCallBackBiz<PopResp>() {

                @Override public void onSuccess(final PopResp pop)
                {
                    try
                    {
                        // The pop-up stays as it was unless all five fields are non-empty.
                        if (TextUtils.isEmpty(pop.getRst().width)
                                || TextUtils.isEmpty(pop.getRst().widthScale)
                                || TextUtils.isEmpty(pop.getRst().height)
                                || TextUtils.isEmpty(pop.getRst().imageUrl)
                                || TextUtils.isEmpty(pop.getRst().jumpUrl))
                        {
                            return;
                        }

                        layPop.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams lp = layPop.getLayoutParams();
                        imgPop.setImageUrl(pop.getRst().getWholeImageUrl());
                        final float widthScale = Float.valueOf(pop.getRst().widthScale);
                        // Example: widthScale "0.8" on a 1080-pixel-wide screen gives a width of
                        // 864; width "800" and height "600" then give a height of 864 * 600 / 800
                        // = 648, so the image keeps its aspect ratio.
                        lp.width = (int)(widthScale * Utils.getScreenWidth(getActivity()));
                        final float height = Float.valueOf(pop.getRst().height);
                        final float width = Float.valueOf(pop.getRst().width);
                        lp.height = (int)(lp.width * height / width);
                        layPop.setLayoutParams(lp);

                        // The listeners are set only after a complete response; Float.valueOf
                        // throws NumberFormatException on non-numeric strings, and the surrounding
                        // catch absorbs it so they are not set then.
                        imgCancel.setOnClickListener(new View.OnClickListener() {

                            @Override public void onClick(View v)
                            {
                                layPop.setVisibility(View.GONE);
                            }
                        });

                        imgPop.setOnClickListener(new View.OnClickListener() {

                            @Override public void onClick(View v)
                            {
                                TS2Act.toUri(
                                        getActivity(), pop.getRst().getJumpUrl());
                            }
                        });
                    } catch (Exception e)
                    {
                    }
                }

                // A failed request hides the pop-up layer.
                @Override public void onFail(Exception e)
                {
                    layPop.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Shows or hides the cart badge icon in the top bar.
     */
    public void showCartTip(boolean tip)
    {
        if (tip)
        {
            iv_shopCard.setVisibility(View.VISIBLE);
        }
        else
        {
            iv_shopCard.setVisibility(View.GONE);
        }
    }

    /**
     * Receives Intents posted on the Otto bus; a null intent or empty action is ignored, and a
     * thrown exception is printed.
     */
    @Subscribe public void onReceiveIntent(Intent intent)
    {
        if (intent == null || TextUtils.isEmpty(intent.getAction()))
        {
            return;
        }

        try
        {
            // The two action checks are independent, so one intent is tested against both.
            if ("action_cart_status_tip".equals(intent.getAction()))
            {
                showCartTip(intent.getBooleanExtra("cart_status",
                        false));
            }
            if ("request_pop".equals(intent.getAction()))
            {
                initPop();
            }

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Starts both requests at once: header data without parameters and topics with pageId "1";
     * each callback stops the spinner on its own.
     */
    @Override public void onRefresh()
    {
        getRequest("/v5/index/index", null, RespHome.class,
                lvHeaderDataCallBack);

        Map<String, String> params = new HashMap<String, String>();
        params.put("pageId", "1");
        getRequest("/user/topic/topicList", params, RespHomeTopiclist.class,
                lvContentCallBack);
    }

    @Override public void onNoMoreLoad(LinearLayout loadMoreView,
            ProgressBar pbLoadMore)
    {

    }

    /**
     * Example: after page 2 has loaded, pageId is 2 and this requests pageId "3"; the response
     * passes through lvContentCallBack, which appends because the page is not 1.
     */
    @Override public void onLastItemVisible()
    {
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageId", "" + (pageId + 1));

        getRequest("/user/topic/topicList", params, RespHomeTopiclist.class,
                lvContentCallBack);
    }

    @Override public void onDestroyView()
    {
        super.onDestroyView();
        removeGuide();
    }

    /**
     * Paired with trackStart in onResume under the same id and label, so each visible stretch of
     * the tab is measured.
     */
    @Override public void onPause()
    {
        super.onPause();
        CollectUserData.trackEnd(getActivity(), "20000", "首页Tab页浏览");
    }

    @Override public void onResume()
    {

        // If a refresh is in progress the state is switched off and on again, so the spinner ends
        // up showing; otherwise it is forced off.
        if (refreshLayout.isRefreshing())
        {
            refreshLayout.setRefreshing(false);
            refreshLayout.setRefreshing(true);
        }
        else
        {
            refreshLayout.setRefreshing(false);
        }
        super.onResume();
        CollectUserData.trackStart(getActivity(), "20000", "首页Tab页浏览");
        setGuideScroll(R.drawable.ic_full_image_guide, buyerLiveView,
                (FrameLayout)(getActivity().getWindow().getDecorView()
                        .findViewById(R.id.fl_main).getParent()),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                getClass(), loadMoreListView, -320, 1);
    }

    /**
     * Calls finish on the second-kill view when the fragment is destroyed, checking first that the
     * view was created.
     */
    @Override public void onDestroy()
    {
        super.onDestroy();
        if (secondKillView != null)
        {
            secondKillView.finish();
        }
    }

}
