/*
 * Shows a buyer's profile page: a header with buyer details, a live-broadcast card with a
 * countdown, window recommendations, and a list with New and Hot stock tabs. handlerIntent reads
 * the buyer id from the launch URI. onInitView finds the views and attaches the inflated header to
 * the list. onInitData creates the stock lists, loadStatus and adapter, then calls onRefresh,
 * which requests the home endpoint. homeCallBack binds the header and seeds both tabs' paging.
 * Scrolling to the last item requests the next page of the current tab, and an LvListCallBack
 * handles that reply. Event-bus broadcasts update the follow counts or reload everything after
 * login.
 */
package com.belvitix.customer.biz.buyer;

import com.belvitix.customer.api.resp.RespBuyerHome$Rst;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.belvitix.customer.api.model.BuyerInfoModel;
import com.jalvatro.bizcommon.imbase.contact.domain.Contact;
import com.belvitix.customer.biz.business.buyer.api.model.LiveItem;
import com.belvitix.customer.api.model.StockModel;
import com.taltedex.net.volley.response.BaseResp;
import com.belvitix.customer.api.resp.RespBuyerHome;
import com.belvitix.customer.api.resp.StockListResp;
import com.belvitix.customer.biz.sdk.snsplatform.activityimpl.BaseSnsActivity;
import com.belvitix.customer.biz.hx.EMManager;
import com.belvitix.customer.biz.live.ShareUtil;
import com.belvitix.customer.biz.sdk.snsplatform.ShareUtil.ShareContent;
import com.belvitix.customer.biz.live.ShareUtil.ShareInfo;
import com.belvitix.customer.biz.live.StockListAdapter;
import com.belvitix.customer.biz.live.StockListAdapter.StockListAdapterType;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.utils.TsCountDown;
import com.belvitix.customer.util.Utils;
import com.ixronex.view.AdapterLayout;
import com.belvitix.customer.view.LevelRatingBar;
import com.belvitix.customer.view.LoadMoreListView;
import com.belvitix.customer.view.LoadMoreListView.OnLastItemVisibleListener;
import com.belvitix.customer.view.TsSwipeRefreshLayout;
import com.belvitix.lib.image.WebImageView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityBuyerHome extends BaseSnsActivity implements
        OnRefreshListener, OnClickListener, OnLastItemVisibleListener {

    TsSwipeRefreshLayout refreshLayout;
    LoadMoreListView listView;

    /**
     * Page id and name are reported to CollectUserData in onResume and onPause.
     */
    String statsPageId = "20015";
    String statsPageName = "买手主页";

    TextView locationText;
    TextView stockCountText;
    TextView nameText;
    TextView fansCountText;
    TextView descRatingText,
            shipRatingText, attitudeRatingText;

    TextView signatureText;
    LinearLayout ratingLayout;
    LevelRatingBar levelRatingBar;
    WebImageView backgroundImage;

    RelativeLayout titleBar;
    WebImageView headImage;
    RelativeLayout followButton;
    WebImageView followIcon;
    TextView followText, saleCount;
    RelativeLayout chatButton;

    FrameLayout livingContainer;
    WebImageView livingImage;
    TextView livingNameText;
    TextView liveIntroText;
    TextView countDownText;

    TextView newTabButton;
    TextView hotTabButton;
    View newTabIndicator;
    View hotTabIndicator;

    View shopButtonTop, shopButtonBottom;
    ImageButton backButton;
    ImageButton shareButton;
    View shareAnchorView;

    View headerView;
    //方便调整尺寸
    View bannerView;

    /**
     * Created in onInitData before onRefresh runs, because onRefresh reads it immediately.
     */
    ActivityBuyerHome$ListPageLoadStatus loadStatus;
    StockListAdapter stockAdapter;

    View recommendTabLabel;
    View shopTabLabel;
    View windowStockView;
    AdapterLayout recommendLayout;
    BuyerRecommendAdapter recommendAdapter;
    TsCountDown countDown;

    /**
     * These are the lists the adapter displays. The home response replaces them wholesale, and
     * load-more replies append to them through getStockList.
     */
    List<StockModel> newStocks;
    List<StockModel> hotStocks;

    /**
     * Taken from the URI's buyer_id query parameter and sent as buyer_id on every request. It
     * stays null when the activity starts without a URI.
     */
    String buyerId;
    String entryType;
    LiveItem livingItem;
    BuyerInfoModel buyerInfo;

    int spareValue;
    int spareCount;

    /**
     * Banner height is screen width times this ratio. For example, a 1080 px wide screen gives a
     * 648 px banner.
     */
    float bannerRatio = 0.6f;

    @Override
    protected int getActivityLayout() {
        return R.layout.act_buyer_home;
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected void handlerIntent(Intent intent, Uri uri) {

        if (uri != null) {
            buyerId = uri.getQueryParameter("buyer_id");
            entryType = uri.getQueryParameter("type");
        }
    }

    @Override
    protected void onInitView() {

        refreshLayout = getView(TsSwipeRefreshLayout.class,
                R.id.tsswipelayout_buyer_home);
        // Sets the refresh spinner's start and end offsets to 0 and 220 px, so it travels clear of
        // the header area.
        refreshLayout.setProgressViewOffset(false, 0, 220);
        listView = getView(LoadMoreListView.class,
                R.id.lv_buyer_home_biz);

        titleBar = getView(RelativeLayout.class, R.id.rl_buyer_profile_title);
        backButton = getView(ImageButton.class, R.id.btn_bottom_back);
        shareButton = getView(ImageButton.class, R.id.btn_buyer_profile_share);
        shopButtonTop = getView(View.class, R.id.btn_buyer_profile_haowu);
        shopButtonBottom = getView(View.class, R.id.btn_bottom_shop);
        chatButton = getView(RelativeLayout.class, R.id.btn_buyer_profile_msg);
        shareAnchorView = getView(View.class, R.id.anchor_bottom_share);
        // Must run after listView is found, because initHeader ends by adding the header to it.
        initHeader();
    }

    private void initHeader() {
        // Inflated with no parent. The banner's layout params are therefore set explicitly further
        // down.
        headerView = getLayoutInflater().inflate(R.layout.item_buyer_profile_header, null);

        bannerView = headerView.findViewById(R.id.v_buyer_profile_banner);

        locationText = (TextView) headerView.findViewById(2131493395);
        fansCountText = (TextView) headerView.findViewById(R.id.tv_buyer_profile_fans);
        saleCount = (TextView) headerView.findViewById(2131493412);
        stockCountText = (TextView) headerView.findViewById(R.id.tv_buyer_profile_stock_biz);

        ratingLayout = (LinearLayout) headerView.findViewById(R.id.ll_buyer_profile_rating_biz);
        descRatingText = (TextView) ratingLayout.findViewById(R.id.tv_buyer_biz_home_desc_rating);
        shipRatingText = (TextView) ratingLayout.findViewById(R.id.tv_buyer_biz_home_ship_rating);
        attitudeRatingText = (TextView) ratingLayout.findViewById(R.id.tv_buyer_biz_home_attitude_rating);

        levelRatingBar = (LevelRatingBar) headerView.findViewById(R.id.b_buy_level_biz);
        nameText = (TextView) headerView.findViewById(2131493267);
        backgroundImage = (WebImageView) headerView.findViewById(R.id.image_buyer_profile_background_biz);
        headImage = (WebImageView) headerView.findViewById(R.id.image_buyer_head);

        followButton = (RelativeLayout) headerView.findViewById(R.id.btn_buyer_profile_follow);
        followIcon = (WebImageView) headerView.findViewById(R.id.image_buyer_follow_icon);
        followText = (TextView) headerView.findViewById(R.id.tv_buyer_follow_text);
        signatureText = (TextView) headerView.findViewById(2131493422);

        livingContainer = (FrameLayout) headerView.findViewById(R.id.layout_living_container);
        livingImage = (WebImageView) headerView.findViewById(R.id.image_item_live);
        livingNameText = (TextView) headerView.findViewById(R.id.tv_live_name_biz);
        liveIntroText = (TextView) headerView.findViewById(R.id.textview_live_from);
        countDownText = (TextView) headerView.findViewById(R.id.tv_live_count_down);

        newTabButton = (TextView) headerView.findViewById(R.id.tv_buyer_profile_tab_new);
        hotTabButton = (TextView) headerView.findViewById(R.id.tv_buyer_profile_tab_hot);
        newTabIndicator = headerView.findViewById(R.id.view_buyer_profile_tab_new);
        hotTabIndicator = headerView.findViewById(R.id.view_buyer_profile_tab_hot);

        recommendLayout = (AdapterLayout) headerView.findViewById(R.id.ad_layout_buyer_commend_biz);

        recommendTabLabel = headerView.findViewById(R.id.view_buyer_tab_no8);
        shopTabLabel = headerView.findViewById(R.id.view_buyer_tab_shop);
        windowStockView = headerView.findViewById(R.id.rl_buyer_window_stock);

        // Both label views contain a child with the same id, so each lookup is scoped to its own
        // label view.
        TextView _commend = (TextView) recommendTabLabel.findViewById(R.id.tv_tab_label);
        TextView _shop = (TextView) shopTabLabel.findViewById(R.id.tv_tab_label);
        _commend.setText("买手推荐");
        _shop.setText("店铺商品");


        // Interactive buttons stay disabled until bindBuyerInfo receives a non-null buyerInfo.
        setButtonsEnabled(false);
        bannerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (Utils.getScreenWidth(context) * bannerRatio)));
        listView.addHeaderView(headerView);
    }

    private void setButtonsEnabled(boolean enabled) {
        followButton.setEnabled(enabled);
        chatButton.setEnabled(enabled);
        newTabButton.setEnabled(enabled);
        hotTabButton.setEnabled(enabled);
        shareButton.setEnabled(enabled);
        shopButtonBottom.setEnabled(enabled);
        shopButtonTop.setEnabled(enabled);
    }

    /**
     * If buyerInfo is null, the whole method is skipped: the buttons stay disabled and the live
     * card is not bound, because bindLiving is called only inside this branch.
     */
    private void bindBuyerInfo(RespBuyerHome$Rst rst) {
        if (rst.buyerInfo != null) {
            setButtonsEnabled(true);
            BuyerInfoModel buyerInfo = rst.buyerInfo;
            backgroundImage.setImageUrl(buyerInfo.getBackground_pic());
            headImage.setCycleImageUrl(buyerInfo.getWholeHead());
            nameText.setText(buyerInfo.name);
            // Shown as country and city joined by a middle dot.
            locationText.setText(buyerInfo.country + "·" + buyerInfo.city);

            levelRatingBar.setData(buyerInfo.getLevel());

            followButton.setTag(rst.buyerInfo.id);
            bindFollowStats(buyerInfo.followed,
                    buyerInfo.fans,
                    buyerInfo.orderNum,
                    buyerInfo.stockNum);

            bindLiving(rst.living);

            if (TextUtils.isEmpty(buyerInfo.signature)) {
                signatureText.setVisibility(View.GONE);
            } else {
                signatureText.setVisibility(View.VISIBLE);
                signatureText.setText(buyerInfo.signature);
            }

            // A null dsr leaves the rating block untouched. When all three ratings are exactly the
            // string "0", the block is hidden; otherwise the three values are shown as text.
            if (buyerInfo.dsr != null) {
                if (TextUtils.equals(buyerInfo.dsr.ratingDesc, "0") &&
                        TextUtils.equals(buyerInfo.dsr.ratingShip, "0") &&
                        TextUtils.equals(buyerInfo.dsr.ratingAttitude, "0")) {
                    ratingLayout.setVisibility(View.GONE);
                } else {
                    descRatingText.setText(buyerInfo.dsr.ratingDesc);
                    shipRatingText.setText(buyerInfo.dsr.ratingShip);
                    attitudeRatingText.setText(buyerInfo.dsr.ratingAttitude);
                }
            }
        }

    }

    /**
     * A null item hides the whole live card. Otherwise the card is bound and made clickable, and
     * onClick opens the live detail.
     */
    private void bindLiving(LiveItem living) {
        if (living != null) {
            livingContainer.setVisibility(View.VISIBLE);
            livingContainer.setOnClickListener(this);

            List<String> wholeImgs = living.getWholeImgs();
            // Only the first image is shown. An empty or null list keeps the previous image.
            if (wholeImgs != null && wholeImgs.size() != 0)
                livingImage.setImageUrl(wholeImgs.get(0));
            livingNameText.setText(living.getName());
            liveIntroText.setText(living.getIntro());


            try {
                // Remaining time is left_time in seconds converted to ms, minus the time elapsed
                // since init_time on the elapsedRealtime clock. For example, 600 s left, init_time
                // 10,000 ms and now 70,000 ms give 600,000 − 60,000 = 540,000 ms. Any exception,
                // such as unboxing a null init_time, is caught below and leaves the countdown text
                // unchanged.
                Long init_time = living.getInit_time();
                long checkTime = living.getLeft_time() * 1000L;
                long left_time = checkTime - (SystemClock.elapsedRealtime() - init_time);
                // Two seconds or less counts as ended, so no countdown timer is started.
                if (left_time <= 2000L) {
                    countDownText.setText("直播已结束");
                    countDownText.setTextColor(context.getResources().getColor(com.belvitix.customer.R.color.title));
                    Drawable leftDrawable = this.getResources().getDrawable(R.drawable.v6_live);
                    leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                    countDownText.setCompoundDrawables(leftDrawable, null, null, null);
                } else {
                    Drawable leftDrawable = this.getResources().getDrawable(R.drawable.v6_live_clock);
                    leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                    countDownText.setCompoundDrawables(leftDrawable, null, null, null);
                    String formatRemaining = TsCountDown.getLeftTime(left_time);
                    countDownText.setText("还剩" + formatRemaining);
                    countDownText.setTextColor(context.getResources().getColor(com.belvitix.customer.R.color.app_main_color));
                    // The old timer's listener is detached and the timer cancelled before
                    // replacement, so a refresh does not leave two timers writing to
                    // countDownText.
                    if (countDown != null) {
                        countDown.clearCounterDownListener();
                        countDown.cancel();
                        countDown = null;
                    }
                    countDown = new TsCountDown(left_time);
                    countDown.setCounterDownListener(new TsCountDown.CounterDownListener() {
                        @Override
                        public void onTick(String remain) {
                            countDownText.setText("还剩" + remain);
                        }

                        @Override
                        public void onFinish() {
                            countDownText.setText("直播已结束");
                            countDownText.setTextColor(context.getResources().getColor(com.belvitix.customer.R.color.put_on_radio_text_color));
                            Drawable leftDrawable = getResources().getDrawable(R.drawable.v6_live);
                            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                            countDownText.setCompoundDrawables(leftDrawable, null, null, null);
                        }
                    });
                    countDown.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            livingContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the follow button state and the three counters. It is called from bindBuyerInfo and
     * when a follow broadcast arrives.
     */
    private void bindFollowStats(boolean followed, int followCount, int saleCount, int stockCount) {

        followIcon.setImageResource(followed ? R.drawable.v6_goodman_followed : R.drawable.v6_goodman_follow);
        followText.setText(followed ? R.string.goodman_followed : R.string.goodman_follow);
        followButton.setSelected(followed);
        fansCountText.setText("粉丝 " + String.valueOf(followCount));
        this.saleCount.setText("销量 " + String.valueOf(saleCount));
        stockCountText.setText("商品 " + String.valueOf(stockCount));

    }

    /**
     * Must run after onInitView because it uses listView and refreshLayout. The adapter starts
     * with the New type, matching the initial currentTab.
     */
    @Override
    protected void onInitData() {
        newStocks = new ArrayList<StockModel>();
        hotStocks = new ArrayList<StockModel>();
        this.loadStatus = new ActivityBuyerHome$ListPageLoadStatus(this);
        stockAdapter = new StockListAdapter(context, StockListAdapterType.BuyerHomeNew, buyerId, null, null, null);
        listView.setAdapter(stockAdapter);
        // The spinner is shown by hand because onRefresh only sends the request. homeCallBack
        // hides the spinner when the reply arrives.
        refreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    protected void onAdapterLayout() {
    }

    @Override
    protected void onSetListener() {

        refreshLayout.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
        backButton.setOnClickListener(this);
        shopButtonTop.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        newTabButton.setOnClickListener(this);
        hotTabButton.setOnClickListener(this);

        // The follow button gets its own listener, so onClick below never sees its id.
        FollowClickListener followOnClickListener = new FollowClickListener(FollowClickListener.FollowClickListenerType.FromBuyerTab);
        followButton.setOnClickListener(followOnClickListener);
        chatButton.setOnClickListener(this);
        shopButtonBottom.setOnClickListener(this);
        // This view is looked up in the activity layout, not in the header.
        findViewById(R.id.img_view_have_tr_shop).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.btn_bottom_back:
                Map<String, String> map = new HashMap<String, String>();
                // An empty buyerid is tracked when buyerInfo has not loaded yet.
                map.put("buyerid", buyerInfo == null ? "" : buyerInfo.id);
                CollectUserData.trackWithUser(context, "10053", "返回", map);
                finish();
                break;
            case R.id.btn_bottom_shop:
            case R.id.btn_buyer_profile_haowu:
                // Both shop buttons open the same stock search, scoped to buyerId.
                TS2Act.toBuyerStockSearchResult(this, buyerId, null, null, null);
                break;

            case R.id.img_view_have_tr_shop:
                TS2Act.toBuyerDetail(context, buyerId);
                break;

            case R.id.btn_buyer_profile_msg:
                //开始聊天 未登录跳转到登录
                if (!UserManager.isLoggedIn2(v.getContext())) {
                    TS2Act.toLogin(v.getContext());
                } else if (UserManager.ensureLoggedIn(v.getContext())) {

                    Contact contactFromBuyer = EMManager.getInstance().contactFromBuyer(buyerInfo);
                    EMManager.getInstance().notifyNewMessage(contactFromBuyer, v.getContext());
                    TS2Act.toChat(context, buyerInfo.easemob_username);
                }

                Map<String, String> map3 = new HashMap<String, String>();
                map3.put("buyerid", buyerInfo == null ? "" : buyerInfo.id);
                CollectUserData.trackWithUser(v.getContext(), "10050", "私聊按钮", map3);
                break;
            case R.id.layout_living_container:
                // livingItem comes from the home response. When it is null the click does nothing.
                if (livingItem != null) {
                    TS2Act.toUriLocal(context, "statedetail?id=" + livingItem.getId());
                    Map<String, String> map2 = new HashMap<String, String>();
                    // buyerInfo may be null here, so an empty id is sent instead.
                    map2.put("buyerid", buyerInfo == null ? "" : buyerInfo.id);
                    map2.put("cid", livingItem.getId());
                    CollectUserData.trackWithUser(v.getContext(), "10052", "直播", map2);
                }
                break;
            case R.id.tv_buyer_profile_tab_new:
                switchTab(TabNew.New);
                break;
            case R.id.tv_buyer_profile_tab_hot:
                switchTab(TabNew.Hot);
                break;
            case R.id.btn_buyer_profile_share:
                // Share content is built from buyerInfo, and the share UI is anchored at
                // shareAnchorView.
                ShareInfo share = ShareUtil.getInstanse().toShare(context, buyerInfo);
                shareToSns(shareAnchorView, share);
                Map<String, String> map1 = new HashMap<String, String>();
                map1.put("buyerid", buyerInfo == null ? "" : buyerInfo.id);
                CollectUserData.trackWithUser(context, "10055", "分享", map1);
                break;
            default:
                break;
        }
    }

    /**
     * Handles two actions. A follow success for this buyer adjusts the counts locally without a
     * refetch; a login triggers a full reload.
     */
    @Subscribe
    public void handleBroadcast(Intent intent) {
        if (intent != null) {
            if ("action_follow_buyer_success".equals(intent.getAction())) {
                boolean followed = intent.getBooleanExtra("followed", false);
                String stockId = intent.getStringExtra("buyer_id");
                // The broadcast must carry this buyer's id. An empty id, another buyer's id, or a
                // not-yet-loaded buyerInfo is ignored.
                if (!TextUtils.isEmpty(stockId) && buyerInfo != null && stockId.equals(buyerInfo.id)) {
                    buyerInfo.followed = followed;
                    // The fan count changes by one locally. For example, 10 fans followed becomes
                    // 11; unfollowed becomes 9.
                    if (followed) buyerInfo.fans++;
                    else buyerInfo.fans--;
                    bindFollowStats(buyerInfo.followed,
                            buyerInfo.fans,
                            buyerInfo.orderNum,
                            buyerInfo.stockNum);
                }
            } else if ("action_login_in".equals(intent.getAction())) {
                //重新加载数据
                refreshLayout.setRefreshing(true);
                onRefresh();
            }
        }

    }

    /**
     * 返回是否成功
     */
    private boolean switchTab(TabNew which) {
        // Returns false when the tab is already current or the home data has not loaded, because
        // the footer below needs the PageInfos that the home response sets.
        if (this.loadStatus.currentTab != which && buyerInfo != null) {
            updateTabIndicator(which);

            List<StockModel> newList = getStockList(which);
            // The adapter gets the tab's own list object, so later appends from LvListCallBack
            // show up on the next notify.
            stockAdapter.setDatas((ArrayList<StockModel>) newList);
            stockAdapter.notifyDataSetChanged();

            // currentTab is assigned before getCurrentPageInfo is read, so the footer reflects the
            // new tab's hasNext rather than the old one's.
            this.loadStatus.currentTab = which;

            // Restores the footer for this tab from its loading flag, whether a next page exists,
            // and whether the list is empty.
            listView.setLoadMoreStatus(this.loadStatus.isLoading(which),
                    !this.loadStatus.getCurrentPageInfo().hasNext,
                    ArrayUtils.isNullOrEmpty(newList)
            );
            return true;
        }
        return false;
    }

    private void updateTabIndicator(TabNew which) {
        if (TabNew.Hot == which) {
            hotTabIndicator.setVisibility(View.VISIBLE);
            newTabIndicator.setVisibility(View.INVISIBLE);
        } else if (TabNew.New == which) {
            hotTabIndicator.setVisibility(View.INVISIBLE);
            newTabIndicator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CollectUserData.trackStart(this, statsPageId, statsPageName);
    }

    @Override
    public void onPause() {
        super.onPause();
        HashMap<String, String> params = new HashMap<String, String>();
        // Reports the leave event with the buyer id for the page tracked in onResume.
        params.put("buyerid", buyerId);
        CollectUserData.trackWithParams(this, statsPageId, statsPageName, params);
    }

    @Override
    public void onDestroy() {

        // Cancels the timer so it stops ticking after the activity is gone. Exceptions are only
        // printed, so super.onDestroy still runs.
        if (countDown != null)
            try {
                countDown.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Skipped while the current tab's page request is in flight, and then only the spinner is
        // hidden. The other tab's in-flight flag is not checked.
        if (!loadStatus.isCurrentLoading()) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("buyer_id", buyerId);
            // The same homeCallBack instance serves every refresh.
            getRequest("/user/buyerChannel/index", params, RespBuyerHome.class, homeCallBack);
        } else {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * 以下是load more 相关代码哟
     */

    @Override
    public void onLastItemVisible() {
        // No page request is made during a pull refresh, since the home reply would reset both
        // tabs' paging; the footer is just reset instead.
        if (!refreshLayout.isRefreshing()) {
            String reqPath = TabNew.Hot == loadStatus.currentTab ?
                    "/user/buyerChannel/hotStock" : "/user/buyerChannel/newStock";

            Map<String, String> params = new HashMap<String, String>();
            params.put("buyer_id", buyerId);
            // is_order is sent only for Hot pages.
            if (TabNew.Hot == loadStatus.currentTab)
                params.put("is_order", "" + loadStatus.isOrder);
            // Requests the page after the stored one. For example, stored page 2 sends pageId "3".
            params.put("pageId", "" + (loadStatus.getCurrentPage() + 1));

            // A new callback per request captures the tab, so a reply arriving after a tab switch
            // still updates the tab it was requested for.
            ActivityBuyerHome$LvListCallBack callBack = new ActivityBuyerHome$LvListCallBack(this);
            callBack.setTab(loadStatus.currentTab);
            // The flag is set before sending, so onRefresh and switchTab see the request as in
            // flight.
            this.loadStatus.startCurrentLoading();
            getRequest(reqPath, params, StockListResp.class, callBack);
        } else {
            listView.resetLoadMore();
        }
    }

    @Override
    public void onNoMoreLoad(LinearLayout layout, ProgressBar dot) {
    }

    /**
     * Handles the home endpoint reply, which fills the header, both stock lists, paging and window
     * stock in one pass.
     */
    private HttpCallBackBiz homeCallBack = new HttpCallBackBiz() {
        @Override
        public void onSuccess(BaseResp response) {
            handleResult((RespBuyerHome) response);
        }

        public synchronized void handleResult(RespBuyerHome resp) {
            // The spinner is stopped first, so it stops on the error path too.
            hideRefresh();
            // Both PageInfos are required because setPageInfos dereferences the current one. On
            // failure, a toast is shown and the previous data stays.
            if (resp == null || resp.rst == null || resp.rst.newStockPageInfo == null || resp.rst.hotStockPageInfo == null) {
                Utils.showToast(context, context.getString(R.string.t_tip_server_exception));
                return;
            }
            // buyerInfo can still be null on success. bindBuyerInfo then skips binding and the
            // buttons remain disabled.
            buyerInfo = resp.rst.buyerInfo;
            livingItem = resp.rst.living;
            bindBuyerInfo(resp.rst);

            loadStatus.setPageInfos(resp.rst);

            // Each list is replaced only when the response carries it. A missing list keeps the
            // previous contents.
            if (resp.rst.hotStock != null) {
                hotStocks.clear();
                hotStocks = resp.rst.hotStock;
            }

            if (resp.rst.newStock != null) {
                newStocks.clear();
                newStocks = resp.rst.newStock;
            }

            TabNew tab = loadStatus.currentTab;
            List<StockModel> list = getStockList(tab);

            // If the adapter is ever missing, it is created here with a type that matches the
            // current tab.
            if (stockAdapter == null) {
                stockAdapter = new StockListAdapter(
                        context,
                        TabNew.Hot == tab ? StockListAdapterType.BuyerHomeHot : StockListAdapterType.BuyerHomeNew,
                        buyerId,
                        null, null, null
                );
                listView.setAdapter(stockAdapter);
            }
            stockAdapter.setDatas((ArrayList<StockModel>) list);
            stockAdapter.notifyDataSetChanged();

            // The window block is shown only when there are items. Its adapter is built and filled
            // only on the first non-empty reply.
            if (!ArrayUtils.isNullOrEmpty(resp.rst.windowStock)) {
                windowStockView.setVisibility(View.VISIBLE);
                if (recommendAdapter == null) {
                    recommendAdapter = new BuyerRecommendAdapter(
                            ActivityBuyerHome.this, 2, true, buyerId);
                    recommendAdapter.setItems(resp.rst.windowStock);
                    recommendLayout.setAdapter(recommendAdapter);
                }
            } else {
                windowStockView.setVisibility(View.GONE);
            }

            // An empty current list hides the load-more footer.
            if (ArrayUtils.isNullOrEmpty(list)) {
                listView.hideLoadMore();
            }
        }

        @Override
        public synchronized void onFail(Exception e) {
            hideRefresh();
            // Only BizException messages are shown to the user.
            if (e instanceof BizException) {
                Utils.showToast(context, e.getMessage());
            }
        }

        //结束刷新状态
        private synchronized void hideRefresh() {
            refreshLayout.setRefreshing(false);
        }
    };

    @Override
    protected ShareContent getShareContentType() {
        return ShareContent.AMShareTypeBuyer;
    }

    private void setStockList(List<StockModel> stocks) {
    }

    /**
     * Returns the field itself, not a copy, so callers that add to it change what the adapter
     * shows. Any tab other than Hot maps to the New list.
     */
    synchronized final List<StockModel> getStockList(TabNew which) {
        return TabNew.Hot == which ? hotStocks : newStocks;
    }
}
