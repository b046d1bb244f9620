/*
 * Shows one user's share-order profile: a header with avatar, name and like, fan and follow
 * counts, then a paged list with two tabs, the user's own shares and the shares they liked.
 * handlerIntent takes the user id from the uri and marks the page as the viewer's own when it
 * matches the logged-in user. onCreate builds the views and calls onRefresh, which sends the
 * profile, follow-count and list requests independently. Each tab keeps its own item list and page
 * counter behind a single adapter, and each list response is followed by a request for the like
 * state of the returned ids. The follow button changes the counts on screen, sends a follow or
 * cancel request and posts the new state on the app bus.
 */
package com.belvitix.customer.biz.share;

import com.belvitix.customer.biz.social.share.fragment.ShareOrderTabFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.TSConst;
import com.belvitix.customer.api.APIHelper;
import com.belvitix.customer.api.HttpCallBack;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.model.AMUserInfo;
import com.jalvatro.bizcommon.commonapi.modle.LikeItem;
import com.belvitix.customer.api.model.ShareOrderWholeItem;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.MineShareOrderHeaderResp;
import com.belvitix.customer.api.resp.ShareOrderLikeResp;
import com.belvitix.customer.api.resp.ShareOrderWholeListResp;
import com.belvitix.customer.api.resp.UserFollowNumResp;
import com.belvitix.customer.biz.sdk.snsplatform.activityimpl.BaseSnsActivityOld;
import com.belvitix.customer.biz.live.ShareUtil;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.customer.ui.TopbarBackgroundHelper;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.TDebug;
import com.belvitix.customer.util.TSAppUtil;
import com.ixronex.utils.TypeEnum;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.LoadMoreListView;
import com.belvitix.customer.view.TsSwipeRefreshLayout;
import com.belvitix.lib.image.WebImageView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的晒单页 和 ta人晒单页
 */
public class MineShareOrderAct extends BaseSnsActivityOld implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, LoadMoreListView.OnLastItemVisibleListener {

    TsSwipeRefreshLayout swipeRefresh;
    LoadMoreListView listView;
    View headerView, tabHeaderView;

    TextView nameView, likeCountView, fansCountView, followingCountView;
    Button followButton;
    String userId;
    WebImageView avatarImage;

    ShareOrderAdapter shareAdapter;
    TopbarBackgroundHelper topbarHelper;
    ImageButton backButton;

    View listContainer, emptyHintView;

    /**
     * True only when the uri id equals the logged-in user's id; it hides the follow button and
     * picks the analytics labels and page id.
     */
    public boolean isSelf;

    /**
     * Last follow-count response, or null until that request succeeds, so follow clicks do nothing
     * before then; clicks change its counts in place.
     */
    UserFollowNumResp followInfo;

    Button sharesTabButton;
    Button likesTabButton;

    static final int TAB_SHARES = 0;
    static final int TAB_LIKES = 1;
    /**
     * Compared against TAB_SHARES and TAB_LIKES; it starts on the shares tab, matching the
     * selected shares button set in initViews.
     */
    public int currentTab = 0;

    /**
     * One-based page counters kept per tab, so switching tabs never loses the other tab's paging.
     * Load-more advances them before the request, and a success overwrites them with the page the
     * server reports.
     */
    int sharePageId = 1;
    int likePageId = 1;

    /**
     * Backing lists for the two tabs; the adapter is pointed at whichever one matches currentTab,
     * and both survive tab switches as a cache.
     */
    ArrayList<ShareOrderWholeItem> shareItems = new ArrayList<ShareOrderWholeItem>();
    ArrayList<ShareOrderWholeItem> likeItems = new ArrayList<ShareOrderWholeItem>();

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        // With no uri, userId keeps its earlier value, and onCreate finishes the page when that
        // value is empty.
        if (uri != null) {
            //从uri中取用户id
            userId = uri.getQueryParameter("id");
        }

        //比较当前用户id
        AMUserInfo u = UserManager.loadCurrentUser(this);
        String currentUserId = u != null ? u.id : null;
        if (TextUtils.equals(userId, currentUserId)) {
            // Replaces the defaults declared further down, which are field initializers and so are
            // already set before this runs; onResume and onPause report these values.
            statsPageId = "520008";
            statsPageName = "我的晒单页";
            isSelf = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mine_share_order);
        // Requests and bus registration happen only when a user id is present; otherwise the page
        // closes straight after setting its layout.
        if (TextUtils.isEmpty(userId)) {
            TDebug.warn("userid 为空");
            finish();
        } else {
            initViews();
            onRefresh();
            TSAppUtil.getBus().register(this);
        }
    }

    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.title_btn_back);
        backButton.setOnClickListener(this);
        topbarHelper = new TopbarBackgroundHelper(TopbarBackgroundHelper.getShadowColors(), TopbarBackgroundHelper.getRedColors());
        topbarHelper.attachView(findViewById(R.id.title_bg_color));
        swipeRefresh = (TsSwipeRefreshLayout) findViewById(R.id.act_mine_share_order_srl);
        swipeRefresh.setOnRefreshListener(this);
        // The refresh spinner ends 220 pixels down, below the header area.
        swipeRefresh.setProgressViewOffset(false, 0, 220);
        swipeRefresh.setColorSchemeResources(R.color.am_primary);

        listView = (LoadMoreListView) findViewById(R.id.act_mine_share_order_lv);
        headerView = getLayoutInflater().inflate(R.layout.lay_share_order_header, listView, false);
        likeCountView = (TextView) headerView.findViewById(R.id.share_order_header_likes_tv);
        nameView = (TextView) headerView.findViewById(R.id.share_order_header_username_tv);
        followingCountView = (TextView) headerView.findViewById(R.id.share_order_header_following_tv);

        fansCountView = (TextView) headerView.findViewById(R.id.share_order_header_follower_tv);
        followButton = (Button) headerView.findViewById(R.id.share_order_follow_btn);
        // INVISIBLE rather than GONE keeps the button's space in the header layout on the viewer's
        // own page.
        if (isSelf) {
            followButton.setVisibility(View.INVISIBLE);
        }
        followButton.setOnClickListener(this);

        avatarImage = (WebImageView) headerView.findViewById(R.id.share_order_header_avatar_iv);
        avatarImage.setDefaultResId(R.drawable.default_circle_avatar);

        tabHeaderView = getLayoutInflater().inflate(R.layout.lay_order_list_tab, listView, false);
        sharesTabButton = (Button) tabHeaderView.findViewById(R.id.order_list_tab_share_btn);
        likesTabButton = (Button) tabHeaderView.findViewById(R.id.order_list_tab_like_btn);
        sharesTabButton.setOnClickListener(this);
        likesTabButton.setOnClickListener(this);
        sharesTabButton.setSelected(true);

        // The shares tab label asks UserManager directly rather than reading isSelf.
        if (UserManager.isCurrentUser(userId)) {
            sharesTabButton.setText("我的晒单");
        } else {
            sharesTabButton.setText("TA的晒单");
        }
        likesTabButton.setText("赞过的晒单");

        listContainer = findViewById(R.id.sdo_list_container);
        emptyHintView = findViewById(R.id.order_item_empty_hint_view);

        //这里添加3个头部
        listView.addHeaderView(headerView);
        listView.addHeaderView(tabHeaderView);
        listView.addHeaderView(getLayoutInflater().inflate(R.layout.listview_header, listView, false));
        listView.setOnLastItemVisibleListener(this);

        // One adapter serves both tabs; clickType and the item list are swapped when the tab
        // changes.
        shareAdapter = new ShareOrderAdapter(this, listContainer);
        shareAdapter.clickType = TypeEnum.ClickType.MineShare;
        shareAdapter.setItems(shareItems);
        listView.setAdapter(shareAdapter);
    }

    @Override
    public void onRefresh() {
        // Only the list callbacks turn the spinner off; the profile and count requests leave it
        // alone.
        swipeRefresh.setRefreshing(true);
        /**
         * 头像、昵称
         */

        HashMap<String, String> headerParams = new HashMap<>();
        headerParams.put("user_id", userId);
        APIHelper.getInstance().get(MineShareOrderAct.class, "/user/orderShare/profile",
                headerParams, MineShareOrderHeaderResp.class, new HttpCallBackBiz() {
                    @Override
                    public void onSuccess(BaseResp o) {
                        MineShareOrderHeaderResp resp = (MineShareOrderHeaderResp) o;
                        MineShareOrderHeaderResp.Rst userInfo = resp.rst;

                        // The avatar path from the response is made absolute by prefixing the
                        // image host.
                        avatarImage.setCycleImageUrl(TSConst.IMAGE_HOST + userInfo.userInfo.avatar_url);
                        nameView.setText(userInfo.userInfo.name);
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });

        /**
         * 关注数
         */
        HashMap<String, String> params = new HashMap<>();
        params.put("id", userId);
        APIHelper.getInstance().get(MineShareOrderAct.class, "/user/follow/followCount", params, UserFollowNumResp.class, new HttpCallBackBiz() {
            @Override
            public void onSuccess(BaseResp o) {
                UserFollowNumResp resp = (UserFollowNumResp) o;
                followInfo = resp;
                likeCountView.setText("被赞 " + resp.rst.likeCount);
                fansCountView.setText("粉丝 " + resp.rst.follower);
                followingCountView.setText("关注 " + resp.rst.following);
                // A follow value of 0 means the viewer does not follow this user; any other value
                // shows the followed label.
                followButton.setText(resp.rst.follow == 0 ? "关注" : "已关注");
            }

            @Override
            public void onFail(Exception e) {

            }
        });

        /**
         * 晒单list
         */
        if (currentTab == TAB_SHARES) {
            sharePageId = 1;
        } else {
            likePageId = 1;
        }
        loadShareList();
    }

    final void showEmptyHint() {
        // Places the hint below both headers plus 40dp. For example, a 300px header and a 100px
        // tab bar at a density of 2 give a top margin of 300 + 100 + 80 = 480px. Header heights
        // are read as laid out at call time.
        int topMargin = tabHeaderView.getHeight() + headerView.getHeight();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) emptyHintView.getLayoutParams();
        params.topMargin = topMargin + Utils.dipToPx(40.0F);
        emptyHintView.setVisibility(View.VISIBLE);
    }

    final void likeShare(String ids) {
        // An empty id string sends no request.
        if (TextUtils.isEmpty(ids)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "" + ids);
        APIHelper.getInstance().get(ShareOrderTabFragment.class, "/user/orderShare/like", params, ShareOrderLikeResp.class, new HttpCallBackBiz() {
            @Override
            public void onSuccess(BaseResp o) {
                ShareOrderLikeResp resp = (ShareOrderLikeResp) o;
                if (resp == null || ArrayUtils.isNullOrEmpty(resp.getRst().likeList)) {
                    return;
                }
                ArrayList<LikeItem> likeList = resp.getRst().likeList;
                for (int i = 0; i < likeList.size(); i++) {
                    LikeItem itemLike = likeList.get(i);
                    // The target list depends on currentTab when the response arrives, not when
                    // the request was made. Each returned like entry is matched by id against
                    // every item, and matches get its likeItem.
                    ArrayList<ShareOrderWholeItem> items = currentTab == 0 ? shareItems : likeItems;
                    for (ShareOrderWholeItem wholeItem : items) {
                        if (TextUtils.equals(itemLike.id, wholeItem.id)) {
                            wholeItem.likeItem = itemLike;
                        }
                    }
                }
                shareAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    private void loadShareList() {
        // The empty hint is hidden before every request; it reappears only when a response leaves
        // the current tab's list empty.
        emptyHintView.setVisibility(View.GONE);
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        // The endpoint, page counter and callback are all chosen from currentTab at the moment of
        // the call.
        if (currentTab == TAB_SHARES) {
            params.put("pageId", String.valueOf(sharePageId));
            APIHelper.getInstance().get(MineShareOrderAct.class, "/user/orderShare/shares", params, ShareOrderWholeListResp.class, shareListCallback);
        } else {
            params.put("pageId", String.valueOf(likePageId));
            APIHelper.getInstance().get(MineShareOrderAct.class, "/user/orderShare/likes", params, ShareOrderWholeListResp.class, likeListCallback);
        }
    }

    /**
     * Handles pages of the user's own shares. A page of 1 clears the cache first, so a refresh
     * replaces the list while later pages append to it.
     */
    private HttpCallBackBiz<ShareOrderWholeListResp> shareListCallback = new HttpCallBackBiz() {
        @Override
        public void onSuccess(BaseResp o) {
            ShareOrderWholeListResp resp = (ShareOrderWholeListResp) o;
            swipeRefresh.setRefreshing(false);
            listView.resetLoadMore();

            ArrayList<ShareOrderWholeItem> shareOrders = resp.rst.shareList;
            if (sharePageId == 1) {
                shareItems.clear();
            }
            shareItems.addAll(shareOrders);
            // The shares cache is filled even when the likes tab is showing, but the adapter and
            // load-more state change only while the shares tab is current.
            if (currentTab == TAB_SHARES) {
                shareAdapter.setItems(shareItems);
                shareAdapter.notifyDataSetChanged();
            }

            // The server's page number replaces the local counter, so the next load-more
            // increments from the page that was actually returned.
            sharePageId = resp.rst.pageInfo.page;
            if (currentTab == TAB_SHARES) {
                listView.setLoadMoreEnable(resp.rst.pageInfo.hasNext);
                if (ArrayUtils.isNullOrEmpty(shareItems)) {
                    showEmptyHint();
                    listView.hideLoadMore();
                }
            }
            // The like state is requested for the ids the server lists with this page and applied
            // once that answer arrives.
            likeShare(resp.rst.shareIds);
        }

        @Override
        public void onFail(Exception e) {
            Utils.showToast(TSAppUtil.app, "获取数据失败");
            swipeRefresh.setRefreshing(false);
            listView.resetLoadMore();
            // Undoes the increment made in onLastItemVisible. For example, a failed request for
            // page 3 puts the counter back to 2, so the next scroll asks for page 3 again; page 1
            // is never lowered.
            if (sharePageId > 1) {
                sharePageId--;
            }
        }
    };

    /**
     * Mirrors shareListCallback for the liked-shares tab, using likeItems, likePageId and
     * TAB_LIKES.
     */
    private HttpCallBackBiz<ShareOrderWholeListResp> likeListCallback = new HttpCallBackBiz() {
        @Override
        public void onSuccess(BaseResp o) {
            ShareOrderWholeListResp resp = (ShareOrderWholeListResp) o;
            swipeRefresh.setRefreshing(false);
            listView.resetLoadMore();

            ArrayList<ShareOrderWholeItem> shareOrders = resp.rst.shareList;
            if (likePageId == 1) {
                likeItems.clear();
            }
            likeItems.addAll(shareOrders);
            // The likes cache is filled regardless of the visible tab, while the adapter and
            // load-more state change only when the likes tab is current.
            if (currentTab == TAB_LIKES) {
                shareAdapter.setItems(likeItems);
                shareAdapter.notifyDataSetChanged();
            }

            likePageId = resp.rst.pageInfo.page;
            if (currentTab == TAB_LIKES) {
                listView.setLoadMoreEnable(resp.rst.pageInfo.hasNext);
                if (ArrayUtils.isNullOrEmpty(likeItems)) {
                    showEmptyHint();
                    listView.hideLoadMore();
                }
            }
            likeShare(resp.rst.shareIds);
        }

        @Override
        public void onFail(Exception e) {
            Utils.showToast(TSAppUtil.app, "获取数据失败");
            swipeRefresh.setRefreshing(false);
            listView.resetLoadMore();
            // Rolls back the load-more increment but never goes below page 1.
            if (likePageId > 1) {
                likePageId--;
            }
        }
    };

    @Override
    public void onLastItemVisible() {
        // Called when the list scrolls to its end; it asks for the next page of the visible tab
        // only.
        if (currentTab == TAB_SHARES) {
            // The counter moves forward before the request is sent, and a failed request moves it
            // back.
            sharePageId++;
        } else {
            likePageId++;
        }
        loadShareList();
    }

    @Override
    public void onNoMoreLoad(LinearLayout linearLayout, ProgressBar progressBar) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_btn_back:
                // The analytics event is still sent after finish() is called, labelled by whether
                // this is the viewer's own page.
                finish();
                if (isSelf) {
                    TCAgent.onEvent(this, "个人主页－返回按钮点击", "返回");
                } else {
                    TCAgent.onEvent(this, "ta人主页－返回按钮点击", "返回");
                }
                break;
            case R.id.order_list_tab_like_btn:
                // Tapping the active tab does nothing. Switching repoints the adapter to the
                // cached list and loads page 1 only when that cache is empty; otherwise it redraws
                // from the cache.
                if (currentTab != TAB_LIKES) {
                    shareAdapter.clickType = TypeEnum.ClickType.ShareTab;
                    currentTab = TAB_LIKES;
                    shareAdapter.setItems(likeItems);
                    shareAdapter.setTabType(0);
                    sharesTabButton.setSelected(false);
                    likesTabButton.setSelected(true);
                    if (ArrayUtils.isNullOrEmpty(likeItems)) {
                        likePageId = 1;
                        loadShareList();
                    } else {
                        shareAdapter.notifyDataSetChanged();
                    }
                    // Hidden on every switch. A cached list that is empty triggers a reload, and
                    // that reload's callback shows the hint again if the result is still empty.
                    emptyHintView.setVisibility(View.GONE);

                    if (isSelf) {
                        TCAgent.onEvent(this, "个人主页－我赞过的晒单tab点击次数", "我赞过的晒单tab");
                    } else {
                        TCAgent.onEvent(this, "ta人主页－ta赞过的晒单tab点击次数", "ta赞过的晒单tab");
                    }
                }
                break;
            case R.id.order_list_tab_share_btn:
                // Mirror of the likes branch, restoring the MineShare click type and the shares
                // cache.
                if (currentTab != TAB_SHARES) {
                    shareAdapter.clickType = TypeEnum.ClickType.MineShare;
                    currentTab = TAB_SHARES;
                    shareAdapter.setItems(shareItems);
                    shareAdapter.setTabType(0);
                    sharesTabButton.setSelected(true);
                    likesTabButton.setSelected(false);
                    if (ArrayUtils.isNullOrEmpty(shareItems)) {
                        sharePageId = 1;
                        loadShareList();
                    } else {
                        shareAdapter.notifyDataSetChanged();
                    }

                    emptyHintView.setVisibility(View.GONE);

                    if (isSelf) {
                        TCAgent.onEvent(this, "个人主页－我的晒单tab点击次数", "我的晒单tab");
                    } else {
                        TCAgent.onEvent(this, "ta人主页－ta的晒单tab点击次数", "ta的晒单tab");
                    }
                }
                break;
            case R.id.share_order_follow_btn:
                // A viewer who is not logged in is sent to login and nothing changes.
                if (!UserManager.isLoggedIn2(TSAppUtil.app)) {
                    TS2Act.toLogin(this);
                    return;
                }

                if (followInfo != null) {
                    // The follower count and follow flag change on screen before the request is
                    // sent. setFollow only logs its outcome, so this local state stands until the
                    // next refresh.
                    if (followInfo.rst.follow == 0) {
                        followInfo.rst.follower++;
                        followInfo.rst.follow = 1;
                        fansCountView.setText("粉丝 " + followInfo.rst.follower);
                        //0为未关注，点击后关注
                        setFollow(userId, false);
                        TCAgent.onEvent(this, "关注", "关注");
                    } else {
                        followInfo.rst.follower--;
                        followInfo.rst.follow = 0;
                        fansCountView.setText("粉丝 " + followInfo.rst.follower);
                        //取消关注
                        setFollow(userId, true);
                        if (isSelf) {
                            TCAgent.onEvent(this, "个人主页", "取消关注");
                        } else {
                            TCAgent.onEvent(this, "ta人主页", "取消关注");
                        }
                    }
                    followButton.setText(followInfo.rst.follow == 0 ? "关注" : "已关注");

                    //广播此uid的关注状态
                    Intent intent = new Intent("action_follow");
                    intent.putExtra("uid", userId);
                    intent.putExtra("follow", followInfo.rst.follow == 1 ? true : false);
                    TSAppUtil.getBus().post(intent);
                }
                break;
        }
    }

    /**
     * The cancel flag picks the endpoint, true for cancelFollow and false for setFollow; both are
     * POSTed with the user id as "id".
     */
    private void setFollow(String uid, boolean cancel) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", uid);
        String uri = cancel ? "/user/follow/cancelFollow" : "/user/follow/setFollow";

        APIHelper.getInstance().post(ShareOrderTabFragment.class, uri, params, BaseResp.class, new HttpCallBack<BaseResp>() {
            @Override
            public void onSuccess(BaseResp o) {
                TDebug.log("wh", "follow success");
            }

            @Override
            public void onFail(Exception e) {
                TDebug.log("wh", "follow failed");
            }
        });
    }

    /**
     * Page id and name used for analytics on other users' pages; handlerIntent overwrites them
     * when the page is the viewer's own.
     */
    String statsPageId = "520001";
    String statsPageName = "个人晒单页";

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the start of page tracking on each resume; onPause sends the matching record.
        CollectUserData.trackStart(this, statsPageId, statsPageName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        HashMap<String, String> params = new HashMap<>();
        // The viewer's uid and the viewed user's id are added only for a logged-in viewer;
        // otherwise the event is sent with an empty map.
        AMUserInfo u = UserManager.loadCurrentUser(this);
        if (u != null) {
            params.put("uid", u.id);
            params.put("buyerid", userId);
        }
        CollectUserData.trackWithParams(this, statsPageId, statsPageName, params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus on every destroy, including when onCreate finished early and
        // never registered.
        TSAppUtil.getBus().unregister(this);
    }

    @Override
    protected com.belvitix.customer.biz.sdk.snsplatform.ShareUtil.ShareContent getShareContentType() {
        return com.belvitix.customer.biz.sdk.snsplatform.ShareUtil.ShareContent.AMShareTypeOrder;
    }
}
