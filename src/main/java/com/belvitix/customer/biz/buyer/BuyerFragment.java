/*
 * Shows the buyer tab: a pull-to-refresh list whose headers are an auto-scrolling banner, up to
 * three topic images and a row of recommended buyers, followed by a feed the adapter switches
 * between recommended and followed buyers. Two paging loaders, one per RequestType, fetch the
 * pages. The shared requestType field decides which loader refresh and load-more use, and whether
 * a callback's result may still reach the views. Views are wired once in onActivityCreated; follow
 * and login events from the app event bus patch the cached lists or reset the follow loader.
 * First-use guide overlays are added over the tab content area, tracked through guideLayerId, and
 * torn down in onDestroyView.
 */
package com.belvitix.customer.biz.buyer;

import com.ixronex.view.AutoScrollViewBanner$OnItemClickListener;
import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.dataloader.BuyerChannelDL;
import com.belvitix.customer.api.model.BannerItem;
import com.belvitix.customer.api.model.BuyerChannelItem;
import com.belvitix.customer.api.resp.BuyerChannelResp;
import com.belvitix.customer.manager.UserManager;
import com.ixronex.baseui.BaseFrag;
import com.belvitix.customer.ui.TopbarBackgroundHelper;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.directions.GuideLayerHelper;
import com.ixronex.manager.datacache.FileDB;
import com.belvitix.customer.util.TDebug;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.ixronex.view.AutoScrollViewBanner;
import com.belvitix.customer.view.FindBuyerView;
import com.belvitix.customer.view.LoadMoreListView;
import com.belvitix.customer.view.TopSearchBar;
import com.belvitix.customer.view.TsSwipeRefreshLayout;
import com.belvitix.lib.dataloader.UICallBack;
import com.belvitix.lib.image.WebImageView;
import com.squareup.otto.Subscribe;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 发现买手
 */
public class BuyerFragment extends BaseFrag implements
        SwipeRefreshLayout.OnRefreshListener,
        LoadMoreListView.OnLastItemVisibleListener,
        TopSearchBar.InputFinishListener{
    /**
     * Kept across onDestroyView/onCreateView so the inflated hierarchy, its headers and the
     * adapter survive. rootViewReused records which path onCreateView took, so onActivityCreated
     * and the guide code can skip work already done.
     */
    View rootView;
    boolean rootViewReused;

    TopSearchBar searchBar;
    TsSwipeRefreshLayout refreshLayout;
    LoadMoreListView listView;
    AutoScrollViewBanner banner;
    View topListHeader;
    View buyerRecHeader;
    LinearLayout buyerRecContainer;
    WebImageView topImageOne;
    WebImageView topImageTwo;
    WebImageView topImageThree;
    TextView hotTitleView;

    BuyerAdapter adapter;
    /**
     * The feed currently shown. Every load and load-more callback compares against it and drops a
     * response for a feed the user has since switched away from.
     */
    RequestType requestType;
    /**
     * The loaders keep their last response, and the tab listener rebinds that response instead of
     * refetching. followLoader is replaced with a fresh instance on login or logout.
     */
    BuyerChannelDL recommendLoader;
    BuyerChannelDL followLoader;
    /**
     * Non-null only while the one-shot layout listener is registered on buyerRecHeader;
     * removeGuides unregisters it and clears the field.
     */
    MyOnGloabalLayoutListener guideLayoutListener;
    /**
     * Set at most once, on the first non-reused pass, when the recommended-buyer guide is still
     * due.
     */
    AbsListView.OnScrollListener scrollListener;
    TopbarBackgroundHelper topbarHelper;

    ImageView backToTopButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so onIntentEvent can fire while the view is
        // destroyed or not yet bound; it checks refreshLayout for that case.
        TSAppUtil.getBus().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached root may still be attached to the container of a previous view pass. A view can
        // have only one parent, so it is detached before being returned to the framework for
        // reattachment.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            rootViewReused = true;
            return rootView;
        }
        rootViewReused = false;
        rootView = inflater.inflate(R.layout.fragment_tab_buyer, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // On a reused root every header, listener, loader and the adapter are already set up, and
        // repeating this would add the headers a second time.
        if (rootViewReused) {
            return;
        }

        // The header layouts are inflated on their own and only become list rows through the
        // addHeaderView calls below.
        this.topListHeader = LayoutInflater.from(getActivity()).inflate(
                R.layout.buyer_top_lists, null, true);
        this.buyerRecHeader = LayoutInflater.from(getActivity()).inflate(
                R.layout.buyer_recommends, null, true);
        this.buyerRecContainer = (LinearLayout) this.buyerRecHeader.findViewById(R.id.br_container);
        this.topImageOne = (WebImageView) this.topListHeader.findViewById(R.id.img1);
        this.topImageTwo = (WebImageView) this.topListHeader.findViewById(R.id.img2);
        this.topImageThree = (WebImageView) this.topListHeader.findViewById(R.id.img3);
        this.hotTitleView = (TextView) this.buyerRecHeader.findViewById(R.id.hotTitleView);
        this.hotTitleView.setText("热门");

        searchBar = (TopSearchBar) rootView.findViewById(R.id.searchBar);
        refreshLayout = (TsSwipeRefreshLayout) rootView.findViewById(R.id.refreshLayout);

        listView = (LoadMoreListView) rootView.findViewById(R.id.listview);
        listView.setOnLastItemVisibleListener(this);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setProgressViewOffset(false, 0, 220);
        refreshLayout.setColorSchemeResources(R.color.color_red);

        backToTopButton = (ImageView) rootView.findViewById(R.id.back_top);
        backToTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is the banner header, so this scrolls back to the very top of the
                // list.
                listView.smoothScrollToPosition(0);
            }
        });

        this.searchBar.setHintText("输入买手名称");
        this.searchBar.setOnInputFinishListener(this);
        // With edit mode off, the bar acts as a button: taps on its text view or on the bar itself
        // open the buyer search screen and log the same tracking event.
        this.searchBar.setEditMode(false);
        this.searchBar.getTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                TS2Act.toBuyerSearch(getActivity());
                CollectUserData.trackEvent(getActivity(),
                        "10038",
                        "买手Tab买手搜索",
                        new HashMap<String, String>());
            }
        });
        this.searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 搜索框点击
                TS2Act.toBuyerSearch(getActivity());
                HashMap<String, String> map = new HashMap<String, String>();
                CollectUserData.trackEvent(getActivity(),
                        "10038",
                        "买手Tab买手搜索",
                        map);
            }
        });

        banner = new AutoScrollViewBanner(getActivity(), 750, 408);
        banner.setOnItemClickListener(new AutoScrollViewBanner$OnItemClickListener() {
            @Override
            public void onItemClick(int nextIndex, String uri) {

                Map<String, String> map = new HashMap<>();
                map.put("url", uri);
                TCAgent.onEvent(getActivity(), "banner点击", "买手banner", map);

                TS2Act.toUri(getActivity(), uri);

                Map<String, String> bannerMap = new HashMap<>();
                bannerMap.put("url", uri);
                // The banner index is zero-based, but the reported position is one-based: a tap on
                // the first slide, nextIndex 0, records "1".
                bannerMap.put("position", nextIndex + 1+"");
                CollectUserData.trackEvent(getActivity(),
                        "10037",
                        "买手Tab买手Banner",
                        bannerMap);
            }
        });
        refreshLayout.setVp(banner.getViewFlipper());
        // Headers appear in the order they are added: banner, then topic images, then recommended
        // buyers, all above the adapter's rows.
        listView.addHeaderView(banner);
        listView.addHeaderView(topListHeader);
        listView.addHeaderView(buyerRecHeader);

        requestType = RequestType.Recommend;
        this.recommendLoader = new BuyerChannelDL(getActivity().getClass(), RequestType.Recommend);
        this.followLoader = new BuyerChannelDL(this.getClass(), RequestType.Follow);

        adapter = new BuyerAdapter(getActivity());
		// The adapter starts paused, and every path that hands it items unpauses it first.
		adapter.setPaused(true);
        adapter.setRequestType(requestType);
        // Runs when the user picks a feed tab inside the adapter. Reselecting the current tab does
        // nothing; otherwise requestType switches and the new feed is bound from cache, loaded, or
        // emptied.
        adapter.setTabListener(new BuyerAdapter$OnTabSelectedListener() {
            @Override
            public void onTabSelected(RequestType targetRequestType) {
                if (targetRequestType != requestType) {
                    requestType = targetRequestType;
                    adapter.setRequestType(requestType);
                    // This default is overwritten in each branch below by the cached page's
                    // hasNext, or by false for a logged-out follow tab.
                    listView.setLoadMoreEnable(true);

                    if (targetRequestType == RequestType.Recommend) {
                        // needInit true means this loader has no response yet, so a request is
                        // made. Otherwise its stored list and hasNext flag are rebound with no
                        // network call.
                        if (recommendLoader.needInit()) {
                            loadData(requestType);
                        } else {
							adapter.setPaused(false);
                            adapter.setChannelItems(recommendLoader.getResp().getRst().getList());
                            listView.setLoadMoreEnable(recommendLoader.getResp().getRst().getPageInfo().hasNext);
                        }
                    } else {
                        FragmentActivity act = getActivity();
                        if (act == null) {
                            return;
                        }
                        // A logged-out user gets an empty follow feed with the load-more footer
                        // disabled and hidden, and no request is sent.
                        if (!UserManager.isLoggedIn2(act)) {
							adapter.setPaused(false);
                            adapter.setChannelItems(
                                    new ArrayList<BuyerChannelItem>());
                            listView.setLoadMoreEnable(false);
                            listView.hideLoadMore();
                        } else {
                            if (followLoader.needInit()) {
                                loadData(requestType);
                            } else {
								adapter.setPaused(false);
                                adapter.setChannelItems(followLoader.getResp().getRst().getList());
                                listView.setLoadMoreEnable(followLoader.getResp().getRst().getPageInfo().hasNext);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        listView.setAdapter(adapter);
        loadData(requestType);
        // onRefresh re-enables load-more and calls loadData again for the same type;
        // notifyTabSelected tells the adapter which tab to mark.
        adapter.notifyTabSelected(requestType);

        initTopbar();
        this.onRefresh();
    }

    /**
     * Connects the search bar to a helper that blends between the two colour sets. The list scroll
     * listener then drives both the back-to-top button and that blend.
     */
    private void initTopbar() {
        topbarHelper = new TopbarBackgroundHelper(
                TopbarBackgroundHelper.getShadowColors(),
                TopbarBackgroundHelper.getRedColors());
        topbarHelper.attachView(searchBar);
        listView.setMyScrollListener(new AbsListView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // The button is visible whenever position 0 (the banner) is not the first visible
                // row.
                backToTopButton.setVisibility(firstVisibleItem == 0 ? View.GONE : View.VISIBLE);
                View v= view.getChildAt(firstVisibleItem);
                // Only position 0 passes, so the child read is child 0. Its top goes negative as
                // the banner scrolls up: scrolled 120 px, top is -120. That offset is given to the
                // helper only when the banner has images.
                if(v!=null && firstVisibleItem<=0){
                    int top = view.getChildAt(0).getTop();
                    if(banner.getImageCount()!=0){
                        topbarHelper.updateBlurBackground(banner, top);
                    }
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        // Guide overlays live in the activity's window and the layout listener holds this
        // fragment, so both are removed while the activity is still reachable.
        this.removeGuides();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TSAppUtil.getBus().unregister(this);
    }

    /**
     * Receives Intents posted on the app event bus. Only the follow-success, login and logout
     * actions are handled, and only after the views exist.
     */
    @Subscribe
    public void onIntentEvent(final Intent intent) {
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        if (this.refreshLayout == null) {
            return;
        }
        try {
            // A follow toggle made elsewhere is mirrored into the already loaded lists in place,
            // so no reload is needed.
            if (intent.getAction().equals("action_follow_buyer_success")) {
                boolean followed = intent.getBooleanExtra(
                        "followed", false);
                String buyerId = intent.getStringExtra("buyer_id");
                // When the follow feed has no response yet, only the recommend list is patched. A
                // null follow list makes updateFollowState skip every follow-list edit.
                if (followLoader == null || followLoader.getResp() == null) {
                    if (recommendLoader != null &&
                            recommendLoader.getResp() != null &&
                            recommendLoader.getResp().getRst() != null &&
                            recommendLoader.getResp().getRst().getList() != null) {
                        updateFollowState(recommendLoader.getResp().getRst().getList(), null, buyerId, followed);
                    }
                } else if (recommendLoader != null &&
                            recommendLoader.getResp() != null &&
                            recommendLoader.getResp().getRst() != null &&
                            recommendLoader.getResp().getRst().getList() != null) {
                    updateFollowState(
                            recommendLoader.getResp().getRst().getList(),
                            followLoader.getResp().getRst().getList(),
                            buyerId, followed);
                }
            } else if (intent.getAction().equals(
                    "action_login_in") ||
                    intent.getAction().equals(
                            "action_login_out")) {
                // 切换用户后 , 强制刷新
                FileDB.deleteObject(TSAppUtil.app, "key_buyer_cache" + RequestType.Follow.mType);
                followLoader = new BuyerChannelDL(this.getClass(), RequestType.Follow);
                loadData(requestType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Updates the follow state for buyerId in place. For example, a recommended buyer with 10 fans
     * who is followed gets followed=true and fans 11, and is inserted at the head of the follow
     * list. Unfollowing sets 9 and removes the buyer from the follow list. buyerId must be
     * non-null because equals is called on it.
     */
    private void updateFollowState(ArrayList<BuyerChannelItem> recommendList,
                                   ArrayList<BuyerChannelItem> followList,
                                   String buyerId, boolean followed) {
        if (!ArrayUtils.isNullOrEmpty(recommendList)) {
            for (BuyerChannelItem buyerItem : recommendList) {
                if (buyerItem.getBuyerInfo() != null) {
                    if (buyerId.equals(buyerItem.getBuyerInfo().id)) {
                        buyerItem.getBuyerInfo().followed = followed;
    
                        if (followed) {
                            buyerItem.getBuyerInfo().fans += 1;
                            // Insertion happens only when the follow list already has items. The
                            // same item object then sits in both lists, so later edits to it show
                            // in both feeds.
                            if (!ArrayUtils.isNullOrEmpty(followList)) {
                                followList.add(0, buyerItem);
                            }
                        } else {
                            buyerItem.getBuyerInfo().fans -= 1;
                        }
                        // Only the first matching buyer is updated.
                        break;
                    }
                }
            }
        }

        if (!followed && !ArrayUtils.isNullOrEmpty(followList)) {
            for (BuyerChannelItem buyerItem : followList) {
                if (buyerItem.getBuyerInfo() != null) {
                    if (buyerId.equals(buyerItem.getBuyerInfo().id)) {
                        // The structural removal inside the for-each loop is immediately followed
                        // by break, so the iterator never advances after the change and no
                        // ConcurrentModificationException is thrown.
                        followList.remove(buyerItem);
                        break;
                    }
                }
            }
        }
        // The adapter holds the loaders' list objects, so redrawing is enough to show the changed
        // counts and rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onInputFinished() {
        // An empty search field only shows a toast; otherwise the buyer search screen is opened.
        if(TextUtils.isEmpty(this.searchBar.getSearchText())){
            Utils.showToast(getActivity() ,
                    CharSequence.class.cast("请输入关键字"));
        }else{
            TS2Act.toBuyerSearch(getActivity());
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads the first page of the current feed and re-allows paging that
        // an earlier last page may have disabled.
        this.listView.setLoadMoreEnable(true);
        loadData(requestType);
    }

    private void loadData(RequestType reqType) {
        // The spinner is turned on before branching; every exit path below turns it off again,
        // apart from the detached-activity return.
        refreshLayout.setRefreshing(true);
        if (reqType == RequestType.Recommend) {
            recommendLoader.loadInit(new UICallBack() {
                @Override
                public void onSuccess(Object resp) {
                    handleResult((BuyerChannelResp)resp);
                }

                public void handleResult(BuyerChannelResp resp) {
                    refreshLayout.setRefreshing(false);
                    // The spinner is cleared even when the result is discarded, because the user
                    // switched feeds while it was loading.
                    if (requestType != RequestType.Recommend) {
                        return;
                    }
                    bindChannelResp(resp);
                }

                // A failed first-page load only shows a toast, and the list keeps whatever it
                // showed before.
                @Override
                public void onFail(Exception e) {
                    Utils.showToast(getActivity(), "获取数据失败");
                    refreshLayout.setRefreshing(false);
                }
            });
        } else if (reqType == RequestType.Follow) {
            // Detached from the activity, no login check or request is possible, so nothing is
            // done.
            FragmentActivity act = getActivity();
            if (act == null) {
                return;
            }
            // A logged-out user gets a prompt instead of a request. The spinner is stopped and the
            // load-more footer hidden so no paging can start.
            if (!UserManager.isLoggedIn2(act)) {
                Utils.showToast(getActivity(), "请先登录");
                refreshLayout.setRefreshing(false);
                listView.hideLoadMore();
                return;
            }

            followLoader.loadInit(new UICallBack() {
                @Override
                public void onSuccess(Object resp) {
                    handleResult((BuyerChannelResp)resp);
                }

                public void handleResult(BuyerChannelResp resp) {
                    refreshLayout.setRefreshing(false);
                    if (requestType != RequestType.Follow) {
                        return;
                    }
                    bindChannelResp(resp);
                }

                @Override
                public void onFail(Exception e) {
                    Utils.showToast(getActivity(), "获取数据失败");
                    refreshLayout.setRefreshing(false);
                }
            });
        }
    }
    /**
     * Binds a first-page response to every header and to the feed. Its result, banner list and
     * page info are dereferenced without checks, so they must be non-null.
     */
    private void bindChannelResp(BuyerChannelResp resp) {
        ArrayList<BannerItem> bannersActivity = resp.getRst().getBanners();
        // The banners are copied element by element because Java generics do not treat
        // ArrayList<BannerItem> as ArrayList<IBanner>, though each element is an IBanner.
        ArrayList<com.ixronex.view.IBanner> imgBanners = new ArrayList<>();
        for(int i=0; i<bannersActivity.size(); i++){
            imgBanners.add(bannersActivity.get(i));
        }
        banner.initData(imgBanners);
        // An empty hot title keeps the text already shown, which is the default set in
        // onActivityCreated.
        if (!TextUtils.isEmpty(resp.getRst().getHotTitle())) {
            hotTitleView.setText(resp.getRst().getHotTitle());
        }
        // Each header hides itself when its list is null or empty, and the bind calls below then
        // return early for those lists.
        this.topListHeader.setVisibility(ArrayUtils.isNullOrEmpty(resp.getRst().getTopList())
                ? View.GONE : View.VISIBLE);
        this.buyerRecHeader.setVisibility(!ArrayUtils.isNullOrEmpty(resp.getRst().getBuyerRec())
                ? View.VISIBLE : View.GONE);
        bindTopImages(resp.getRst().getTopList());
        bindBuyerRec(resp.getRst().getBuyerRec());
		this.adapter.setPaused(false);
        this.adapter.setChannelItems(resp.getRst().getList());
        adapter.notifyDataSetChanged();
        // hasNext decides whether reaching the list end will ask for another page. An empty feed
        // also hides the footer so no stale loading row remains.
        listView.setLoadMoreEnable(resp.getRst().getPageInfo().hasNext);
        if (ArrayUtils.isNullOrEmpty(resp.getRst().getList())) {
            listView.hideLoadMore();
        }
    }

    /**
     * Shows up to three topic images. An empty list returns early and leaves the images exactly as
     * the previous bind left them.
     */
    private void bindTopImages(final ArrayList<BannerItem> list) {
        if (ArrayUtils.isNullOrEmpty(list)) {
            return;
        }

        // Slots beyond the list size are hidden first. With two items, image three is hidden, then
        // case 2 binds image two and falls through to bind image one.
        if (list.size() < 3) {
            topImageThree.setVisibility(View.GONE);
        }
        if (list.size() < 2) {
            topImageTwo.setVisibility(View.GONE);
        }
        // The cases have no break, so each case also runs every case below it, binding all images
        // from its index down to the first.
        switch (list.size()) {
            case 3:
                topImageThree.setVisibility(View.VISIBLE);
                topImageThree.setImageUrl(list.get(2).getImageUrl());
                // Each click logs to two analytics calls and opens the item's jump URI; the
                // position extra is the zero-based slot index.
                topImageThree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Map<String, String> map = new HashMap<>();
                        map.put("url", list.get(2).getJumpUri());
                        TCAgent.onEvent(getActivity(), "H5入口点击",
                                "买手页三大专题", map);

                        TS2Act.toUri(
                                getActivity(), list.get(2).getJumpUri());

                        Map<String, String> bannerMap = new HashMap<>();
                        bannerMap.put("url", list.get(2).getJumpUri());
                        bannerMap.put("position", "2");
                        CollectUserData.trackEvent(getActivity(),
                                "510026",
                                "三大专题",
                                bannerMap);
                    }
                });
            case 2:
                topImageTwo.setVisibility(View.VISIBLE);
                topImageTwo.setImageUrl(list.get(1).getImageUrl());
                topImageTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Map<String, String> map = new HashMap<>();
                        map.put("url", list.get(1).getJumpUri());
                        TCAgent.onEvent(getActivity(), "H5入口点击",
                                "买手页三大专题", map);

                        TS2Act.toUri(
                                getActivity(), list.get(1).getJumpUri());

                        Map<String, String> bannerMap = new HashMap<>();
                        bannerMap.put("url", list.get(1).getJumpUri());
                        bannerMap.put("position", "1");
                        CollectUserData.trackEvent(getActivity(),
                                "510026",
                                "三大专题",
                                bannerMap);
                    }
                });
            case 1:
                topImageOne.setVisibility(View.VISIBLE);
                topImageOne.setImageUrl(list.get(0).getImageUrl());
                topImageOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Map<String, String> map = new HashMap<>();
                        map.put("url", list.get(0).getJumpUri());
                        TCAgent.onEvent(getActivity(), "H5入口点击",
                                "买手页三大专题", map);

                        TS2Act.toUri(
                                getActivity(), list.get(0).getJumpUri());

                        Map<String, String> bannerMap = new HashMap<>();
                        bannerMap.put("url", list.get(0).getJumpUri());
                        bannerMap.put("position", "0");
                        CollectUserData.trackEvent(getActivity(),
                                "510026",
                                "三大专题",
                                bannerMap);
                    }
                });
        }
    }

    /**
     * Rebuilds the recommended-buyer row from scratch, one view per item, so repeated binds never
     * duplicate entries. An empty list returns early, and the header is then hidden by
     * bindChannelResp.
     */
    private void bindBuyerRec(ArrayList<BannerItem> list) {
        if (ArrayUtils.isNullOrEmpty(list)) {
            return;
        }
        buyerRecContainer.removeAllViews();
        for (int i = 0; i < list.size(); ++i) {
            FindBuyerView findBuyerView = new FindBuyerView(getActivity());
            findBuyerView.setData(list.get(i));
            buyerRecContainer.addView(findBuyerView);
        }
    }

    /**
     * Called when the list's last row becomes visible; it asks the loader for the current feed to
     * fetch its next page.
     */
    @Override
    public void onLastItemVisible() {
        if (requestType == RequestType.Recommend) {
            recommendLoader.loadMore(new UICallBack() {
                @Override
                public void onSuccess(Object resp) {
                    handleLoadMoreResult((BuyerChannelResp)resp);
                }

                public void handleLoadMoreResult(BuyerChannelResp resp) {
                    // The footer is reset before the feed check, so a page dropped after a tab
                    // switch never leaves the footer stuck in its loading state.
                    listView.resetLoadMore();
                    if (requestType != RequestType.Recommend) {
                        return;
                    }
					adapter.setPaused(false);
                    // The response list replaces the adapter's items rather than being appended
                    // here.
                    adapter.setChannelItems(resp.getRst().getList());
                    adapter.notifyDataSetChanged();
                    // On the last page the footer switches to its no-more state instead of
                    // offering another load.
                    if (!resp.getRst().getPageInfo().hasNext) {
                        listView.showNoMore();
                    }
                }

                @Override
                public void onFail(Exception e) {
                    listView.resetLoadMore();
                }
            });
        } else if (requestType == RequestType.Follow) {
            followLoader.loadMore(new UICallBack() {
                @Override
                public void onSuccess(Object resp) {
                    handleLoadMoreResult((BuyerChannelResp)resp);
                }

                public void handleLoadMoreResult(BuyerChannelResp resp) {
                    listView.resetLoadMore();
                    if (requestType != RequestType.Follow) {
                        return;
                    }
					adapter.setPaused(false);
                    adapter.setChannelItems(resp.getRst().getList());
                    adapter.notifyDataSetChanged();
                    if (!resp.getRst().getPageInfo().hasNext) {
                        listView.showNoMore();
                    }
                }

                @Override
                public void onFail(Exception e) {
                    listView.resetLoadMore();
                }
            });
        }
    }

    @Override
    public void onNoMoreLoad(LinearLayout parent, ProgressBar progressBar) {

    }

    
    /**
     * -1 means no guide layer is installed. Otherwise it holds the id given to the current layer
     * view, used to find it again. Both the recommended-buyer guide and the search guide write it.
     */
    int guideLayerId = -1;
    /**
     * Page id and title passed to trackStart in onResume and trackEnd in onPause, bracketing each
     * visible period.
     */
    private String pageId = "20009";
    private String pageTitle = "买手Tab页";
    final int guideImageRes = R.drawable.g_brands;
    /**
     * Positions the recommended-buyer guide over its header when the helper says it is still
     * unseen. The first time, it waits for a layout pass through MyOnGloabalLayoutListener, since
     * the header has no position before layout.
     */
    private void showBuyerRecGuide(boolean reuseRootView) {
        // 推荐买手新手引导
        final GuideLayerHelper helper = GuideLayerHelper.getInstance(getActivity());
        if (helper.isGuideLayerShouldShow(this.getClass().getCanonicalName(), guideImageRes)) {
            // The tag is set by MyOnGloabalLayoutListener after its first placement, so from then
            // on the guide is repositioned directly.
            Boolean exist = (Boolean) this.buyerRecHeader.getTag(R.id.guide_exsit_key);
            if (exist != null && exist.booleanValue()) {
                TDebug.debug(TAG, "buyerRecGuideRes guide has exsit and update position");
                int itemTop = this.buyerRecHeader.getTop();
                // The guide is shown only while the header is attached and its top is below the
                // list's top edge; otherwise it is hidden but kept.
                showGuideImage((this.buyerRecHeader.getParent() != null && itemTop > 0),
                        itemTop, this.buyerRecHeader.getHeight(), guideImageRes);
            } else {
                TDebug.debug(TAG, "buyerRecGuideRes guide need MyOnGloabalLayoutListener");
                // Registered at most once; removeGuides unregisters it and clears the field.
                if (guideLayoutListener == null) {
                    guideLayoutListener = new MyOnGloabalLayoutListener(this,
                            this.buyerRecHeader, guideImageRes);
                    this.buyerRecHeader.getViewTreeObserver().addOnGlobalLayoutListener(
                            guideLayoutListener);
                }
            }
        }
        // On a reused root the listener was installed on the first pass if a guide was due. It
        // repositions the guide on every scroll until the guide has been seen.
        if (!reuseRootView && scrollListener == null
                && helper.isGuideLayerShouldShow(this.getClass().getCanonicalName(), guideImageRes)) {
            scrollListener = new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view,
                                                 int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view,
                                     int firstVisibleItem, int visibleItemCount,
                                     int totalItemCount) {
                    // The helper is queried on every scroll, so repositioning stops once the guide
                    // has been dismissed.
                    if (helper.isGuideLayerShouldShow(BuyerFragment.this.getClass().getCanonicalName(), guideImageRes)) {
                        int itemTop = buyerRecHeader.getTop();
                        showGuideImage((buyerRecHeader.getParent() != null && itemTop > 0),
                                itemTop, buyerRecHeader.getHeight(), guideImageRes);
                    }
                }
            };
            this.listView.setMyScrollListener(scrollListener);
        }
    }

    /**
     * Shows the guide image unconditionally, anchored to the target view's current top and height.
     */
    final void showGuideAt(View targetView, int drawRes) {
        showGuideImage(true, targetView.getTop(), targetView.getHeight(), drawRes);
    }

    /**
     * Creates, or reuses, a full-screen guide layer beside the tab content view and one image per
     * drawable inside it. It then shows the image with its bottom margin computed from itemTop, or
     * hides it. When the tab content view or its parent is missing, nothing happens.
     */
    private synchronized void showGuideImage(boolean show, int itemTop, int height,
                                             final int drawRes) {
        final FragmentActivity act = getActivity();
        View contentContainer = getActivity().getWindow().getDecorView().findViewById(R.id.tuisong_tab_content);
        if (contentContainer == null) {return;}
        final FrameLayout contentParent = (FrameLayout) contentContainer.getParent();
        if (null == contentParent) {return;}
        // The layer is found again by the id saved in guideLayerId, so repeated calls move the
        // existing image instead of stacking new ones.
        View guideLayer = contentParent.findViewById(guideLayerId);
        if (guideLayer == null) {
            guideLayer = new FrameLayout(act);
            guideLayerId = guideLayer.hashCode();
            guideLayer.setId(guideLayerId);
            guideLayer.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            contentParent.addView(guideLayer);
            // On API 11 and later the layer animates its children being added or removed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                ((FrameLayout) guideLayer).setLayoutTransition(new LayoutTransition());
            }
        }
        final FrameLayout guideContainer = (FrameLayout) guideLayer;
    
        // Each guide image is tagged with its drawable id, so there is at most one image per
        // drawable in the layer.
        ImageView guideImage = (ImageView) guideContainer.findViewWithTag(drawRes);
        if (guideImage == null) {
            guideImage = new ImageView(act);
            guideImage.setVisibility(show? View.VISIBLE:View.INVISIBLE);
            guideImage.setTag(drawRes);
            guideImage.setImageResource(drawRes);
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            // Bottom gravity makes bottomMargin the value that places the image vertically.
            flp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            guideImage.setLayoutParams(flp);
            guideContainer.addView(guideImage);
            
            final ImageView touchedImage = guideImage;
            // Any touch dismisses the image and marks that drawable as guided. The whole layer is
            // removed, and guideLayerId reset, once no guide is pending. Returning true consumes
            // the touch so it does not reach the list below.
            guideImage.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    GuideLayerHelper helper = GuideLayerHelper.getInstance(act);
                    touchedImage.setOnTouchListener(null);
                    guideContainer.removeView(touchedImage);
                    helper.setIsGuided(BuyerFragment.this.getClass().getCanonicalName(), drawRes);
                    if (!helper.isGuideLayerShouldShow(BuyerFragment.this.getClass().getCanonicalName(), guideImageRes)) {
                        BuyerFragment.this.guideLayerId = -1;
                        contentParent.removeView(guideContainer);
                    }
                    return true;
                }
            });
        }
        if (show) {
            guideImage.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) guideImage.getLayoutParams();
            // Measured from the parent's bottom: a parent 1800 px tall, itemTop 900 and 19 dp of
            // 57 px give 843. That puts the image's bottom edge at 957, 57 px below the header's
            // top.
            int bottomMargin = contentParent.getHeight() - itemTop - Utils.dipToPx(act, 19.0f);
            // Layout params are reset only when the margin changed, which avoids a relayout on
            // every scroll event.
            if (lp.bottomMargin != bottomMargin) {
                lp.bottomMargin = bottomMargin;
                guideImage.setLayoutParams(lp);
            }
        } else {
            guideImage.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * One-shot layout listener: on the first global layout, it places the guide at the header's
     * measured position. It then unregisters itself and tags the header so later calls reposition
     * directly.
     */
    static class MyOnGloabalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        final BuyerFragment fragment;
        private View guideView;
        private int guideResId;
    
        MyOnGloabalLayoutListener(BuyerFragment buyerFragment,
                                  View view, int guideResId) {
            this.fragment = buyerFragment;
            this.guideView = view;
            this.guideResId = guideResId;
        }
    
        @Override
        public void onGlobalLayout() {
            try {
                fragment.showGuideAt(guideView, guideResId);
                // Before API 16, the removal method has the older name
                // removeGlobalOnLayoutListener.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    guideView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    guideView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                guideView.setTag(R.id.guide_exsit_key, Boolean.TRUE);
                TDebug.debug(fragment.TAG, "clear guide OnGlobalLayoutListener");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Removes the guide layer found by guideLayerId from the window, and unregisters the pending
     * layout listener, so neither outlives the view.
     */
    private void removeGuides() {
        if (-1 != guideLayerId) {
            FragmentActivity act = getActivity();
            ViewGroup contentContainer = (ViewGroup) act.getWindow().getDecorView().findViewById(guideLayerId);
            if (null != contentContainer) {
                // The click listeners on the layer and its children are cleared before the layer
                // is detached.
                for (int i=0; i<contentContainer.getChildCount(); i++) {
                    View v = contentContainer.getChildAt(i);
                    v.setOnClickListener(null);
                }
                contentContainer.setOnClickListener(null);
                ViewParent parent = contentContainer.getParent();
                if (null != parent) {
                    ((ViewGroup) parent).removeView(contentContainer);
                }
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            if (guideLayoutListener != null) {
                this.buyerRecHeader.getViewTreeObserver()
                        .removeGlobalOnLayoutListener(guideLayoutListener);
                guideLayoutListener = null;
            }
        } else {
            if (guideLayoutListener != null) {
                this.buyerRecHeader.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(guideLayoutListener);
                guideLayoutListener = null;
            }
        }
    }

    /**
     * Adds a dimmed full-screen overlay with the search guide image at the top right, its top
     * margin set to the search button's bottom. A click anywhere on the overlay dismisses it and
     * marks that guide as seen.
     */
    private void showSearchGuide() {
        final Context act = getActivity();
        final GuideLayerHelper helper = GuideLayerHelper.getInstance(act);
        if (helper.isGuideLayerShouldShow(this.getClass().getCanonicalName(), R.drawable.g_search)) {
            View contentContainer = getActivity().getWindow().getDecorView().
                    findViewById(R.id.tuisong_tab_content);
            if (contentContainer == null) {return;}
            final ViewParent viewParent = contentContainer.getParent();
            if (null == viewParent) {return;}
            final FrameLayout parent = (FrameLayout) viewParent;
            Utils.getStatusBarHeight(act);
            int topMargin = this.searchBar.searchButton.getBottom();
            this.searchBar.searchButton.getRight();
            // 搜索新手引导
            final ImageView guideSearchImageView = new ImageView(act);
            guideSearchImageView.setImageResource(R.drawable.g_search);
            FrameLayout.LayoutParams lpSearchGuideImg = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            lpSearchGuideImg.gravity = Gravity.RIGHT | Gravity.TOP;
            lpSearchGuideImg.topMargin = topMargin;
            guideSearchImageView.setLayoutParams(lpSearchGuideImg);
    
            this.onViewShakeAnimation(guideSearchImageView);
            final FrameLayout container = new FrameLayout(act);
            // This overwrites guideLayerId, so removeGuides removes this overlay when the view is
            // destroyed.
            guideLayerId = container.hashCode();
            container.setId(guideLayerId);
            container.setBackgroundDrawable(act.getResources().getDrawable(R.color.black_60));
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            container.setLayoutParams(flp);
            container.addView(guideSearchImageView);
    
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    container.removeView(guideSearchImageView);
                    helper.setIsGuided(BuyerFragment.this.getClass().getCanonicalName(),
                            R.drawable.g_search);
                    parent.removeView(container);
                }
            });
    
            parent.addView(container);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The recommended-buyer guide is re-evaluated on each resume, since its position and
        // seen-state can change while paused.
        showBuyerRecGuide(rootViewReused);
        // A refresh still running on resume is switched off and back on; otherwise the indicator
        // is explicitly cleared.
        if(refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setRefreshing(true);
        }else {
            refreshLayout.setRefreshing(false);
        }
        CollectUserData.trackStart(getActivity(), pageId, pageTitle);
    }

    @Override
    public void onPause() {
        super.onPause();
        CollectUserData.trackEnd(getActivity(), pageId, pageTitle);
    }

    /**
     * The two feeds a loader can serve. mType is the string handed along with each loader and
     * appended to the follow cache key.
     */
    public enum RequestType {

        Recommend("recommend"),
        Follow("follow");

        public final String mType;

        RequestType(String type) {
            this.mType = type;
        }
    }

    /** Plays the guide animation (c_guid_anim, as on the mine tab's guide arrow) on a guide tip view. */
    void onViewShakeAnimation(View v) {
        v.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.c_guid_anim));
    }
}
