/*
 * Shows one user's share-order profile: a header with avatar, name and follow counts, a follow
 * button, and two paged lists, the user's shares and the shares they liked, which take turns in
 * one adapter under a tab header. onCreate needs a non-empty userId, which only handlerIntent
 * assigns from the intent's "id" query parameter. onRefresh fires three independent requests
 * (profile, follow counts, current tab's page). The list callbacks merge pages into a cached list
 * per tab and touch the adapter only if that tab is still selected. tabMode, the page counters and
 * the hasNext flags are shared state that the scroll, tab-click and callback paths all read and
 * write.
 */
package com.belvitix.customer.biz.social.mine.ui.act;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.snsplatform.ShareUtil;
import com.belvitix.customer.biz.sdk.snsplatform.activityimpl.BaseSnsActivityOld;
import com.belvitix.customer.biz.social.mine.api.resp.MineShareOrderHeaderResp;
import com.belvitix.customer.biz.social.mine.api.resp.ShareOrderSimpleListResp;
import com.belvitix.customer.biz.social.mine.api.resp.UserFollowNumResp;
import com.belvitix.customer.biz.social.mine.ui.adapter.MineShareOrderAdapter;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.TypeEnum;
import com.ixronex.utils.Utils;
import com.ixronex.view.LoadMoreListView;
import com.ixronex.view.TopBar;
import com.ixronex.view.TsSwipeRefreshLayout;
import com.brivazo.utils.MGVegetaGlass;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.commonapi.modle.ShareOrderWholeItem;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;
import com.taltedex.usercenter.UserManager;
import com.taltedex.usercenter.modle.AMUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MineShareOrderAct extends BaseSnsActivityOld implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, LoadMoreListView.OnLastItemVisibleListener {

    /**
     * Id of the profile being shown, taken from the launching URI; every request here is keyed on
     * it.
     */
    String userId;

    /**
     * Selects which cached list, page counter and callback are active; only TAB_MODE_SHARE and
     * TAB_MODE_LIKE are handled, and other values make loadShareList send nothing.
     */
    public int tabMode = TAB_MODE_SHARE;
    /**
     * True when userId matches the signed-in user's id; it hides the follow button and picks the
     * self page id, tab titles and analytics events.
     */
    public boolean isSelf;
    private TopBar topBar;
    TsSwipeRefreshLayout swipeRefresh;
    LoadMoreListView listView;

    // headers
    View headerView;
    WebImageView avatarImage;
    TextView userNameView;
    TextView likeCountView;
    TextView followerCountView;
    TextView followingCountView;

    private LinearLayout followButton;
    private ImageView followIcon;
    private TextView followText;

    View tabHeaderView;
    TextView shareTab;
    TextView shareCountView;
    LinearLayout shareTabLayout;


    TextView likeTab;
    TextView likeTabCountView;
    LinearLayout likeTabLayout;


    // 列表为空时显示在头部下方
    View followBar;

    MineShareOrderAdapter adapter;


    /**
     * Last hasNext reported per tab, kept so that switching back to a tab with cached rows can
     * restore load-more without a new request.
     */
    boolean shareHasNext;
    boolean likeHasNext;


    /**
     * Latest follow-count response. The follow button mutates it in place for an optimistic
     * update, and clicks do nothing until it has arrived.
     */
    UserFollowNumResp followNumResp;


    /**
     * Last page loaded per tab, starting at 1. It is raised before a load-more request, lowered
     * again on failure, and overwritten with the page the server echoes back.
     */
    int sharePage = 1;
    int likePage = 1;
    /**
     * Rows requested per page, sent as the "count" parameter.
     */
    int pageSize = 12;
    public static final int TAB_MODE_SHARE = 0;
    public static final int TAB_MODE_LIKE = 1;

    /**
     * Rows accumulated per tab across pages; the adapter is pointed at whichever list matches
     * tabMode.
     */
    ArrayList<ShareOrderWholeItem> shareList = new ArrayList<ShareOrderWholeItem>();
    ArrayList<ShareOrderWholeItem> likeList = new ArrayList<ShareOrderWholeItem>();

    /**
     * Titles used when the viewed user is not the signed-in user, as chosen in initFollowState.
     */
    String[] selfTabTitles = new String[]{"TA的分享", "关注的分享"};
    /**
     * Titles used when the viewed user is the signed-in user, as chosen in initFollowState.
     */
    String[] otherTabTitles = new String[]{"我的分享", "赞过的分享"};

    @Override
    public void handlerIntent(Intent intent, Uri data) {
        // Without a data URI userId stays null, and onCreate then finishes the activity.
        if (data != null) {
            userId = data.getQueryParameter("id");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mine_share);
        // An empty id would make every request meaningless, so the screen closes before any view
        // is bound.
        if (TextUtils.isEmpty(userId)) {
            finish();
        } else {
            // Called first so that isSelf is set before initViews decides whether the follow
            // button is visible.
            getCurrentUserId();
            initViews();
            // Must follow initViews because it writes into the tab title views that initViews
            // looks up.
            initFollowState();
            onRefresh();
            // Colours the share tab as selected, matching tabMode's default of TAB_MODE_SHARE.
            updateTabColors(0);
        }
    }


    private void initViews() {
        topBar = (TopBar) findViewById(R.id.tb_mine_share);
        topBar.setBtnLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        swipeRefresh = (TsSwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(this);
        // Offsets the refresh spinner 220 px down so it appears below the profile header instead
        // of at the very top.
        swipeRefresh.setProgressViewOffset(false, 0, 220);
        swipeRefresh.setColorSchemeResources(R.color.tp_theme);
        listView = (LoadMoreListView) findViewById(R.id.lv_mine_share);
        listView.setOnLastItemVisibleListener(this);

        // Both headers are inflated with the list as parent but not attached, then added as list
        // headers so they scroll away with the rows.
        headerView = getLayoutInflater().inflate(R.layout.share_customer_header_view, listView, false);
        avatarImage = (WebImageView) headerView.findViewById(R.id.iv_avatar);
        avatarImage.setDefaultResId(R.drawable.head_default_icon);

        userNameView = (TextView) headerView.findViewById(R.id.tv_username);
        likeCountView = (TextView) headerView.findViewById(R.id.tv_like);
        followerCountView = (TextView) headerView.findViewById(R.id.tv_follower);
        followingCountView = (TextView) headerView.findViewById(R.id.tv_following);

        followButton = (LinearLayout) headerView.findViewById(R.id.ll_follow);
        followIcon = (ImageView) headerView.findViewById(R.id.iv_follow);
        followText = (TextView) headerView.findViewById(R.id.tv_follow);
        if (isSelf) {
            followButton.setVisibility(View.GONE);
        } else {
            followButton.setVisibility(View.VISIBLE);
        }
        followButton.setOnClickListener(this);

        tabHeaderView = getLayoutInflater().inflate(R.layout.mine_share_tab_header_view, listView, false);
        shareTab = (TextView) tabHeaderView.findViewById(R.id.tv_mine_share);
        likeTab = (TextView) tabHeaderView.findViewById(R.id.tv_mine_collection);

        likeTabLayout = (LinearLayout) tabHeaderView.findViewById(R.id.ll_like_tab);
        shareTabLayout = (LinearLayout) tabHeaderView.findViewById(R.id.ll_share_tab);
        shareCountView = (TextView) tabHeaderView.findViewById(R.id.tv_share_count);
        likeTabCountView = (TextView) tabHeaderView.findViewById(R.id.tv_like_count);

        shareTabLayout.setOnClickListener(this);
        likeTabLayout.setOnClickListener(this);

        followBar = findViewById(R.id.follow_bar);

        // Header order matters: the profile header sits above the tab header, and showEmptyHint
        // adds both heights.
        listView.addHeaderView(headerView);
        listView.addHeaderView(tabHeaderView);

        adapter = new MineShareOrderAdapter(this);
        adapter.clickType = TypeEnum.ClickType.MineShare;
        // The adapter starts on shareList, matching the initial share tab.
        adapter.setShareOrders(shareList);
        listView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // Only the list callbacks turn the spinner off again; the header and follow-count requests
        // neither stop it nor report failures.
        swipeRefresh.setRefreshing(true);
        // 头

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        APIHelper.getInstance().get3(this.getClass(), "/user/orderShare/profile", params, MineShareOrderHeaderResp.class, new HttpCallBackBiz<MineShareOrderHeaderResp>() {
            @Override
            public void onSuccess(MineShareOrderHeaderResp resp) {
                bindHeader(resp);
            }

            @Override
            public void onFail(Exception e) {
            }

            // Fills the avatar, name and both tab counts; missing userInfo or countInfo leaves the
            // previous values on screen.
            void bindHeader(MineShareOrderHeaderResp resp) {
                if (resp != null && resp.rst != null) {
                    if (resp.rst.userInfo != null) {
                        // 用户头像和名字
                        avatarImage.setCircleImageUrl(TSConst.IMG_HOST + resp.rst.userInfo.avatar_url);
                        userNameView.setText(resp.rst.userInfo.name);
                    }
                    if (resp.rst.countInfo != null) {
                        // 分享数 和 赞数
                        shareCountView.setText(resp.rst.countInfo.orderShareCount);
                        likeTabCountView.setText(resp.rst.countInfo.likeCount);
                    }
                }
            }
        });

        // 关注
        HashMap<String, String> followParams = new HashMap<>();
        followParams.put("id", userId);
        APIHelper.getInstance().get3(this.getClass(), "/user/follow/followCount", followParams, UserFollowNumResp.class, new HttpCallBackBiz<UserFollowNumResp>() {
            @Override
            public void onSuccess(UserFollowNumResp resp) {
                bindFollowNum(resp);
            }

            @Override
            public void onFail(Exception e) {

            }

            // Stores the response for later follow toggling, writes the three counters, and maps
            // follow == 0 to the unfollowed button state and any other value to followed.
            private void bindFollowNum(UserFollowNumResp followNum) {
                if (followNum != null && followNum.rst != null) {
                    followNumResp = followNum;
                    likeCountView.setText(followNum.rst.likeCount + "");
                    followerCountView.setText(followNum.rst.follower + "");
                    followingCountView.setText(followNum.rst.following + "");
                    if (followNum.rst.follow == 0) {
                        updateFollowButton(false);
                    } else {
                        updateFollowButton(true);
                    }
                }
            }
        });


        // 重新加载当前tab的第一页
        if (tabMode == TAB_MODE_SHARE) {
            sharePage = 1;
        } else if (tabMode == TAB_MODE_LIKE) {
            likePage = 1;
        }
        loadShareList();
    }

    /**
     * Places the follow bar just below both list headers. For example, a 300 px profile header and
     * a 60 px tab header give a top margin of 360 px plus 40 dp converted to pixels. It uses
     * measured heights, so before layout both read 0.
     */
    void showEmptyHint() {
        int tabHeight = tabHeaderView.getHeight();
        int headerHeihgt = headerView.getHeight();
        int topMap = tabHeight + headerHeihgt;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) followBar.getLayoutParams();
        layoutParams.topMargin = topMap + Utils.dip2px(40.0F);
        followBar.setVisibility(View.VISIBLE);
    }

    private void loadShareList() {
        // Any empty-state bar from an earlier load is hidden; the callback shows it again if the
        // selected tab's list is still empty.
        followBar.setVisibility(View.GONE);
        HashMap<String, String> params = new HashMap<>();
        params.put("count", "" + pageSize);
        // The tab is read when the request is sent, so the matching callback always merges into
        // the list whose page counter was used.
        if (tabMode == TAB_MODE_SHARE) {
            params.put("user_id", userId);
            params.put("pageId", String.valueOf(sharePage));
            APIHelper.getInstance().get3(this.getClass(), "/user/orderShare/shares", params, ShareOrderSimpleListResp.class, shareListCallback);
        } else if (tabMode == TAB_MODE_LIKE) {
            params.put("user_id", userId);
            params.put("pageId", String.valueOf(likePage));
            APIHelper.getInstance().get3(this.getClass(), "/user/orderShare/likes", params, ShareOrderSimpleListResp.class, likeListCallback);
        }

    }


    private HttpCallBackBiz<ShareOrderSimpleListResp> shareListCallback = new HttpCallBackBiz<ShareOrderSimpleListResp>() {
        @Override
        public void onSuccess(ShareOrderSimpleListResp resp) {
            bindShareList(resp);
        }

        // A response can arrive after the user switched tabs. The rows still go into shareList,
        // while the adapter, the load-more state and the empty hint are touched only if the share
        // tab is still selected.
        void bindShareList(ShareOrderSimpleListResp resp) {
            swipeRefresh.setRefreshing(false);
            listView.onLastRefreshComplete();
            if (resp != null && resp.rst != null) {
                ArrayList<ShareOrderWholeItem> newList = resp.rst.shareList;
                // Page 1 means a refresh or first load, so old rows are dropped before the new
                // ones are appended; later pages only append.
                if (sharePage == 1) {
                    shareList.clear();
                }
                shareList.addAll(newList);
                // Shown only while the share tab is selected; kept for when it is chosen again.
                if (tabMode == TAB_MODE_SHARE) {
                    adapter.setShareOrders(shareList);
                    adapter.notifyDataSetChanged();
                }
                if (resp.rst.pageInfo != null) {
                    if (tabMode == TAB_MODE_SHARE) {
                        listView.setLoadMoreEnable(resp.rst.pageInfo.hasNext);
                    }
                    shareHasNext = resp.rst.pageInfo.hasNext;
                    // Adopts the page number the server reports, so the next load-more increments
                    // from the server's value.
                    sharePage = resp.rst.pageInfo.page;
                }

                if (tabMode == TAB_MODE_SHARE && ArrayUtils.isListEmpty(shareList)) {
                    showEmptyHint();
                    listView.isEmpty();
                }

            }
        }

        @Override
        public void onFail(Exception e) {
            ToastUtils.showToast(TSAppUtil.application, "获取数据失败");
            swipeRefresh.setRefreshing(false);
            listView.onLastRefreshComplete();
            // Reverses the increment made by onLastItemVisible. A failed request for page 3 leaves
            // sharePage at 2, so the next scroll retries page 3. A failed page 1 stays at 1.
            if (sharePage > 1) {
                sharePage--;
            }
        }
    };

    private HttpCallBackBiz<ShareOrderSimpleListResp> likeListCallback = new HttpCallBackBiz<ShareOrderSimpleListResp>() {
        @Override
        public void onSuccess(ShareOrderSimpleListResp resp) {
            bindLikeList(resp);
        }

        // Same flow as the share callback, applied to likeList, likePage and likeHasNext, and it
        // affects the screen only while the like tab is selected.
        void bindLikeList(ShareOrderSimpleListResp resp) {
            swipeRefresh.setRefreshing(false);
            listView.onLastRefreshComplete();
            if (resp != null && resp.rst != null) {
                ArrayList<ShareOrderWholeItem> newList = resp.rst.shareList;
                // A first-page result replaces the cached liked rows instead of appending to them.
                if (likePage == 1) {
                    likeList.clear();
                }
                likeList.addAll(newList);
                // Shown only while the like tab is selected; kept for when it is chosen again.
                if (tabMode == TAB_MODE_LIKE) {
                    adapter.setShareOrders(likeList);
                    adapter.notifyDataSetChanged();
                }

                if (resp.rst.pageInfo != null) {
                    if (tabMode == TAB_MODE_LIKE) {
                        listView.setLoadMoreEnable(resp.rst.pageInfo.hasNext);
                    }
                    likeHasNext = resp.rst.pageInfo.hasNext;
                    // The server's page number becomes the base for the next load-more increment.
                    likePage = resp.rst.pageInfo.page;
                }

                if (tabMode == TAB_MODE_LIKE && ArrayUtils.isListEmpty(likeList)) {
                    showEmptyHint();
                    listView.isEmpty();
                }
            }
        }

        @Override
        public void onFail(Exception e) {
            ToastUtils.showToast(TSAppUtil.application, "获取数据失败");
            swipeRefresh.setRefreshing(false);
            listView.onLastRefreshComplete();
            // Undoes the load-more increment so the same page is requested again on the next
            // scroll; page 1 is never lowered below 1.
            if (likePage > 1) {
                likePage--;
            }
        }
    };

    /**
     * Advances the visible tab's page before requesting it, and a failed request moves it back.
     * Each tab keeps its own counter.
     */
    @Override
    public void onLastItemVisible() {
        if (tabMode == TAB_MODE_SHARE) {
            sharePage++;
        } else if (tabMode == TAB_MODE_LIKE) {
            likePage++;
        }
        loadShareList();
    }


    /**
     * Nothing happens when the list reports that there is nothing more to load.
     */
    @Override
    public void onNoMoreLoad(LinearLayout loadMoreView, ProgressBar progressBar) {

    }

    @Override
    public void onClick(View v) {
        // The tab cases act only when the tapped tab is not already selected, so tapping the
        // current tab sends no request and no analytics event.
        switch (v.getId()) {
            case R.id.ll_share_tab:
                // 分享tab点击
                if (tabMode != TAB_MODE_SHARE) {
                    adapter.clickType = TypeEnum.ClickType.MineShare;
                    tabMode = TAB_MODE_SHARE;
                    updateTabColors(tabMode);
                    // Swapping the adapter to the cached list shows earlier rows at once. A
                    // network load happens only when the cache is empty, and then it starts from
                    // page 1.
                    adapter.setShareOrders(shareList);
                    adapter.setTabIndex(0);
                    if (ArrayUtils.isListEmpty(shareList)) {
                        sharePage = 1;
                        loadShareList();
                    } else {
                        // Restores load-more from the flag saved by the last share response,
                        // because the list's load-more state was last set for the other tab.
                        setLoadMoreEnabled(shareHasNext);
                        adapter.notifyDataSetChanged();
                    }
                    followBar.setVisibility(View.GONE);
                    // Analytics differ for one's own profile and another user's; for another user
                    // an index event is also sent with "0" for this tab.
                    if (isSelf) {
                        CollectUserData.collect(getApplicationContext(), "540034", "我的晒单Tab点击", null);
                    } else {
                        Map<String, Object> indexParams = new HashMap<String, Object>();
                        indexParams.put("index", "0");
                        MGVegetaGlass.instance().event("20000003", indexParams);
                        CollectUserData.collect(getApplicationContext(), "540041", "TA的晒单Tab点击", null);
                    }
                    // 标签页切换
                    Map<String, Object> tabParams = new HashMap<String, Object>();
                    tabParams.put("tab_id", 0);
                    MGVegetaGlass.instance().event("20000036", tabParams);
                }
                break;
            case R.id.ll_like_tab:
                //赞过tab点击
                if (tabMode != TAB_MODE_LIKE) {
                    adapter.clickType = TypeEnum.ClickType.LikeShare;
                    tabMode = TAB_MODE_LIKE;
                    updateTabColors(tabMode);
                    // Same switch for the liked tab: point the adapter at likeList, load page 1 if
                    // it is empty, otherwise restore load-more from likeHasNext.
                    adapter.setShareOrders(likeList);
                    adapter.setTabIndex(0);
                    if (ArrayUtils.isListEmpty(likeList)) {
                        likePage = 1;
                        loadShareList();
                    } else {
                        setLoadMoreEnabled(likeHasNext);
                        adapter.notifyDataSetChanged();
                    }
                    followBar.setVisibility(View.GONE);
                    if (isSelf) {
                        CollectUserData.collect(getApplicationContext(), "540035", "赞过的晒单Tab点击", null);
                    } else {
                        Map<String, Object> indexParams = new HashMap<String, Object>();
                        indexParams.put("index", "1");
                        MGVegetaGlass.instance().event("20000003", indexParams);
                        CollectUserData.collect(getApplicationContext(), "540042", "TA关注的晒单Tab点击", null);
                    }
                    Map<String, Object> tabParams = new HashMap<String, Object>();
                    tabParams.put("tab_id", 1);
                    MGVegetaGlass.instance().event("20000036", tabParams);
                }
                break;
            case R.id.ll_follow:
                // Following needs a signed-in user, so a guest is sent to login and nothing else
                // changes.
                if (!UserManager.isLogin(this)) {
                    TS2Act.toLogin(MineShareOrderAct.this);
                    break;
                }
                // Before the follow-count response arrives there is no state to toggle, so the tap
                // is ignored.
                if (followNumResp == null || followNumResp.rst == null)
                    break;
                // Optimistic update: the counter and flag change locally before the request. For
                // example, follower 10 with follow 0 becomes 11 with follow 1 and posts to the
                // follow endpoint. The request's outcome is only logged, so the local state stays
                // as set.
                if (followNumResp.rst.follow == 0) {
                    followNumResp.rst.follower++;
                    followNumResp.rst.follow = 1;
                    followerCountView.setText(followNumResp.rst.follower + "");
                    MGVegetaGlass.instance().event("10002003");
                    setFollow(userId, false);
                } else {
                    followNumResp.rst.follower--;
                    followNumResp.rst.follow = 0;
                    followerCountView.setText(followNumResp.rst.follower + "");
                    MGVegetaGlass.instance().event("10002004");
                    setFollow(userId, true);
                }
                if (followNumResp.rst.follow == 0) {
                    updateFollowButton(false);
                } else {
                    updateFollowButton(true);
                }

                // Posts an "action_follow" Intent on the shared event bus carrying the uid and the
                // new follow flag, so that subscribers elsewhere can sync their own follow state.
                Intent intent = new Intent("action_follow");
                intent.putExtra("uid", userId);
                intent.putExtra("follow", followNumResp.rst.follow == 1);
                TSEvent.getBus().post(intent);

                HashMap<String, String> followStats = new HashMap<String, String>();
                followStats.put("userid", userId);
                followStats.put("follow", followNumResp.rst.follow == 1 ? "1" : "0");
                CollectUserData.collect(getApplicationContext(), "540040", "关注按钮", followStats);
                break;
        }
    }

    // cancel 为 true 时取消关注，否则关注
    private void setFollow(String userId, boolean cancel) {
        // Both endpoints take the same "id" parameter and are sent as POST. The response body is
        // not read, and success and failure only write a debug log line.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", userId);
        String url = "/user/follow/setFollow";
        if (cancel) {
            url = "/user/follow/cancelFollow";
        }
        APIHelper.getInstance().post3(this.getClass(), url, params, BaseResp.class, new HttpCallBackBiz<BaseResp>() {
            @Override
            public void onSuccess(BaseResp resp) {
                TDebug.debug("wh", "follow success");
            }

            @Override
            public void onFail(Exception e) {
                TDebug.debug("wh", "follow failed");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // pageId and pageName may already have been switched to the self variants by
        // initFollowState when this runs.
        CollectUserData.collectPageStart(this, pageId, pageName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        HashMap<String, String> map = new HashMap<>();
        AMUserInfo userInfo = UserManager.loadCurrentUser(this);
        // The viewer and viewed ids are attached only for a signed-in user; a guest's page event
        // is sent with an empty map.
        if (userInfo != null) {
            map.put("uid", userInfo.id);
            map.put("buyerid", userId);
        }
        CollectUserData.collect(this, pageId, pageName, map);
    }

    @Override
    protected void onDestroy() {
        // Any exception from the superclass teardown or from unregistering the bus is swallowed,
        // so destruction never fails because of it.
        try {
            super.onDestroy();
            TSEvent.getBus().unregister(this);
        } catch (Exception e) {
        }
    }

    @Override
    protected ShareUtil.ShareContent getShareContentType() {
        return ShareUtil.ShareContent.AMShareTypeOrder;
    }

    /**
     * Defaults describe viewing another user's page; initFollowState replaces both when the page
     * belongs to the signed-in user.
     */
    String pageId = "520001";
    String pageName = "个人晒单页";

    private void initFollowState() {
        // Looks up the signed-in user again and also sets isSelf through getCurrentUserId. A guest
        // yields null, which never equals the non-empty userId.
        String currentUserId = getCurrentUserId();
        if (TextUtils.equals(userId, currentUserId)) {
            pageId = "520008";
            pageName = "我的晒单页";
            isSelf = true;
            // Own profile receives the otherTabTitles array and another user's profile receives
            // selfTabTitles, exactly as these branches assign them.
            shareTab.setText(otherTabTitles[0]);
            likeTab.setText(otherTabTitles[1]);
        } else {
            shareTab.setText(selfTabTitles[0]);
            likeTab.setText(selfTabTitles[1]);
        }
    }

    /**
     * The parameter shadows the field; 0 highlights the share tab and its count in red and greys
     * the like tab, 1 does the reverse, and any other value changes nothing.
     */
    private void updateTabColors(int tabMode) {
        if (tabMode == 0) {
            shareTab.setTextColor(Color.parseColor("#fa565a"));
            shareCountView.setTextColor(Color.parseColor("#fa565a"));
            likeTab.setTextColor(Color.parseColor("#333333"));
            likeTabCountView.setTextColor(Color.parseColor("#333333"));
        } else if (tabMode == 1) {
            likeTab.setTextColor(Color.parseColor("#fa565a"));
            likeTabCountView.setTextColor(Color.parseColor("#fa565a"));
            shareTab.setTextColor(Color.parseColor("#333333"));
            shareCountView.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Switches text, colour, icon and background together, so the button never mixes the followed
     * and unfollowed looks.
     */
    private void updateFollowButton(boolean isFollow) {
        if (isFollow) {
            followText.setText("已关注");
            followText.setTextColor(getResources().getColor(R.color.tp_gray_2));
            followIcon.setImageResource(R.drawable.icon_follow);
            followButton.setBackgroundResource(R.drawable.ptr_grey);
        } else {
            followText.setText("关注");
            followText.setTextColor(getResources().getColor(R.color.tp_red));
            followIcon.setImageResource(R.drawable.icon_follow_red);
            followButton.setBackgroundResource(R.drawable.ptr_red);
        }
    }

    /**
     * Returns the signed-in user's id, or null for a guest. As a side effect it sets isSelf to
     * true on a match and never resets it to false.
     */
    private String getCurrentUserId() {
        String currentUserId = null;
        AMUserInfo userInfo = UserManager.loadCurrentUser(this);
        if (userInfo != null) {
            currentUserId = userInfo.id;
        }
        if (TextUtils.equals(userId, currentUserId)) {
            isSelf = true;
        }
        return currentUserId;
    }

    private void setLoadMoreEnabled(boolean enable) {
        // Guards calls made before initViews has bound the list.
        if (listView == null) {
            return;
        }
        listView.setLoadMoreEnable(enable);
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Subscribe
    public void onShareEvent(Intent intent) {
        // Bus events without an action are ignored.
        if (intent == null || TextUtils.isEmpty(intent.getAction()))
            return;
        // Deleting or re-editing a share elsewhere changes this user's lists and counts, so the
        // whole page is reloaded from page 1 of the current tab.
        if (intent.getAction().equals("mine_share_detail_delete") ||
                intent.getAction().equals("mine_share_detail_reedit")) {
            onRefresh();
            return;
        }
        if (swipeRefresh == null)
            return;
    }

    /**
     * Exposes the selected tab, either TAB_MODE_SHARE or TAB_MODE_LIKE.
     */
    public int getTabMode() {
        return tabMode;
    }
}
