/*
 * Shows a paged, pull-to-refresh feed of share-order items that switches between an All tab and a
 * Follow tab, and opens first-use guide layers over it. On init, a cached first page of the All
 * tab is shown, then onRefresh asks the server for page 1 of the current tab, and
 * onLastItemVisible asks for the next page. Both tab callbacks pass each answer to addOrders,
 * which fills the items list the adapter draws, and to loadLikeList, which attaches like data to
 * matching rows. One pageId counter is shared by both tabs and is read when an answer arrives to
 * decide whether the pull indicator or the load-more footer stops. Tab changes come from the popup
 * and from login, logout and refresh-request bus events, and they reload from page 1 through
 * onRefresh.
 */
package com.belvitix.customer.biz.social.share.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.share.adapter.ShareOrderNewAdapter;
import com.belvitix.customer.biz.social.share.api.resp.RecommentNumResp;
import com.belvitix.customer.biz.social.share.api.resp.ShareOrderWholeListResp;
import com.belvitix.customer.biz.social.share.view.LineTopTipView;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.baseui.BaseFragment;
import com.ixronex.utils.TypeEnum;
import com.ixronex.utils.Utils;
import com.ixronex.view.PinnedSectionLoadMoreListView;
import com.ixronex.view.PinnedSectionLoadMoreListView.OnLastItemVisibleListener;
import com.ixronex.view.SelectPopupWindow;
import com.ixronex.view.TsSwipeRefreshLayout;
import com.brivazo.base.utils.mobileinfo.PerformanceCollecter;
import com.brivazo.transformer.hub.Publish2Act;
import com.brivazo.utils.MGPageVelocityTrack;
import com.brivazo.utils.MGVegetaGlass;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.CommunityApi;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.CommunityApi.OnCallback;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.CommunityLevelHelper;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.resp.CommunityResp;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.resp.ShareOrderLikeResp;
import com.jalvatro.bizcommon.commonapi.modle.LikeItem;
import com.jalvatro.bizcommon.commonapi.modle.ShareOrderWholeItem;
import com.jalvatro.bizcommon.guidelayer.LayerAct;
import com.jalvatro.bizcommon.guidelayer.LayerCountDown;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.bizcommon.view.TopImagesView;
import com.jalvatro.bizcommon.view.shareitem.ShareItemContentView;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;
import com.taltedex.usercenter.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShareOrderTabFragment extends BaseFragment implements OnRefreshListener, OnClickListener, OnLastItemVisibleListener {

    /**
     * Key of the cached All-tab page-1 response. It is read once in onInitData and written only by
     * the All tab callback, so a cold start can show the last feed before the network answers.
     */
    public static final String CACHE_KEY = "share_order_tab";

    /**
     * Tab ids compared against currentTab. currentTab starts at 0, so a new fragment is on the All
     * tab. Both fields are static but not final.
     */
    public static int ALL_TAB = 0;
    public static int FOLLOW_TAB = 1;

    PinnedSectionLoadMoreListView listView;

    ShareOrderNewAdapter adapter;

    TsSwipeRefreshLayout refreshLayout;

    ImageView backToTopView;

    ImageView tabIcon;

    ImageView publishIcon;
    View headerView;

    SelectPopupWindow tabPopup;

    RelativeLayout titleLayout;
    /**
     * Page number of the newest request, shared by both tabs. onRefresh resets it to 1,
     * onLastItemVisible raises it before sending, and the failure callbacks lower it again. The
     * callbacks read it when the answer arrives, so page 1 stops the pull indicator and any later
     * page stops the load-more footer.
     */
    int pageId;

    LineTopTipView tipView;

    /**
     * Time in seconds sent with the update-count request. A value of 0 means none has been set
     * yet, so the first call uses the device clock and later calls use the server's value from the
     * last answer.
     */
    long timestamp;

    /**
     * Set by the refresh-request bus event. Only the All tab success handler consumes it: it jumps
     * to the first row past the headers and then clears the flag.
     */
    boolean scrollToTopOnShow;

    /**
     * 查看哪个Tab页
     */
    int currentTab;

    /**
     * 等待登录成功，显示关注tab
     */
    boolean waitingLogin;

    /**
     * Rows shown by the list. The same reference is handed to the adapter in onInitData. addOrders
     * and loadLikeList change it in place and then notify the adapter.
     */
    ArrayList<ShareOrderWholeItem> items = new ArrayList<ShareOrderWholeItem>();

    String pageName;

    String pageCode;

    /**
     * The page name and code set here are passed to CollectUserData in onResume and onPause.
     */
    public ShareOrderTabFragment() {
        pageName = "晒单Tab页";
        pageCode = "520000";
    }

    @Override
    protected int getFragmentLayout() {
        // pageTrack is assigned here. Its requestStart is called in onInitData, and requestFinish
        // and dataHandleFinish are called by the All tab success handler.
        pageTrack = new MGPageVelocityTrack("amcustomerurl://index");
        return R.layout.fg_share_order_tab;
    }

    @Override
    protected void onInitView() {

        backToTopView = ((ImageView) mContentView.findViewById(R.id.back_to_top));
        backToTopView.setOnClickListener(this);

        listView = (PinnedSectionLoadMoreListView) mContentView.findViewById(R.id.listView);
        listView.setShadowVisible(true);
        listView.setOnLastItemVisibleListener(this);
        listView.setCustomerScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only the idle and touch-scroll states are passed to the rows. A fling state
                // falls through to default, so the rows are not told about it.
                switch (scrollState) {
                    case OnScrollListener.SCROLL_STATE_IDLE:
                        dispatchItemScrollState(SCROLL_STATE_IDLE);
                        break;
                    case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        dispatchItemScrollState(SCROLL_STATE_TOUCH_SCROLL);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The back-to-top button stays hidden while the first visible position is 0, 1 or
                // 2. For example, a first visible position of 3 shows it.
                if (firstVisibleItem <= 2) {
                    backToTopView.setVisibility(View.GONE);
                } else {
                    backToTopView.setVisibility(View.VISIBLE);
                }
            }
        });

        refreshLayout = (TsSwipeRefreshLayout) mContentView.findViewById(R.id.refreshlayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.red);

        tipView = (LineTopTipView) mContentView.findViewById(R.id.tipView);
        headerView = mContentView.findViewById(R.id.layout_title);
        tabIcon = (ImageView) mContentView.findViewById(R.id.tab_icon);
        tabIcon.setOnClickListener(this);
        publishIcon = (ImageView) mContentView.findViewById(R.id.publish_icon);
        publishIcon.setOnClickListener(this);

        titleLayout = (RelativeLayout) mContentView.findViewById(R.id.layout_title_container);

        // The text labels next to the tab and publish icons reach the same onClick cases as the
        // icons.
        mContentView.findViewById(R.id.tab_tv).setOnClickListener(this);
        mContentView.findViewById(R.id.public_tv).setOnClickListener(this);
    }

    @Override
    protected void onInitData() {
        // 先加入网络缓存数据
        adapter = new ShareOrderNewAdapter(getActivity(), headerView);
        adapter.setItems(items);
        adapter.setClickType(TypeEnum.ClickType.AllTab);
        listView.setAdapter(adapter);
        // The cached page is shown before any network request is made. pageId is still 0 here, so
        // addOrders appends to the empty list without clearing it. The launch end is logged only
        // when the cache held a page.
        ShareOrderWholeListResp result = (ShareOrderWholeListResp) readObjectCache(CACHE_KEY);
        if (result != null && result.rst != null) {
            loadLikeList(result.rst.shareIds);
            addOrders(result.rst.shareList);
            PerformanceCollecter.instance().logLaunchEnd();
        }
        // onRefresh runs even after a cache hit. When its page 1 arrives, addOrders clears the
        // cached rows and shows the fresh ones.
        pageTrack.requestStart();
        onRefresh();
    }

    @Override
    protected void onSetListener() {

    }

    /**
     * Appends a page to items and skips any item that items.contains() already finds. On page 1
     * the old rows are cleared first, also when the page is null or empty, so the list then shows
     * no rows.
     */
    private void addOrders(ArrayList<ShareOrderWholeItem> list) {
        int size = list == null ? 0 : list.size();
        if (list == null || size <= 0) {
            if (pageId == 1) {
                items.clear();
                adapter.notifyDataSetChanged();
            }
            listView.isEmpty();
        } else {
            if (pageId == 1) {
                items.clear();
            }
            for (int i = 0; i < size; i++) {
                ShareOrderWholeItem item = list.get(i);
                if (!items.contains(item)) {
                    items.add(item);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Asks for like data for the ids string taken from a page response; a null or empty string
     * sends no request. The answer is matched by id against whatever items holds when the callback
     * runs, so a like entry can only attach to rows already added. Every row whose id is equal
     * gets the LikeItem. A failed request leaves the rows unchanged.
     */
    private void loadLikeList(String ids) {
        if (!TextUtils.isEmpty(ids))
            CommunityApi.getInstance().requestLikeList(getClass(), ids, new OnCallback() {
                @Override
                public void onSuccess(BaseResp result) {
                    ShareOrderLikeResp likeResp = (ShareOrderLikeResp) result;
                    if (likeResp == null || likeResp.getRst() == null || ArrayUtils.isListEmpty(likeResp.getRst().likeList)) {
                        return;
                    }
                    ArrayList<LikeItem> likeItems = likeResp.getRst().likeList;
                    ArrayList<ShareOrderWholeItem> orderItems = items;
                    for (int i = 0; i < likeItems.size(); i++) {
                        LikeItem likeItem = likeItems.get(i);
                        for (ShareOrderWholeItem item : orderItems) {
                            if (TextUtils.equals(likeItem.id, item.id)) {
                                item.likeItem = likeItem;
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFail() {
                }
            });
    }

    /**
     * Set to true in onPause and back to false at the start of onResume. The onFinish handlers of
     * both guide timers do nothing while it is true.
     */
    boolean paused = false;

    /**
     * Guide timer for the share_focus layer, started from onResume. On finish, if not paused, it
     * opens LayerAct while the activity is still alive. It marks the guide as shown even when the
     * activity is gone or finishing.
     */
    LayerCountDown focusGuideTimer = new LayerCountDown(2000) {
                @Override
                public void onFinish() {
                    if (!paused) {
                        if (null != getActivity() && !getActivity().isFinishing()) {
                            Intent intent = new Intent(getActivity(), LayerAct.class);
                            intent.putExtra("layer_type", "share_focus");
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.a_alpha_enter, R.anim.a_alpha_exit);
                        }
                        getGuideImpl().getGuideLayerHelper().setIsGuided(ShareOrderTabFragment.this.getClass().getCanonicalName(), "share_focus");
                    }
                }
            };
    /**
     * Guide timer for the share_add layer, started by the layer_share_add_shoule_show bus event.
     * Its nowTime field is also read and written by onResume and onPause.
     */
    LayerCountDown addGuideTimer = new LayerCountDown(4000) {
                @Override
                public void onFinish() {
                    if (!paused) {
                        if (null != getActivity() && !getActivity().isFinishing()) {
                            Intent layerIntent = new Intent(getActivity(), LayerAct.class);
                            layerIntent.putExtra("layer_type", "share_add");
                            startActivity(layerIntent);
                            getActivity().overridePendingTransition(R.anim.a_alpha_enter, R.anim.a_alpha_exit);
                        }
                        getGuideImpl().getGuideLayerHelper().setIsGuided(ShareOrderTabFragment.this.getClass().getCanonicalName(), "share_add");
                    }
                }
            };

    @Override
    public void onResume() {
        paused = false;
        super.onResume();
        if (getGuideImpl().getGuideLayerHelper().isGuideLayerShouldShow(getClass().getCanonicalName(), "share_focus")) {
            // When this version-keyed preference is true, which is also its default when unset,
            // resume returns here. The timer is not started, and the normal resume work in the
            // last branch is skipped.
            if (TSPreferenceManager.getInstance().getBoolean("needGuice" + Utils.getVersionName(getActivity()), true))
                return;
            else
                focusGuideTimer.start();
        } else if (getGuideImpl().getGuideLayerHelper().isGuideLayerShouldShow(getClass().getCanonicalName(), "share_add")
                && addGuideTimer.nowTime != 0) {
            // In this branch the share_add layer is shown at once instead of through the timer. It
            // is taken only while the guide is still due and nowTime is not 0. nowTime is set to
            // 500 and the guide is marked as shown.
            addGuideTimer.nowTime = 500;
            Intent layerIntent = new Intent(getActivity(), LayerAct.class);
            layerIntent.putExtra("layer_type", "share_add");
            startActivity(layerIntent);
            getActivity().overridePendingTransition(R.anim.a_alpha_enter, R.anim.a_alpha_exit);
            getGuideImpl().getGuideLayerHelper().setIsGuided(getClass().getCanonicalName(), "share_add");
        } else {
            // The indicator is toggled twice, so it ends in the same refreshing state it had
            // before.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
                refreshLayout.setRefreshing(true);
            } else {
                refreshLayout.setRefreshing(true);
                refreshLayout.setRefreshing(false);
            }
            // Page-resume logging and the grace-point request happen only in this branch. They do
            // not happen when one of the guide branches above was taken.
            listView.setEnabled(true);
            CollectUserData.onPageResume(getActivity(), pageCode, pageName);
            if (UserManager.isLogin(getActivity())) {
                loadGracePoint();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        if (getGuideImpl().getGuideLayerHelper().isGuideLayerShouldShow(getClass().getCanonicalName(), "share_focus")
                && getGuideImpl().getGuideLayerHelper().isGuideLayerShouldShow(getClass().getCanonicalName(), "share_add")) {
            // paused is already true at this point, so both onFinish bodies are skipped: no layer
            // opens and no guide is marked as shown here.
            focusGuideTimer.onFinish();
            addGuideTimer.onFinish();
        } else if (getGuideImpl().getGuideLayerHelper().isGuideLayerShouldShow(getClass().getCanonicalName(), "share_add")) {
            // nowTime is saved before onFinish and restored after it, so the value that onResume's
            // share_add check reads is kept.
            long time = addGuideTimer.nowTime;
            addGuideTimer.onFinish();
            addGuideTimer.nowTime = time;
        }
        CollectUserData.onPagePause(getActivity(), pageCode, pageName);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests tagged with this class go through APIHelper cancellation. loadGracePoint uses a
        // null tag, so it is not named by this call.
        APIHelper.getInstance().cancelRequest(ShareOrderTabFragment.class);
    }

    @Override
    public void onRefresh() {
        pageId = 1;
        // Requests tagged with this class are cancelled before the new page-1 request, so an older
        // page's answer is not also handled.
        APIHelper.getInstance().cancelRequest(ShareOrderTabFragment.class);
        // A running load-more footer is stopped, since this refresh replaces that page load.
        if (listView.isLoading()) {
            listView.onLastRefreshComplete();
        }
        refreshLayout.setRefreshing(true);
        // Jumps to the first item row, just past any header views.
        listView.setSelection(listView.getHeaderViewsCount());
        if (currentTab == ALL_TAB) {// 切换到全部
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("pageId", String.valueOf(pageId));
            APIHelper.getInstance().get3(ShareOrderTabFragment.class, "/user/orderShareNew/index", params, ShareOrderWholeListResp.class, allTabCallback);
        } else { // 切换到关注
            HashMap<String, String> params = new HashMap<String, String>();
            // Page 1 of the Follow tab also sends count 10 and type 1. The load-more request for
            // this tab sends only type and pageId.
            params.put("count", String.valueOf(10));
            params.put("type", String.valueOf(1));
            params.put("pageId", String.valueOf(pageId));
            APIHelper.getInstance().get3(ShareOrderTabFragment.class, "/user/orderShareNew/getFollow", params, ShareOrderWholeListResp.class, followTabCallback);
        }
        // The update-count tip is requested again on every refresh.
        loadRecommendNum();
    }

    @Override
    public void onLastItemVisible() {
        // pageId goes up before the request is sent, and goes back down if the request fails.
        pageId++;
        if (currentTab == ALL_TAB) {// 切换到全部
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("pageId", String.valueOf(pageId));
            APIHelper.getInstance().get3(ShareOrderTabFragment.class, "/user/orderShareNew/index", params, ShareOrderWholeListResp.class, allTabCallback);
        } else { // 切换到关注
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("type", String.valueOf(1));
            params.put("pageId", String.valueOf(pageId));
            APIHelper.getInstance().get3(ShareOrderTabFragment.class, "/user/orderShareNew/getFollow", params, ShareOrderWholeListResp.class, followTabCallback);
        }
    }

    @Override
    public void onNoMoreLoad(LinearLayout container, ProgressBar loading) {

    }

    private HttpCallBackBiz<ShareOrderWholeListResp> allTabCallback = new HttpCallBackBiz<ShareOrderWholeListResp>() {

        @Override
        public void onSuccess(ShareOrderWholeListResp rs) {
            handleAllTabResult(rs);
        }

        public void handleAllTabResult(ShareOrderWholeListResp result) {
            // The indicator or footer is stopped before the null check, so an answer with no body
            // still ends the spinner.
            if (pageId == 1) {
                refreshLayout.setRefreshing(false);
            } else {
                listView.onLastRefreshComplete();
            }
            if (result == null || result.rst == null) {
                return;
            }
            // Page timing is recorded only for the All tab, and only when the answer has a body.
            pageTrack.requestFinish();
            loadLikeList(result.rst.shareIds);
            addOrders(result.rst.shareList);
            if (result.rst.pageInfo != null) {
                // hasNext turns loading more on or off. When pageInfo is missing, the previous
                // setting stays.
                listView.setLoadMoreEnable(result.rst.pageInfo.hasNext);
            }
            // Only page 1 of the All tab is written to the cache. The Follow tab never writes it.
            if (pageId == 1) {
                writeObjectCache(CACHE_KEY, result);
            }
            if (scrollToTopOnShow) {
                listView.setSelection(listView.getHeaderViewsCount());
                scrollToTopOnShow = false;
            }
            pageTrack.dataHandleFinish();
        }

        @Override
        public void onFail(Exception e) {
            ToastUtils.showToast(getActivity(), "获取数据失败");
            // On failure the toast is shown for any page. For example, if page 3 fails, pageId
            // goes back to 2, so the next scroll to the end asks for page 3 again.
            if (pageId == 1) {
                refreshLayout.setRefreshing(false);
            } else {
                pageId--;
                listView.onLastRefreshComplete();
            }
        }
    };

    HttpCallBackBiz<ShareOrderWholeListResp> followTabCallback = new HttpCallBackBiz<ShareOrderWholeListResp>() {

        @Override
        public void onSuccess(ShareOrderWholeListResp rs) {
            handleFollowTabResult(rs);
        }

        public void handleFollowTabResult(ShareOrderWholeListResp result) {
            // This handler matches the All tab handler except for three things: it writes no
            // cache, records no page timing and ignores scrollToTopOnShow.
            if (pageId == 1) {
                refreshLayout.setRefreshing(false);
            } else {
                listView.onLastRefreshComplete();
            }
            if (result == null || result.rst == null) {
                return;
            }
            loadLikeList(result.rst.shareIds);
            addOrders(result.rst.shareList);
            if (result.rst.pageInfo != null) {
                listView.setLoadMoreEnable(result.rst.pageInfo.hasNext);
            }
        }

        @Override
        public void onFail(Exception e) {
            ToastUtils.showToast(getActivity(), "获取数据失败");
            if (pageId == 1) {
                refreshLayout.setRefreshing(false);
            } else {
                pageId--;
                listView.onLastRefreshComplete();
            }
        }
    };

    @Subscribe
    public void onBusEvent(Intent intent) {
        // Events that arrive before onInitView has set refreshLayout are dropped.
        if (intent == null || TextUtils.isEmpty(intent.getAction()) || refreshLayout == null) {
            return;
        }
        switch (intent.getAction()) {
            case "action_show_order_list_refresh":
                // A refresh request always returns to the All tab. The scroll to the top happens
                // once the answer arrives.
                scrollToTopOnShow = true;
                currentTab = ALL_TAB;
                adapter.setClickType(TypeEnum.ClickType.AllTab);
                tabIcon.setImageResource(R.drawable.tab_all);
                onRefresh();
                break;
            case "action_login_in":
                // Login switches to the Follow tab only when the user picked Follow earlier while
                // logged out.
                if (waitingLogin) {
                    waitingLogin = false;
                    currentTab = FOLLOW_TAB;
                    adapter.setClickType(TypeEnum.ClickType.FollowTab);
                    tabIcon.setImageResource(R.drawable.tab_follow);
                    onRefresh();
                }
                break;
            case "action_login_out":
                // Logout always returns to the All tab and reloads page 1.
                currentTab = ALL_TAB;
                adapter.setClickType(TypeEnum.ClickType.AllTab);
                tabIcon.setImageResource(R.drawable.tab_all);
                onRefresh();
                break;
            case "layer_share_add_shoule_show":
                // The add-guide timer starts only while that guide is still due.
                if (getGuideImpl().getGuideLayerHelper().isGuideLayerShouldShow(getClass().getCanonicalName(), "share_add")) {
                    addGuideTimer.start();
                }
                break;
            case "layer_share_add_shoule_scroll":
                listView.setEnabled(true);
                break;
        }
    }

    /**
     * Forwards a tag change to the adapter. Before onInitData has created the adapter, the call
     * does nothing.
     */
    public void updateItemState(String cateId, boolean isAdd) {
        if (adapter != null) {
            adapter.updateTagState(cateId, isAdd);
        }
    }

    public void onTabHook() {
    }

    @Override
    public void onClick(View v) {
        // A second click that arrives too soon is ignored for every button.
        if (Utils.isFastDoubleClick())
            return;
        switch (v.getId()) {
            case R.id.back_to_top:
                listView.setSelection(0);
                break;
            case R.id.tab_tv:
            case R.id.tab_icon:
                // The icon shows its down variant while the popup is open. The popup's dismiss
                // listener switches it back.
                if (currentTab == ALL_TAB) {
                    tabIcon.setImageResource(R.drawable.tab_all_down);
                } else {
                    tabIcon.setImageResource(R.drawable.tab_follow_down);
                }
                showTabPopup();
                break;
            case R.id.public_tv:
            case R.id.publish_icon:
                // A logged-in user goes to photo selection, and anyone else goes to login. The
                // click event is logged in both cases.
                if (UserManager.isLogin(getActivity())) {
                    Publish2Act.toPhotoSelect(getActivity(), 3, 0, 5, null);
                } else {
                    TS2Act.toLogin(getActivity());
                }
                MGVegetaGlass.instance().event("10002001");
                break;
        }
    }

    private void loadRecommendNum() {
        HashMap<String, String> params = new HashMap<String, String>();
        // The timestamp is set only when it is still 0. For example, 1234567 ms becomes 1234 s.
        if (timestamp == 0) {
            timestamp = System.currentTimeMillis() / 1000;
        }
        params.put("timesTamp", String.valueOf(timestamp));
        APIHelper.getInstance().get3(getClass(), "/user/orderShareNew/getHomePageUpdateNum", params, RecommentNumResp.class, new HttpCallBackBiz<RecommentNumResp>() {
            @Override
            public void onSuccess(RecommentNumResp rs) {
                handleRecommendNum(rs);
            }

            public void handleRecommendNum(RecommentNumResp result) {
                // The tip is hidden when the count is missing or not positive. Otherwise the count
                // is formatted into the tip string, and the title layout's height is passed along
                // with it.
                if (result == null || result.getRst() == null || result.getRst().recommentNum <= 0) {
                    tipView.setVisibility(View.GONE);
                } else {
                    tipView.showTip(String.format(getString(R.string.line_top_tip), result.getRst().recommentNum), titleLayout.getHeight());
                }
                // Any non-null answer replaces the timestamp, even when its count is 0.
                if (result != null) {
                    timestamp = result.getTimestamp();
                }
            }

            @Override
            public void onFail(Exception e) {
                tipView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Walks only the child views currently attached to the list. Each ShareItemContentView that
     * has a TopImagesView is told to stop on idle or to fling on touch scroll.
     */
    private void dispatchItemScrollState(int scrollState) {
        int count = listView.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = listView.getChildAt(i);
            if (itemView != null && itemView instanceof ShareItemContentView) {
                TopImagesView topImagesView = ((ShareItemContentView) itemView).getTopImagesView();
                if (topImagesView != null) {
                    if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                        topImagesView.onItemScrollStop();
                    }
                    if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                        topImagesView.onItemScrollFling();
                    }
                }
            }
        }
    }

    /**
     * 显示全部或关注的切换弹框
     */
    private void showTabPopup() {
        // The popup is reused only while it is showing; otherwise a new one is built. The
        // listeners below are attached again on every call.
        if (tabPopup == null || !tabPopup.isShowing()) {
            tabPopup = new SelectPopupWindow(getActivity());
            tabPopup.setTypeView(4);
        }

        tabPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The icon returns to the variant without the arrow for the tab that is current
                // when the popup closes.
                if (currentTab == ALL_TAB) {
                    tabIcon.setImageResource(R.drawable.tab_all);
                } else {
                    tabIcon.setImageResource(R.drawable.tab_follow);
                }
            }
        });

        tabPopup.getFirstTv().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = ALL_TAB;
                // Picking All switches the tab and refreshes without checking login.
                adapter.setClickType(TypeEnum.ClickType.AllTab);
                tabPopup.dismiss();
                tabIcon.setImageResource(R.drawable.tab_all);
                onRefresh();
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("index", 0);
                MGVegetaGlass.instance().event("20000001", params);
            }
        });

        tabPopup.getSecondTv().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tabPopup.dismiss();
                // Picking Follow while logged out leaves currentTab unchanged and sets
                // waitingLogin. The action_login_in bus event later finishes the switch.
                if (UserManager.isLogin(getActivity())) {
                    currentTab = FOLLOW_TAB;
                    adapter.setClickType(TypeEnum.ClickType.FollowTab);
                    tabIcon.setImageResource(R.drawable.tab_follow);
                    onRefresh();
                } else {
                    waitingLogin = true;
                    tabIcon.setImageResource(R.drawable.tab_all);
                    TS2Act.toLogin(getActivity());
                }

                Map<String, Object> params = new HashMap<String, Object>();
                params.put("index", 1);
                MGVegetaGlass.instance().event("20000001", params);
                MGVegetaGlass.instance().event("10002000");
            }
        });

        // Highlights the option for the current tab before the popup is shown below the icon.
        if (currentTab == ALL_TAB) {
            tabPopup.select(0);
        } else {
            tabPopup.select(1);
        }
        tabPopup.setAnimationStyle(R.style.order_tab_popup_anim);
        tabPopup.showAsDropDown(tabIcon);
    }

    private void loadGracePoint() {
        // This posts with a null tag and null params. On success it passes the community data to
        // CommunityLevelHelper; a failure is ignored.
        APIHelper.getInstance().post3(null, "/user/pointGrace/GracePoint", null, CommunityResp.class, new HttpCallBackBiz<CommunityResp>() {

            @Override
            public void onSuccess(CommunityResp rs) {
                handleGracePoint(rs);
            }

            public void handleGracePoint(CommunityResp result) {
                if (null != result && null != result.getRst()) {
                    CommunityLevelHelper.getInstance().doWith(getActivity(), result.getRst().getCommunity());
                }
            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }
}
