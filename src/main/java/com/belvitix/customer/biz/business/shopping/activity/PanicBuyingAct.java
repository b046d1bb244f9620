/*
 * Runs a timed flash-sale page with a banner, a row of time-slot tabs, a countdown and a stock
 * list for the selected session. onInitData reads an optional activityId from the launch Uri and
 * calls loadPage. The first good response fills the banner and tabs and either shows the first
 * listed session or reloads the requested one. Later responses replace current and restart the
 * countdown. A SecKillTimer feeds seconds into updateCountdown, which moves current.status from
 * upcoming to rushing to ended, while a java.util.Timer posts through UpdateHandler to loadAmount
 * every 30 seconds to merge fresh stock totals into current.
 */
package com.belvitix.customer.biz.business.shopping.activity;

import com.ixronex.view.AutoScrollViewBanner$OnItemClickListener;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.shopping.adapter.PanicBuyingAdapter;
import com.belvitix.customer.biz.business.shopping.api.dataloader.PanicAmountRefreshDL;
import com.belvitix.customer.biz.business.shopping.api.dataloader.PanicBuyingDL;
import com.belvitix.customer.biz.business.shopping.api.model.ModelSecKilling;
import com.belvitix.customer.biz.business.shopping.api.model.PanicBannerItem;
import com.ixronex.view.IBanner;
import com.belvitix.customer.biz.business.shopping.api.model.PanicBuyingAmountStockModel;
import com.belvitix.customer.biz.business.shopping.api.model.PanicBuyingModel;
import com.belvitix.customer.biz.business.shopping.api.resp.PanicBuyingAmountRefreshResp;
import com.belvitix.customer.biz.business.shopping.api.resp.PanicBuyingResp;
import com.belvitix.customer.biz.sdk.snsplatform.ShareUtil;
import com.belvitix.customer.biz.sdk.snsplatform.activityimpl.BaseSnsActivity;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.config.TSConst;
import com.ixronex.utils.TypeEnum;
import com.ixronex.utils.Utils;
import com.ixronex.view.AutoScrollViewBanner;
import com.ixronex.view.LoadMoreListView;
import com.ixronex.view.TabIndicatorView;
import com.ixronex.view.TopBar;
import com.ixronex.view.TsSwipeRefreshLayout;
import com.belvitix.lib.dataloader.UICallBack;
import com.brivazo.utils.MGPageVelocityTrack;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.bizcommon.share.modle.ExpandShareInfo;
import com.jalvatro.bizcommon.share.modle.ShareInfo;
import com.jalvatro.bizcommon.view.StickyNavLayout;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.TimeUtils;
import com.taltedex.net.APIHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 整点抢购
 */
public class PanicBuyingAct extends BaseSnsActivity implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener {
    /**
     * Used as the log tag by the stock refresh task.
     */
    public static final String TAG = "PanicBuyingAct";

    /**
     * Reports this page's share content kind to the base SNS activity.
     */
    @Override
    protected ShareUtil.ShareContent getShareContentType() {
        return ShareUtil.ShareContent.AMShareTypeSeckill;
    }

    //剩余时间
    public TextView countdownText;

    /**
     * Hidden when the session has ended or starts tomorrow, and switched between two drawables for
     * the upcoming and rushing states.
     */
    public ImageView countdownIcon;

    /**
     * Shown by setLoadingState(true) and hidden by setLoadingState(false).
     */
    public ImageView emptyView;

    //刷新定时器
    public Timer refreshTimer;

    /**
     * Built once in startCountdown and scheduled at most once, because refreshTimer is also
     * created only while null.
     */
    public TimerTask refreshTask;

    public PanicBuyingAdapter adapter;

    public TopBar topBar;

    /**
     * Keyed by the tab key given to loadPage, with "" for the default page; a loader is stored
     * only after a response with content, so a failed key gets a new loader next time.
     */
    public HashMap<String, PanicBuyingDL> loaderCache;

    /**
     * Its scroll offset decides whether pull-to-refresh is enabled.
     */
    StickyNavLayout stickyNav;

    public TabIndicatorView tabIndicator;
    public View tabContainer;

    /**
     * Rebuilt by fillTabItems on the first load only: the ended session first when present, then
     * each non-null entry of the seckilling list.
     */
    public ArrayList<TabItem> tabItems;

    public LoadMoreListView listView;
    public TsSwipeRefreshLayout swipeRefresh;

    /**
     * Starts as an empty model so onRefresh can read activityId before any load; each successful
     * load replaces it.
     */
    public PanicBuyingModel current;

    /**
     * Every code path that starts a new timer cancels the previous one first.
     */
    public SecKillTimer countdownTimer;

    public AutoScrollViewBanner banner;

    /**
     * These three flags make the one-time adapter refresh and tab subtitle change happen once per
     * countdown; startCountdown resets them.
     */
    private boolean endedShown;
    private boolean rushingShown;
    private boolean nearStartAlerted;

    /**
     * Compared with current.status as sent by the server and as changed locally by
     * updateCountdown.
     */
    public final int STATUS_ENDED = 0;
    public final int STATUS_RUSHING = 1;
    public final int STATUS_UPCOMING = 2;

    /**
     * The what code that UpdateHandler turns into a loadAmount call.
     */
    public final int MSG_REFRESH_AMOUNT = 1002;

    /**
     * 30 * 1000 = 30,000 ms between stock refreshes.
     */
    public final int REFRESH_INTERVAL_MS = 30 * 1000;

    /**
     * Blocks overlapping pull refreshes; load results and failures clear it.
     */
    public boolean refreshing = false;

    /**
     * True from onResume until onStop; the refresh task posts only while it is set, so refreshes
     * continue while the page is paused but not yet stopped.
     */
    public boolean resumed = false;
    /**
     * Passed into each new PanicBuyingDL and decides whether a response is handled as the first
     * page (banner and tabs) or as a single session.
     */
    boolean initialLoaded = false;

    /**
     * Marks request start, request finish and end of data handling for the page timing.
     */
    MGPageVelocityTrack velocityTrack;

    /**
     * Replaced on every loadAmount call.
     */
    public PanicAmountRefreshDL amountLoader;

    /**
     * Built with the no-argument Handler constructor, so it uses the Looper of the thread that
     * creates the activity; the Timer thread posts here to get back onto that thread.
     */
    UpdateHandler updateHandler = new UpdateHandler(this);


    /**
     * Static with a weak reference, so queued messages do not hold the activity; messages that
     * arrive after it is collected do nothing.
     */
    static class UpdateHandler extends Handler {

        WeakReference<PanicBuyingAct> activityRef;

        public UpdateHandler(PanicBuyingAct activtiy) {
            activityRef = new WeakReference<PanicBuyingAct>(activtiy);
        }

        @Override
        public void handleMessage(Message msg) {
            PanicBuyingAct act = activityRef.get();
            if (act != null) {
                if (msg.what == act.MSG_REFRESH_AMOUNT) {
                    // Reads current at the time the message is handled, so a tab switch between
                    // post and handling refreshes the new session.
                    act.loadAmount(act.current.activityId);
                }
            }
        }
    }


    /**
     * Passed to CollectUserData in onResume and onPause.
     */
    String pageId = "520003";
    String pageName = "整点抢购页面";

    @Override
    protected int getActivityLayout() {
        // Created with the page's route string; onInitData and the load callback report through
        // it.
        velocityTrack = new MGPageVelocityTrack("amcustomerurl://snapup");
        return R.layout.panic_buying_act;
    }

    @Override
    protected void onInitView() {
        this.topBar = (TopBar) this.findViewById(R.id.goods_topbar);
        this.topBar.setTitle("抢购");
        this.topBar.setBackBtnFinish(this);


        this.swipeRefresh = (TsSwipeRefreshLayout) findViewById(R.id.goods_refresh);
        this.swipeRefresh.setOnRefreshListener(this);
        // The spinner travels from 0 to 20 + 200 = 220 px from the top.
        this.swipeRefresh.setProgressViewOffset(false, 0, 20 + 200);
        this.swipeRefresh.setColorSchemeResources(R.color.common_primary_color);

        this.listView = (LoadMoreListView) this.swipeRefresh.findViewById(R.id.goods_content);
        this.initSubViews();

    }

    private void initSubViews() {
        this.banner = (AutoScrollViewBanner) this.findViewById(R.id.main_banner);
        // Starting height is screen width × 350 / 750, e.g. 1080 px wide gives 504 px; showBanner
        // may replace it with the server's own ratio.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) ((Utils.getScreenWith(this) * 350) / 750f)
        );
        this.banner.setLayoutParams(params);
        this.banner.setParams(new HashMap<String, String>(), TypeEnum.ClickType.PanicBuying);
        this.banner.setOnItemClickListener(new AutoScrollViewBanner$OnItemClickListener() {
            @Override
            public void onItemClick(int index, String parameter) {
                // Opens the clicked item's parameter as a Uri, then logs an analytics event with
                // its index and url.
                TS2Act.toUri(PanicBuyingAct.this, parameter);
                //collect--
                Map<String, Object> param = new HashMap<>();
                param.put("index", index);
                param.put("topic_url", parameter);
                MGVegetaGlass.instance().event("10000101", param);
            }
        });

        this.swipeRefresh.setVp(this.banner.getViewFlipper());

        this.tabContainer = this.findViewById(R.id.shop_panic_buying_tab_container);
        // Stays invisible until a load has filled tabItems and set the tab adapter.
        this.tabContainer.setVisibility(View.INVISIBLE);
        this.tabIndicator = (TabIndicatorView) this.tabContainer.findViewById(R.id.panic_buying_tab);
        this.tabIndicator.setType(1);


        this.countdownText = (TextView) this.tabContainer.findViewById(R.id.panic_buying_countdown_text);
        this.countdownIcon = (ImageView) this.tabContainer.findViewById(R.id.panic_buying_countdown_icon);

        this.emptyView = (ImageView) this.tabContainer.findViewById(R.id.panic_buying_empty_view);

        this.stickyNav = (StickyNavLayout) this.findViewById(R.id.shop_panic_buying_sticky);
        // Pull-to-refresh is allowed only while the sticky layout sits at scrollY 0, so a pull
        // inside scrolled content does not start a reload.
        this.stickyNav.getViewTreeObserver().addOnScrollChangedListener(
                new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        if (PanicBuyingAct.this.stickyNav.getScrollY() == 0) {
                            PanicBuyingAct.this.swipeRefresh.setEnabled(true);
                        }
                        else {
                            PanicBuyingAct.this.swipeRefresh.setEnabled(false);
                        }
                    }
                }
        );
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {

    }

    @Override
    protected void onInitData() {
        this.loaderCache = new HashMap<String, PanicBuyingDL>();

        this.tabItems = new ArrayList<TabItem>();

        this.adapter = new PanicBuyingAdapter(this);
        this.listView.setAdapter(this.adapter);

        this.current = new PanicBuyingModel();

        Intent intent = this.getIntent();
        String activityId = null;
        // For a launch Uri ending in "?activityId=123" this gives "123"; with no data or no such
        // parameter it stays null and the default page is loaded.
        if (intent != null && intent.getData() != null) {
            activityId = intent.getData().getQueryParameter("activityId");
        }

        this.swipeRefresh.setPulltoRefreshable(false);
        // The spinner shows until the first response or failure arrives.
        this.swipeRefresh.setRefreshing(true);
        velocityTrack.requestStart();
        if (activityId != null) {
            this.loadPage(activityId);
        }
        else {
            this.loadPage("");
        }
    }

    @Override
    public void onRefresh() {
        // Ignores pulls while a load is in flight and reloads the session currently on screen.
        if (!this.refreshing) {
            this.refreshing = true;
            this.swipeRefresh.setRefreshing(true);
            this.loadPage(this.current.activityId);
        }
    }

    private void loadPage(final String tabKey) {
        // Reuses a cached loader for this key; a new loader keeps the initialLoaded value it was
        // given when created.
        PanicBuyingDL loader = this.loaderCache.get(tabKey);
        if (loader == null) {
            loader = new PanicBuyingDL(this.getClass(), tabKey, this.initialLoaded);
        }

        final PanicBuyingDL finalLoader = loader;
        finalLoader.loadInit(new UICallBack() {
            @Override
            public void onSuccess(Object resp) {
                this.handleResult((PanicBuyingResp) resp);
            }

            @Override
            public void onFail(Exception e) {
                PanicBuyingAct.this.swipeRefresh.setRefreshing(false);
                PanicBuyingAct.this.refreshing = false;
            }

            public void handleResult(PanicBuyingResp resp) {
                // A null response or an empty rst stops the spinner and clears refreshing, leaving
                // the page unchanged.
                if (resp == null) {
                    PanicBuyingAct.this.swipeRefresh.setRefreshing(false);
                    PanicBuyingAct.this.refreshing = false;
                    return;
                }
                if (resp.getRst() == null) {
                    PanicBuyingAct.this.swipeRefresh.setRefreshing(false);
                    PanicBuyingAct.this.refreshing = false;
                    return;
                }
                // Only a response with content is timed as a finished request.
                velocityTrack.requestFinish();
                PanicBuyingAct.this.refreshing = false;
                // First-load branch: sets the flag before anything else, so any nested loadPage
                // call below takes the single-session path.
                if (!PanicBuyingAct.this.initialLoaded) {
                    PanicBuyingAct.this.initialLoaded = true;
                    PanicBuyingAct.this.showBanner(resp.getRst().getBannerList());
                    PanicBuyingAct.this.fillTabItems(resp);

                    ArrayList<PanicBuyingModel> list;
                    list = resp.getRst().getSeckilling();
                    if (!ArrayUtils.isListEmpty(list)) {
                        // With no key, the first seckilling session is shown directly; with a key,
                        // loadPage runs again, and since loaderCache.put has not run yet it builds
                        // a new loader with initialLoaded true, whose response lands in the else
                        // branch. An empty seckilling list leaves the tabs hidden and no countdown
                        // running.
                        if (TextUtils.isEmpty(tabKey)) {
                            PanicBuyingModel first = list.get(0);
                            PanicBuyingAct.this.current = first;
                            PanicBuyingAct.this.adapter.setData(PanicBuyingAct.this.current);

                            // Gives 0 when the session id is not among the tabs.
                            int index = PanicBuyingAct.this.findTabIndex(PanicBuyingAct.this.current.activityId);
                            PanicBuyingAct.this.refreshTabStates();
                            PanicBuyingAct.this.tabIndicator.setTabAdapter(new TabIndicatorAdapter(), index);
                            PanicBuyingAct.this.tabIndicator.setOnTabClickListener(new TabOnClickListener());
                            PanicBuyingAct.this.tabContainer.setVisibility(View.VISIBLE);
                            PanicBuyingAct.this.startCountdown();
                        }
                        else {
                            PanicBuyingAct.this.loadPage(tabKey);
                        }
                    }
                }
                else {
                    // Later responses carry one session in getInfo; when it is null the method
                    // returns without updating the page or caching the loader.
                    if (resp.getRst().getInfo() == null) {
                        return;
                    }
                    PanicBuyingModel info = resp.getRst().getInfo();
                    PanicBuyingAct.this.current = info;

                    // Tabs are first set up here when the first load took the keyed path and left
                    // them hidden.
                    if (PanicBuyingAct.this.tabContainer.getVisibility() != View.VISIBLE) {
                        int index = PanicBuyingAct.this.findTabIndex(PanicBuyingAct.this.current.activityId);
                        PanicBuyingAct.this.refreshTabStates();
                        PanicBuyingAct.this.tabIndicator.setTabAdapter(new TabIndicatorAdapter(), index);
                        PanicBuyingAct.this.tabIndicator.setOnTabClickListener(new TabOnClickListener());
                        PanicBuyingAct.this.tabContainer.setVisibility(View.VISIBLE);
                    }
                    // startCountdown cancels the old timer and resets the one-time flags for the
                    // new session.
                    PanicBuyingAct.this.startCountdown();
                    PanicBuyingAct.this.adapter.setData(info);
                    PanicBuyingAct.this.refreshing = false;
                }
                // Shared by both branches once the page state has been updated.
                PanicBuyingAct.this.adapter.notifyDataSetChanged();

                // Only loads that got this far are cached for reuse.
                PanicBuyingAct.this.loaderCache.put(tabKey, finalLoader);
                PanicBuyingAct.this.swipeRefresh.setRefreshing(false);

                // The share button appears only when shareSwitch is "1", and the share map is kept
                // for onClick.
                if ("1".equals(resp.getRst().getShareSwitch())) {
                    PanicBuyingAct.this.topBar.setImageRightBtn(R.drawable.xml_share_icon, PanicBuyingAct.this);
                    PanicBuyingAct.this.shareInfoMap = resp.getRst().getShareInfo();
                }
                velocityTrack.dataHandleFinish();
            }
        });
    }

    /**
     * Null until a response turns sharing on; onClick then builds an ExpandShareInfo from it.
     */
    Map<String, ExpandShareInfo.Item> shareInfoMap;

    @Override
    public void onClick(View v) {
        // Only the view with id cat_share_iv is handled; other clicks do nothing.
        switch (v.getId()) {
            case R.id.cat_share_iv:
                // Default share info is built first and swapped for an ExpandShareInfo with the
                // same text and links when the server sent a share map.
                ShareInfo shareInfo = ShareUtil.getInstance().buildShareInfo(this, "淘世界", TSConst.H5_URL + "/images/logo_6d28688.png", "淘世界-抢购", TSConst.H5_URL + "/pages/app/customer/seckill.html");
                if (shareInfoMap != null) {
                    shareInfo = new ExpandShareInfo(shareInfoMap);
                    shareInfo.title = "淘世界";
                    shareInfo.desc = "淘世界-抢购";
                    shareInfo.img = TSConst.H5_URL + "/images/logo_6d28688.png";
                    shareInfo.url = TSConst.H5_URL + "/pages/app/customer/seckill.html";
                    shareInfo.shareType = TypeEnum.ShareType.ShareTypePanicBuying;
                }
                // When the current session has a non-null first stock item, its image under
                // IMG_HOST replaces the logo.
                if (current != null && current.stockInfo != null && current.stockInfo.size() > 0 && current.stockInfo.get(0) != null) {
                    shareInfo.img = TSConst.IMG_HOST + current.stockInfo.get(0).img;
                }
                shareToSns(findViewById(android.R.id.content), shareInfo);
                MGVegetaGlass.instance().event("10000092");
                break;
        }
    }

    private void fillTabItems(PanicBuyingResp resp) {
        // The list is rebuilt from scratch each call; a title falls back to the hour, e.g. hour 10
        // gives "10:00".
        PanicBuyingModel model = resp.getRst().getOverSeckill();
        if (this.tabItems.size() > 0) {
            this.tabItems.clear();
        }
        TabItem item;
        if (model != null) {
            item = new TabItem();
            item.hour = model.hour;
            item.activityId = model.activityId;
            if (TextUtils.isEmpty(model.title)) {
                item.title = model.hour + ":00";
            }
            else {
                item.title = model.title;
            }
            item.startTime = model.startTime;
            item.endTime = model.endTime;
            this.tabItems.add(item);
        }
        ArrayList<PanicBuyingModel> list = resp.getRst().getSeckilling();

        if (!ArrayUtils.isListEmpty(list)) {
            for (int i = 0; i < list.size(); ++i) {
                PanicBuyingModel seckilling = list.get(i);
                // Null entries are skipped, so a tab's index can differ from its index in the
                // seckilling list.
                TabItem tabItem = null;
                if (seckilling != null) {
                    tabItem = new TabItem();
                    tabItem.hour = seckilling.hour;
                    tabItem.activityId = seckilling.activityId;
                    if (TextUtils.isEmpty(seckilling.title)) {
                        tabItem.title = seckilling.hour + ":00";
                    }
                    else {
                        tabItem.title = seckilling.title;
                    }
                    tabItem.startTime = seckilling.startTime;
                    tabItem.endTime = seckilling.endTime;
                }
                if (tabItem != null) {
                    tabItems.add(tabItem);
                }
            }
        }
    }

    private void showBanner(ArrayList<PanicBannerItem> bannerList) {
        // A null or empty list hides the banner.
        if (ArrayUtils.isListEmpty(bannerList)) {
            this.banner.setVisibility(View.GONE);
        }
        else {
            PanicBannerItem first = bannerList.get(0);
            try {
                if (first != null) {
                    // Uses the first item's size to keep its aspect ratio: width 750, height 300
                    // on a 1080 px screen gives 1080 × 300 / 750 = 432 px. Non-numeric sizes throw
                    // and are caught here; non-positive ones skip the resize, and either way the
                    // earlier height stays.
                    int width = Integer.parseInt(first.width);
                    int height = Integer.parseInt(first.height);
                    if (width > 0 && height > 0) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                (int) (((float) height) * Utils.getScreenWith(this) / ((float) width))
                        );
                        this.banner.setLayoutParams(params);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.banner.setVisibility(View.VISIBLE);
            // PanicBannerItem must implement IBanner for this list to accept it.
            ArrayList<IBanner> list = new ArrayList<IBanner>();
            for (int i = 0; i < bannerList.size(); i ++) {
                list.add(bannerList.get(i));
            }
            this.banner.initData(list);
        }
    }

    /**
     * Returns the first tab whose activityId matches, or 0 when the id is empty, the list is empty
     * or nothing matches.
     */
    final int findTabIndex(String activityId) {
        int result = 0;
        if (!TextUtils.isEmpty(activityId) && !ArrayUtils.isListEmpty(this.tabItems)) {
            for (int i = 0; i < this.tabItems.size(); ++i) {
                TabItem item = this.tabItems.get(i);
                if (activityId.equals(item.activityId)) {
                    result = i;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Called by SecKillTimer with whole seconds left and by its onFinish with 0; it drives the
     * local status changes between server loads.
     */
    private void updateCountdown(long second) {
        if (this.current != null) {
            if (this.current.status == STATUS_RUSHING) {
                this.countdownIcon.setVisibility(View.VISIBLE);
                if (second > 0) {
                    this.countdownText.setText("距离本场结束  " + TimeUtils.formatDurationPadded(second));
                    this.countdownText.setTextColor(Color.parseColor("#fa565a"));
                    this.countdownIcon.setImageResource(R.drawable.ts_panic_shop_item_time_bg2);
                }
                else {
                    // At 0 the session is marked ended locally; the list and tab subtitle update
                    // once, however many more zero calls arrive.
                    this.current.status = STATUS_ENDED;
                    this.countdownText.setText("已结束");
                    this.countdownText.setTextColor(Color.parseColor("#666666"));
                    this.countdownIcon.setVisibility(View.GONE);
                    if (!this.endedShown) {
                        this.adapter.setData(this.current);
                        this.adapter.notifyDataSetChanged();
                        this.tabIndicator.changeSubTitle("已结束");
                        this.endedShown = true;
                    }
                }
            }
            else if (this.current.status == STATUS_UPCOMING) {
                this.countdownIcon.setVisibility(View.VISIBLE);
                if (second > 0) {
                    this.countdownText.setText(Html.fromHtml("<font color=\"#666666\">距离抢购开始&nbsp;&nbsp;</font>" +
                            "  <font color=\"#fa565a\">" + TimeUtils.formatDurationPadded(second) + "</font>"));
                    this.countdownIcon.setImageResource(R.drawable.ts_panic_shop_item_time_bg);
                    // The list is refreshed once when 300 seconds or fewer remain before the
                    // start.
                    if (second <= 300 && !this.nearStartAlerted) {
                        this.adapter.setData(this.current);
                        this.adapter.notifyDataSetChanged();
                        this.nearStartAlerted = true;
                    }
                }
                else {
                    // At the start moment the status becomes rushing and a new timer runs for the
                    // whole session length in seconds: start 36000 and end 39600 give 3600 s, or
                    // 3,600,000 ms.
                    this.current.status = STATUS_RUSHING;
                    long leftForEnd = this.current.endTime - this.current.startTime;
                    this.countdownText.setText("距离本场结束  " + TimeUtils.formatDurationPadded(leftForEnd));
                    this.countdownText.setTextColor(Color.parseColor("#fa565a"));
                    this.countdownIcon.setImageResource(R.drawable.ts_panic_shop_item_time_bg2);
                    if (!this.rushingShown) {
                        this.adapter.setData(this.current);
                        this.adapter.notifyDataSetChanged();
                        this.tabIndicator.changeSubTitle("抢购中");
                        this.rushingShown = true;
                    }
                    if (this.countdownTimer != null) {
                        this.countdownTimer.cancel();
                    }
                    this.countdownTimer = new SecKillTimer(leftForEnd * 1000L, 1000L, this);
                    this.countdownTimer.start();
                }
            }
        }
    }

    /**
     * startTime and endTime are in seconds, as refreshTabStates multiplies them by 1000 against
     * currentTimeMillis; statusText is filled there and shown as the tab subtitle.
     */
    class TabItem {
        public String activityId;
        public int hour;
        public String title;
        public long startTime;
        public long endTime;

        public String statusText;
    }

    /**
     * Reads tabItems at call time, so count and titles follow the live list.
     */
    class TabIndicatorAdapter implements TabIndicatorView.TabAdapter {
        @Override
        public int getCount() {
            return PanicBuyingAct.this.tabItems.size();
        }

        @Override
        public TabIndicatorView.TabViewModel getTabTitle(int index) {
            TabIndicatorView.TabViewModel model = new TabIndicatorView.TabViewModel();
            model.title = PanicBuyingAct.this.tabItems.get(index).title;
            model.subTitle = PanicBuyingAct.this.tabItems.get(index).statusText;
            return model;
        }
    }

    class TabOnClickListener implements TabIndicatorView.OnTabClickListener {
        @Override
        public void onTabClick(View view, int index) {
            // Checks the bounds first; a tab with an empty id loads nothing but is still logged.
            if (index < PanicBuyingAct.this.tabItems.size()) {
                String activityId = PanicBuyingAct.this.tabItems.get(index).activityId;
                if (!TextUtils.isEmpty(activityId)) {
                    PanicBuyingAct.this.swipeRefresh.setRefreshing(false);
                    // Called with the same class the loaders are given, before the chosen tab's
                    // session is loaded.
                    APIHelper.getInstance().cancelRequest(PanicBuyingAct.class);
                    PanicBuyingAct.this.loadPage(activityId);
                }
                //collect--
                Map<String, Object> param = new HashMap<>();
                param.put("tab_time", PanicBuyingAct.this.tabItems.get(index).hour);
                MGVegetaGlass.instance().event("20000060", param);
            }
        }
    }

    /**
     * Static with a weak reference so the running timer does not hold the activity; ticks pass
     * whole seconds, e.g. 59,999 ms becomes 59.
     */
    static class SecKillTimer extends CountDownTimer {
        WeakReference<PanicBuyingAct> activityRef;

        public SecKillTimer(long millisInFuture, long countDownInterval,
                            PanicBuyingAct activity) {
            super(millisInFuture, countDownInterval);
            this.activityRef = new WeakReference<PanicBuyingAct>(activity);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            PanicBuyingAct activity = this.activityRef.get();
            if (activity != null) {
                activity.updateCountdown(millisUntilFinished / 1000);
            }
        }

        @Override
        public void onFinish() {
            PanicBuyingAct activity = this.activityRef.get();
            if (activity != null) {
                activity.updateCountdown(0);
            }
        }
    }

    @Override
    protected void onAdapterLayout() {

    }


    @Override
    protected void onSetListener() {

    }

    /**
     * True shows the empty view and calls listView.isEmpty(); false hides it and calls
     * isNoMoreLoad().
     */
    public void setLoadingState(final boolean isLoading) {
        if (isLoading) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.listView.isEmpty();
        }
        else {
            this.emptyView.setVisibility(View.GONE);
            this.listView.isNoMoreLoad();
        }
    }

    /**
     * Stops the countdown, cancels and purges the refresh Timer, and stops banner flipping, so
     * neither timer keeps firing after the page is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
        }
        if (this.refreshTimer != null) {
            this.refreshTimer.cancel();
            this.refreshTimer.purge();
        }
        if (this.banner != null) {
            this.banner.stopFlipperTimer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;

        CollectUserData.onPageStart(this, pageId, pageName);
    }

    @Override
    public void onPause() {
        super.onPause();

        CollectUserData.onPageEnd(this, pageId, pageName);
    }

    @Override
    protected void onStop() {
        super.onStop();
        resumed = false;
    }

    /**
     * Each call builds a new loader for the given session; failures are ignored and the old totals
     * stay.
     */
    final void loadAmount(String activityId) {
        this.amountLoader = new PanicAmountRefreshDL(this.getClass(), activityId);
        this.amountLoader.loadInit(new UICallBack() {
            @Override
            public void onSuccess(Object resp) {
                this.handleRefresh((PanicBuyingAmountRefreshResp) resp);
            }

            @Override
            public void onFail(Exception e) {

            }

            public void handleRefresh(PanicBuyingAmountRefreshResp resp) {
                PanicBuyingAct.this.applyAmountRefresh(resp);
            }
        });
    }

    /**
     * Records every (stock index, amount index) pair with equal, non-empty stockIds, e.g. stocks
     * [A, B] and amounts [B] give (1, 0), and then copies each matched total; when an id repeats
     * in amounts, the later match wins.
     */
    private void applyAmountRefresh(PanicBuyingAmountRefreshResp resp) {
        if (resp != null && resp.getRst() != null) {
            ArrayList<PanicBuyingAmountStockModel> amounts = resp.getRst().getInfo();
            if (!ArrayUtils.isListEmpty(amounts)) {
                // The stock list is captured here, before the background thread starts.
                final ArrayList<ModelSecKilling> stocks = this.current.stockInfo;
                if (!ArrayUtils.isListEmpty(stocks)) {
                    final ArrayList finalAmounts = amounts;
                    // The n×m matching runs off the main thread, and the totals and the adapter
                    // update are applied on the UI thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final ArrayList<int[]> matches = new ArrayList<int[]>();
                            for (int i = 0; i < stocks.size(); ++i) {
                                for (int j = 0; j < finalAmounts.size(); ++j) {
                                    ModelSecKilling item = stocks.get(i);
                                    PanicBuyingAmountStockModel amount = (PanicBuyingAmountStockModel) finalAmounts.get(j);
                                    if (!TextUtils.isEmpty(item.stockId) && !TextUtils.isEmpty(amount.stockId) &&
                                            amount.stockId.equals(item.stockId)) {
                                        matches.add(new int[]{i, j});
                                    }
                                }
                            }
                            PanicBuyingAct.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    for (int[] m : matches) {
                                        stocks.get(m[0]).total =
                                                ((PanicBuyingAmountStockModel) finalAmounts.get(m[1])).total;
                                    }
                                    PanicBuyingAct.this.adapter.setData(PanicBuyingAct.this.current);
                                    PanicBuyingAct.this.adapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }).start();
                }
            }
        }
    }


    /**
     * Must run after current is set; it cancels the old timer, resets the one-time flags and
     * starts a timer from the server's leftTimeForEnd or leftTimeForStart seconds.
     */
    final void startCountdown() {
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
        }
        this.endedShown = false;
        this.rushingShown = false;
        this.nearStartAlerted = false;

        if (this.current.status == STATUS_RUSHING) {
            this.countdownTimer = new SecKillTimer(this.current.leftTimeForEnd * 1000L, 1000L, this);
            this.countdownTimer.start();
        }
        else if (this.current.status == STATUS_UPCOMING) {
            String startTime = Utils.formatTime(this.current.startTime * 1000L);
            // When formatTime gives the "starts tomorrow" label, no timer starts and a fixed text
            // is shown instead.
            if ("明天开始".equals(startTime)) {
                this.countdownText.setText("明天即将开始");
                this.countdownText.setTextColor(Color.parseColor("#666666"));
                this.countdownIcon.setVisibility(View.GONE);
            }
            else {
                this.countdownTimer = new SecKillTimer(this.current.leftTimeForStart * 1000L, 1000L, this);
                this.countdownTimer.start();
            }
        }
        else if (this.current.status == STATUS_ENDED) {
            this.countdownText.setText("已结束");
            this.countdownText.setTextColor(Color.parseColor("#666666"));
            this.countdownIcon.setVisibility(View.GONE);
        }
        // Created and scheduled once per activity: the first run is immediate (delay 0), then
        // every 30 s on the Timer thread, which posts through updateHandler and skips ended
        // sessions or a stopped page.
        if (this.refreshTask == null) {
            this.refreshTask = new TimerTask() {
                @Override
                public void run() {
                    if (resumed) {
                        Log.d(TAG, "更新商品库存...");
                        Message msg = Message.obtain();
                        msg.what = MSG_REFRESH_AMOUNT;
                        if (PanicBuyingAct.this.current.status != STATUS_ENDED) {
                            PanicBuyingAct.this.updateHandler.sendMessage(msg);
                        }
                    }
                }
            };
        }
        if (this.refreshTimer == null) {
            this.refreshTimer = new Timer();
            this.refreshTimer.schedule(this.refreshTask, 0, REFRESH_INTERVAL_MS);
        }
    }

    /**
     * Labels each tab from its times: a start in the future shows the formatted start, a start ≤
     * now ≤ end shows the rushing label, and a past end shows the ended label. For example start
     * 1000 s, end 2000 s and now 1,500,000 ms gives rushing; the labels stay fixed until the next
     * call.
     */
    final void refreshTabStates() {
        if (this.tabItems != null) {
            for (int i = 0; i < this.tabItems.size(); ++i) {
                TabItem item = this.tabItems.get(i);
                // The clock is read again for each tab.
                long now = System.currentTimeMillis();
                if (item.startTime * 1000 > now) {
                    item.statusText = Utils.formatTime(item.startTime * 1000);
                }
                else if (item.startTime * 1000 <= now && item.endTime * 1000 >= now) {
                    item.statusText = new String("抢购中");
                }
                else if (now > item.endTime * 1000) {
                    item.statusText = new String("已结束");
                }
            }
        }
    }
}
