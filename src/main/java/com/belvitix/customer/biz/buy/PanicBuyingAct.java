/*
 * Shows an hourly flash-sale screen with a banner, a header holding session tabs and a countdown,
 * and a list of items for the selected session. A first load with an empty activity id brings the
 * banners, the session list and the default session. Tab clicks then load each session's detail
 * through a per-id cache of loaders. Once a session list arrives, a one-second ticking timer
 * drives the countdown and a 30-second poll refreshes stock counts, both by posting messages to a
 * main-thread handler. Countdown values are read relative to the ticking clock's start, so detail
 * loads are shifted by its elapsed seconds.
 */
package com.belvitix.customer.biz.buy;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.dataloader.PanicAmountRefreshDL;
import com.belvitix.customer.api.dataloader.PanicBuyingDL;
import com.belvitix.customer.api.model.BannerItem;
import com.belvitix.customer.api.model.ModelSeckilling;
import com.belvitix.customer.api.model.PanicBuyingAmountStockModel;
import com.belvitix.customer.api.model.PanicBuyingModel;
import com.belvitix.customer.api.resp.PanicBuyingAmountRefreshResp;
import com.belvitix.customer.api.resp.PanicBuyingResp;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.users.analysis.CollectUserData;
import com.taltedex.amutil.TimeUtils;
import com.ixronex.utils.TypeEnum;
import com.ixronex.view.AutoScrollViewBanner;
import com.ixronex.view.AutoScrollViewBanner$OnItemClickListener;
import com.ixronex.view.IBanner;
import com.belvitix.customer.view.LoadMoreListView;
import com.belvitix.customer.view.TabView;
import com.belvitix.customer.view.TopBar;
import com.belvitix.customer.view.TsSwipeRefreshLayout;
import com.belvitix.lib.dataloader.UICallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * currentModel is the one session shown by both the header countdown and the list adapter. List
 * loads, detail loads and tab clicks replace it, and the tick and poll handlers both read it, so
 * each path that changes it also pushes it into the adapter or redraws the countdown.
 */
public class PanicBuyingAct extends BaseAct implements SwipeRefreshLayout.OnRefreshListener {
    TopBar topBar;
    TsSwipeRefreshLayout refreshLayout;
    LoadMoreListView listView;
    ImageView progressView;
    AutoScrollViewBanner banner;
    TextView timeText;
    TextView statusText;
    ImageView countdownIcon;

    View header;
    TabView tabView;
    PanicBuyingAdapter adapter;
    ArrayList<TabItem> tabItems;
    ArrayList<TimerTask> timerTasks;

    /**
     * Holds one data loader per activity id, with the empty id standing for the list load. An
     * entry is written after that loader's load succeeds, or by switchActivity just before it
     * fetches.
     */
    HashMap<String, PanicBuyingDL> loaders;
    /**
     * Session models from list responses, keyed by activity id, so tab clicks can show a session
     * before its detail arrives. A duplicate id keeps the model added last, and entries are added
     * to, never cleared.
     */
    HashMap<String, PanicBuyingModel> modelsById;
    PanicBuyingModel currentModel;
    PanicAmountRefreshDL amountLoader;

    TimerTask tickTask;
    MyTimer clock;

    TimerTask pollTask;
    Timer pollTimer;
    /**
     * Compared with the model's status field. refreshCountdown also rewrites that field when a
     * countdown runs out, moving upcoming to ongoing and ongoing to ended.
     */
    final int statusEnded = 0;
    final int statusOngoing = 1;
    final int statusUpcoming = 2;
    /**
     * Message codes for updateHandler: msgTick redraws the countdown and msgPoll requests fresh
     * stock counts.
     */
    final int msgTick = 1001;
    final int msgPoll = 1002;
    /**
     * 30,000 ms, so stock is polled every thirty seconds.
     */
    final int pollIntervalMs = 1000 * 30;

    boolean enabled = false;
    /**
     * Set while a pull-to-refresh is in flight so that onRefresh ignores repeated swipes. Success,
     * failure and cache-hit paths all clear it.
     */
    boolean refreshing = false;
    /**
     * Created as a field, so it binds to the looper of the thread constructing the activity,
     * normally the main thread. Timer threads post to it, so the view updates they trigger run
     * there.
     */
    UpdateHandler updateHandler = new UpdateHandler();

    String pageCode = "520003";
    String pageTitle = "整点抢购页面";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_panicbuying);
        initViews();
        initData();
    }

    private void initViews() {
        refreshLayout = (TsSwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(this);
        // The spinner stops 220 px from the top and does not scale.
        refreshLayout.setProgressViewOffset(false, 0, 220);
        refreshLayout.setColorSchemeResources(R.color.blue_55c6cd);
        listView = (LoadMoreListView) refreshLayout.findViewById(R.id.listView);
        topBar = (TopBar) findViewById(R.id.topbar_cmn);
        topBar.setTitle("抢购");
        topBar.setBackBtnFinish(this);
        progressView = (ImageView) findViewById(R.id.iv_loading);

        initBanner();
    }

    private void initBanner() {
        banner = new AutoScrollViewBanner(this, 750, 408);
        banner.setParams(new HashMap<String, String>(), TypeEnum.ClickType.PanicBuying);
        refreshLayout.setVp(banner.getViewFlipper());
        // The banner is added as the first header and the tab header second, so the banner sits
        // above the tabs. It stays hidden until showBanners receives a non-empty list.
        listView.addHeaderView(banner);
        banner.setVisibility(View.GONE);
        banner.setOnItemClickListener(new AutoScrollViewBanner$OnItemClickListener() {
            @Override
            public void onItemClick(int i, String jumpUri) {
                TS2Act.toUri(PanicBuyingAct.this, jumpUri);
            }
        });
        header = getLayoutInflater().inflate(R.layout.item_panic_header, listView, false);
        // INVISIBLE rather than GONE keeps the header's space while it waits. It is shown only
        // once a list load returns at least one session.
        header.setVisibility(View.INVISIBLE);
        tabView = (TabView) header.findViewById(R.id.tabview);
        timeText = (TextView) header.findViewById(R.id.tv_rest_time);
        statusText = (TextView) header.findViewById(R.id.tv_status);
        countdownIcon = (ImageView) header.findViewById(R.id.iv_time_icon);
        listView.addHeaderView(header);
    }

    private void initData() {
        loaders = new HashMap<>();
        tabItems = new ArrayList<>();
        adapter = new PanicBuyingAdapter(this);
        listView.setAdapter(adapter);
        modelsById = new HashMap<>();
        currentModel = new PanicBuyingModel();
        timerTasks = new ArrayList<>();
        // An empty id with reloading asks for the list response: banners, session tabs and the
        // default session.
        switchActivity("", true);
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {

    }

    @Override
    public void onRefresh() {
        if (!refreshing) {
            refreshing = true;
            // Re-requests with currentModel's id. After a list load, that is the default session's
            // id, so a pull takes the detail path unless the id is empty.
            switchActivity(currentModel.activityId, true);
        }
    }

    /**
     * reloading forces a network fetch. Otherwise a cached loader is reused when its last response
     * is usable: for the empty id that means a non-empty session list, whose first entry becomes
     * current; for a real id it means a detail with non-empty stockInfo. Anything else falls back
     * to fetchActivity.
     */
    final void switchActivity(final String activityId, boolean reloading) {
        if (reloading) {
            fetchActivity(activityId);
        } else {
            PanicBuyingDL loader = loaders.get(activityId);
            if (loader == null) {
                // Cached before the fetch so that fetchActivity picks up this same loader instead
                // of creating another.
                loader = new PanicBuyingDL(getClass(), activityId);
                loaders.put(activityId, loader);
                fetchActivity(activityId);
            } else {
                if (TextUtils.isEmpty(activityId)) {
                    ArrayList<PanicBuyingModel> models = loader.getmResp().getRst().getSeckilling();
                    if (!ArrayUtils.isNullOrEmpty(models)) {
                        currentModel = models.get(0);
                        adapter.setModel(currentModel);
                        adapter.notifyDataSetChanged();
                        refreshing = false;
                    } else {
                        fetchActivity("");
                    }
                } else {
                    PanicBuyingModel m = loader.getmResp().getRst().getInfo();
                    if (ArrayUtils.isNullOrEmpty(m.stockInfo)) {
                        fetchActivity(activityId);
                    } else {
                        currentModel = m;
                        adapter.setModel(currentModel);
                        adapter.notifyDataSetChanged();
                        refreshing = false;
                    }
                }
            }
        }
    }

    private void fetchActivity(final String activityId) {
        PanicBuyingDL loader = loaders.get(activityId);
        if (loader == null) {
            loader = new PanicBuyingDL(getClass(), activityId);
        }
        // The spinner shows for every fetch, including tab switches, and both callbacks turn it
        // off.
        refreshLayout.setRefreshing(true);
        final PanicBuyingDL p = loader;
        p.loadInit(new UICallBack() {

            @Override
            public void onSuccess(Object obj) {
                handleResp((PanicBuyingResp) obj);
            }

            @Override
            public void onFail(Exception e) {
                refreshLayout.setRefreshing(false);
                refreshing = false;
            }

            public void handleResp(PanicBuyingResp resp) {
                refreshing = false;

                // The empty id marks the list request; any other id is a single session's detail.
                if (TextUtils.isEmpty(activityId)) {

                    //显示/更新广告栏
                    showBanners(resp.getRst().getBannerList());

                    ArrayList<PanicBuyingModel> seckilling = resp.getRst().getSeckilling();

                    //生成场次标签选择
                    fillTabs(resp);

                    // With no sessions the header stays hidden and no timers start, though banners
                    // and tabs have still been refreshed above.
                    if (!ArrayUtils.isNullOrEmpty(seckilling)) {
                        currentModel = seckilling.get(0);
                        adapter.setModel(currentModel);
                        int position = indexOfTab(currentModel.activityId);
                        // indexOfTab returns 0 when the default session's id is not among the
                        // tabs.
                        tabView.setTabAdapter(new MyTabAdapter(), position);
                        header.setVisibility(View.VISIBLE);
                        tabView.setOnTabClickListener(new MyOnTabClickListener());
                        // The old task and its timer are both cancelled before a new clock starts,
                        // so a reload does not leave two clocks ticking. Elapsed seconds restart
                        // at zero, and all countdowns are measured from this moment.
                        if (tickTask != null) {
                            tickTask.cancel();
                        }
                        if (clock != null) {
                            clock.cancel();
                        }
                        clock = new MyTimer();
                        clock.startTicking();
                        startPolling();
                    }

                } else {
                    PanicBuyingModel m = resp.getRst().getInfo();
                    // The detail countdowns are measured from now, so offset them by the clock's
                    // elapsed seconds, which refreshCountdown subtracts again.
                    if (m != null && clock != null) {
                        // For example, if the clock shows 120 s and the server reports 600 s to
                        // the end, 720 is stored, and refreshCountdown shows 720 − 120 = 600 at
                        // once, then 599 a tick later.
                        m.leftTimeForEnd += clock.getElapsed();
                        m.leftTimeForStart += clock.getElapsed();
                    }
                    currentModel = m;
                    adapter.setModel(m);
                    refreshing = false;
                }

                adapter.notifyDataSetChanged();

                // 加入缓存
                loaders.put(activityId, p);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    private ArrayList<TabItem> getTabItems() {
        return tabItems;
    }

    /**
     * Rebuilds the tab list from scratch: the over session comes first when present, then the
     * sessions in response order, each labelled with its hour. An over session at hour 10 and
     * sessions at 12 and 14 give three tabs, and the default session lands at index 1.
     */
    private void fillTabs(PanicBuyingResp resp) {
        PanicBuyingModel overSeckillingActivity = resp.getRst().getOverSeckill();
        if (getTabItems().size() > 0) {
            getTabItems().clear();
        }
        if (overSeckillingActivity != null) {
            modelsById.put(overSeckillingActivity.activityId, overSeckillingActivity);
            TabItem tabItem = new TabItem();
            tabItem.activityId = overSeckillingActivity.activityId;
            tabItem.label = overSeckillingActivity.hour + "点场";
            getTabItems().add(tabItem);
        }

        ArrayList<PanicBuyingModel> seckillingActivityList = resp.getRst().getSeckilling();
        if (!ArrayUtils.isNullOrEmpty(seckillingActivityList)) {
            for (int i = 0; i < seckillingActivityList.size(); i++) {
                PanicBuyingModel activity = seckillingActivityList.get(i);
                modelsById.put(activity.activityId, activity);
                TabItem tabItem = new TabItem();
                tabItem.activityId = activity.activityId;
                tabItem.label = activity.hour + "点场";
                getTabItems().add(tabItem);
            }
        }
    }

    /**
     * A null or empty list leaves the banner as it was, which is hidden on the first load. Each
     * item is wrapped as an IBanner that reads its fields when asked.
     */
    private void showBanners(ArrayList<BannerItem> bannerList) {
        if (!ArrayUtils.isNullOrEmpty(bannerList)) {
            banner.setVisibility(View.VISIBLE);
            ArrayList<IBanner> banners = new ArrayList<>();
            for (int i = 0; i < bannerList.size(); i++) {
                final BannerItem item = bannerList.get(i);
                banners.add(new IBanner() {
                    @Override
                    public String getImageUrl() {
                        return item.getImageUrl();
                    }

                    @Override
                    public String getJumpUri() {
                        return item.getJumpUri();
                    }
                });
            }
            banner.initData(banners);
        }
    }

    /**
     * Returns the index of the first tab with a matching id, or 0 when the id is empty, there are
     * no tabs or nothing matches. With tabs [over, A, B], id A gives 1.
     */
    final int indexOfTab(String activityId) {
        int position = 0;
        if (!TextUtils.isEmpty(activityId) && !ArrayUtils.isNullOrEmpty(getTabItems())) {
            for (int i = 0; i < getTabItems().size(); i++) {
                if (activityId.equals(getTabItems().get(i).activityId)) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }

    /**
     * Runs on every tick message and once per tab click. It reads clock, which is set only after a
     * list load that has sessions.
     */
    final void refreshCountdown() {
        if (currentModel != null) {
            if (currentModel.status == statusOngoing) {
                timeText.setVisibility(View.VISIBLE);
                countdownIcon.setVisibility(View.VISIBLE);
                // Remaining time is the stored value minus clock seconds. With leftTimeForEnd 3600
                // after 90 ticks, 3510 s are shown; the cast drops any fraction.
                double leftTime = currentModel.leftTimeForEnd - clock.getElapsed();
                if (leftTime >= 0) {
                    statusText.setText(Html.fromHtml("<font color=\"#ff5952\">抢购中</font>"));
                    timeText.setText(Html.fromHtml(
                            "<font color=\"#ff5952\">距离本场结束&nbsp;&nbsp; " + TimeUtils.formatDurationPadded((long) leftTime)
                                    + "</font>"));
                    countdownIcon.setImageResource(R.drawable.icon_time);
                } else {
                    // Below zero, the model is marked ended in place, so later ticks take the
                    // ended branch and no longer compute a time.
                    currentModel.status = statusEnded;
                    statusText.setText(Html.fromHtml("<font color=\"#666666\">已结束</font>"));
                    timeText.setVisibility(View.INVISIBLE);
                    countdownIcon.setVisibility(View.INVISIBLE);
                }
            } else if (currentModel.status == statusUpcoming) {
                timeText.setVisibility(View.VISIBLE);
                countdownIcon.setVisibility(View.VISIBLE);
                double leftTime = currentModel.leftTimeForStart - clock.getElapsed();
                if (leftTime >= 0) {
                    statusText.setText(Html.fromHtml("<font color=\"#666666\">即将开始</font>"));
                    timeText.setText(Html.fromHtml(
                            "<font color=\"#666666\">距离抢购开始&nbsp;&nbsp;</font>  <font color=\"#ff5952\">"
                                    + TimeUtils.formatDurationPadded((long) leftTime)
                                    + "</font>"));
                    countdownIcon.setImageResource(R.drawable.icon_time_gray);
                } else {
                    // When the start countdown passes zero, the session flips to ongoing and this
                    // same tick already shows the end countdown. From the next tick on, the
                    // ongoing branch takes over.
                    currentModel.status = statusOngoing;
                    double leftTimeForEnd = currentModel.leftTimeForEnd - clock.getElapsed();
                    statusText.setText(Html.fromHtml("<font color=\"#ff5952\">抢购中</font>"));
                    timeText.setText(Html.fromHtml(
                            "<font color=\"#ff5952\">距离本场结束&nbsp;&nbsp;" + TimeUtils.formatDurationPadded((long) leftTimeForEnd)
                                    + "</font>"));
                    countdownIcon.setImageResource(R.drawable.icon_time);
                }
            } else if (currentModel.status == statusEnded) {
                statusText.setText(Html.fromHtml("<font color=\"#666666\">已结束</font>"));
                timeText.setVisibility(View.INVISIBLE);
                countdownIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Stop both tasks and their timers so that no further tick or poll messages reach the
        // handler after the screen closes.
        if (pollTask != null) {
            pollTask.cancel();
        }
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        if (tickTask != null) {
            tickTask.cancel();
        }
        if (clock != null) {
            clock.cancel();
        }
    }

    // 每秒累加一次已过秒数，并通知界面刷新倒计时
    class MyTimer extends Timer {
        /**
         * Incremented on the timer thread and read on the main thread, both by refreshCountdown
         * and by detail loads.
         */
        double elapsedSeconds = 0.0d;

        public void startTicking() {
            // Stored in the activity's tickTask field so that finish and the next list load can
            // cancel it.
            tickTask = new TimerTask() {
                @Override
                public void run() {
                    if (elapsedSeconds == Double.MAX_VALUE) {
                        this.cancel();
                    }
                    elapsedSeconds += 1.0d;
                    Message message = Message.obtain();
                    message.what = msgTick;
                    updateHandler.sendMessage(message);
                }
            };
            // A delay of 0 runs the first tick at once, so the first redraw already sees at least
            // 1 elapsed second.
            schedule(tickTask, 0, 1000);
        }

        public double getElapsed() {
            return elapsedSeconds;
        }
    }

    public void setLoadingVisible(boolean visible) {
        if (visible) {
            progressView.setVisibility(View.VISIBLE);
        } else {
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page end here and page start in onResume report each visit with the same code and title.
        CollectUserData.onPageEnd(this, pageCode, pageTitle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CollectUserData.onPageStart(this, pageCode, pageTitle);
    }

    class MyTabAdapter implements TabView.TabAdapter {
        @Override
        public int getCount() {
            return getTabItems().size();
        }

        @Override
        public String getTitle(int position) {
            return getTabItems().get(position).label;
        }
    }

    class MyOnTabClickListener implements TabView.OnTabClickListener {
        @Override
        public void onTabClick(View v, int i) {
            // Ignores a click index beyond the current tabs, which fillTabs may have rebuilt
            // shorter.
            if (i < getTabItems().size()) {
                String activityId = getTabItems().get(i).activityId;
                // The list-level model is shown at once so the countdown updates without waiting
                // for a tick. The detail, which carries the stock list, then comes from the cache
                // or the network.
                currentModel = modelsById.get(activityId);
                refreshCountdown();
                if (!TextUtils.isEmpty(activityId)) {
                    switchActivity(activityId, false);
                }
            }
        }
    }

    class TabItem {
        public String activityId;
        public String label;
    }

    /**
     * Each poll builds a new loader for the given session and ignores failures, so the list keeps
     * its previous counts until the next poll.
     */
    final void refreshStock(final String activityId) {
        amountLoader = new PanicAmountRefreshDL(getClass(), activityId);
        amountLoader.loadInit(new UICallBack() {
            @Override
            public void onFail(Exception e) {
            }

            @Override
            public void onSuccess(Object obj) {
                handleAmount((PanicBuyingAmountRefreshResp) obj);
            }

            public void handleAmount(PanicBuyingAmountRefreshResp resp) {
                applyStock(resp);
            }
        });
    }

    /**
     * Copies each fresh total onto the matching item of the current session's stock list, matching
     * on non-empty stockId and checking every pair. With 10 items and 10 updates that is 100
     * checks. Items without a match keep their old totals. Matching runs on a new thread, and the
     * adapter is refreshed on the UI thread afterwards.
     */
    private void applyStock(final PanicBuyingAmountRefreshResp resp) {
        if (resp != null) {
            final ArrayList<PanicBuyingAmountStockModel> info = resp.getRst().getInfo();
            if (!ArrayUtils.isNullOrEmpty(info)) {
                final ArrayList<ModelSeckilling> stockInfo = currentModel.stockInfo;
                if (!ArrayUtils.isNullOrEmpty(stockInfo)) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < stockInfo.size(); i++) {
                                for (int j = 0; j < info.size(); j++) {
                                    ModelSeckilling stock = stockInfo.get(i);
                                    PanicBuyingAmountStockModel latest = info.get(j);
                                    if (!TextUtils.isEmpty(stock.stockId) && !TextUtils.isEmpty(latest.stockId)
                                            && latest.stockId.equals(stock.stockId)) {
                                        stock.total = latest.total;
                                    }
                                }
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.setModel(currentModel);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }).start();
                }
            }
        }
    }

    class UpdateHandler extends Handler {
        @Override
        public void handleMessage(android.os.Message msg) {
            // Both message kinds are handled on the handler's thread, so countdown drawing and
            // stock requests do not touch views from timer threads.
            switch (msg.what) {
                case msgTick:
                    refreshCountdown();
                    break;
                case msgPoll:
                    // Polls whichever session is current when the message arrives, so after a tab
                    // switch the next poll follows the new session.
                    refreshStock(currentModel.activityId);
                    break;
            }
        }

    }

    /**
     * Replaces any earlier poll task and timer. The first poll runs immediately, then again every
     * pollIntervalMs. It is called after each list load that has sessions.
     */
    final void startPolling() {
        if (pollTask != null) {
            pollTask.cancel();
        }
        pollTask = new TimerTask() {
            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = msgPoll;
                updateHandler.sendMessage(message);
            }
        };
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        // A new Timer is needed because a cancelled Timer cannot schedule further tasks.
        pollTimer = new Timer();
        pollTimer.schedule(pollTask, 0, pollIntervalMs);
    }

}
