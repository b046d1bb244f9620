/*
 * Shows the home-page hourly flash sale as a block with a status line, an hours/minutes/seconds
 * countdown and a paged banner of stock tiles, three per page. setData is the entry point: it
 * picks ended, running or upcoming from the status field, starts a one-second SeckCountDown,
 * rebuilds SecondKillAdapter and, while running, starts a 30-second RefreshCountTimer that calls
 * refreshStock when autoRefresh is on. The nested classes share the owner's data object and change
 * it in place: stock totals from the refresh request, remaining times at the five-minute mark, and
 * the status when a countdown ends, after which setData runs again on the same object. release
 * stops both timers and cancels requests registered under this class.
 */
package com.belvitix.customer.biz.business.shopping.view;

import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.shopping.api.ShoppingAPI;
import com.belvitix.customer.biz.business.shopping.api.resp.RefreshAmountResp;
import com.belvitix.customer.biz.business.shopping.api.resp.RespHome;
import com.belvitix.customer.biz.business.shopping.util.CalendarUtil;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.ixronex.view.AutoScrollViewBanner;
import com.ixronex.view.AutoScrollViewBanner$OnChangeListener;
import com.ixronex.view.BannerViewPager;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.TimeUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 首页整点抢购
 */
public class HomeSecondKill extends LinearLayout {

    public static final String TAG = HomeSecondKill.class.getSimpleName();
    private TextView titleView;
    private TextView hourTitle;
    /**
     * Package-visible so SeckCountDown can rewrite the countdown digits on each tick.
     */
    TextView hoursLeft;
    TextView minutesLeft;
    TextView secondsLeft;
    private AutoScrollViewBanner banner;
    private BannerViewPager viewPager;
    private LinearLayout container;

    /**
     * The current sale; set by setData before the adapter is built, then read by the adapter, both
     * timers and refreshStock, which also change it in place.
     */
    RespHome.SecKillV5 data;

    private SeckCountDown countDown;
    private RefreshCountTimer refreshTimer;

    SecondKillAdapter adapter;

    Context context;

    /**
     * Set on the first tick at or below five minutes, so the time rebase and re-render in
     * SeckCountDown.onTick do not repeat on later ticks.
     */
    boolean reminded;

    /**
     * Gates RefreshCountTimer: a tick calls refreshStock only while this is true; set through
     * setIsRefreshData.
     */
    public boolean autoRefresh = false;
    /**
     * Upper bound on tile slots in the adapter; with this many stocks or more, no extra 'more'
     * slot is added.
     */
    private final static int MAX_ITEMS = 24; // 显示商品数量
    /**
     * Tiles per page; also the divisor for page counts and for the tile width.
     */
    private final static int COLUMN_COUNT = 3;

    public HomeSecondKill(Context context) {
        this(context, null);
    }

    public HomeSecondKill(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BannerViewPager getBvp() {
        return viewPager;
    }

    public void setTitle(String url) {

        titleView.setText(url);
    }

    /**
     * Also called by SeckCountDown.onFinish with the same mutated object, so each call rebuilds
     * the countdown, adapter and refresh timer from data alone.
     */
    public void setData(RespHome.SecKillV5 secKill) {
        // With no data or no stocks, the whole block is hidden and its timers are stopped.
        if (secKill == null || ArrayUtils.isListEmpty(secKill.stockInfo)) {
            cancelCountDown();
            if (refreshTimer != null) {
                refreshTimer.cancel();
            }
            container.setVisibility(GONE);
            return;
        }

        container.setVisibility(VISIBLE);

        // Stored before the adapter is created because its constructor and bindStock read
        // data.more and data.status.
        data = secKill;

        // status: 0 ended, 1 running, otherwise not yet started
        if (secKill.status == 0) {
            cancelCountDown();
            hourTitle.setText(secKill.hour + "点已经结束");
            hoursLeft.setText("00");
            minutesLeft.setText("00");
            secondsLeft.setText("00");
        } else if (secKill.status == 1) {
            hourTitle.setText(secKill.hour + "点抢购中");
            // Remaining times are in seconds; multiplying by 1000 gives the milliseconds that
            // TimeUtils.splitDuration and the countdown take, and the digits are shown at once.
            String[] time = TimeUtils.splitDuration(secKill.leftTimeForEnd * 1000);
            hoursLeft.setText(time[0]);
            minutesLeft.setText(time[1]);
            secondsLeft.setText(time[2]);
            startCountDown(secKill.leftTimeForEnd * 1000);
        } else {
            hourTitle.setText(secKill.hour + "点即将开始");
            String[] time = TimeUtils.splitDuration(secKill.leftTimeForStart * 1000);
            hoursLeft.setText(time[0]);
            minutesLeft.setText(time[1]);
            secondsLeft.setText(time[2]);
            startCountDown(secKill.leftTimeForStart * 1000);
        }

        // A new adapter on each call, so the slot count and the 'more' tile follow the current
        // data.
        adapter = new SecondKillAdapter(this, secKill.stockInfo);
        // The third argument is ceil(items / COLUMN_COUNT), where items is the stock count plus
        // one when more is 1 for the trailing 'more' tile. Example: 7 stocks with more = 1 gives 8
        // items, 8 % 3 = 2, so 8 / 3 + 1 = 3; 6 stocks with more = 0 gives exactly 2.
        if (secKill.more == 1) {
            if ((secKill.stockInfo.size() + 1) % COLUMN_COUNT == 0) {
                banner.initData(null, adapter, (secKill.stockInfo.size() + 1) / COLUMN_COUNT);
            } else {
                banner.initData(null, adapter, (secKill.stockInfo.size() + 1) / COLUMN_COUNT + 1);
            }
        } else {
            if (secKill.stockInfo.size() % COLUMN_COUNT == 0) {
                banner.initData(null, adapter,  secKill.stockInfo.size() / COLUMN_COUNT);
            } else {
                banner.initData(null, adapter, secKill.stockInfo.size() / COLUMN_COUNT + 1);
            }
        }
        // Returns to the first page since the pager's contents were replaced.
        viewPager.setCurrentItem(0);

        // The earlier refresh timer is stopped first so a re-entry through onFinish does not leave
        // two timers polling.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }

        // Totals are polled only in the running phase, every 30 seconds until the sale's end.
        if (secKill.status == 1) {
            refreshTimer = new RefreshCountTimer(this, secKill.leftTimeForEnd * 1000, 30 * 1000);
            refreshTimer.start();
        }

        adapter.notifyDataSetChanged();
    }

    public void setIsRefreshData(boolean isRefresh) {
        autoRefresh = isRefresh;
    }

    /**
     * Inflates the block into this layout, finds the countdown views and builds the banner in code
     * at a 744:488 width-to-height ratio; for a 1080-pixel-wide screen the height is (int)(1080 *
     * 488 / 744) = 708.
     */
    private void initView(Context context) {
        this.context = context;

        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.layout_home_second_kill, this);

        container = (LinearLayout) findViewById(R.id.container);

        titleView = (TextView) findViewById(R.id.title);
        hourTitle = (TextView) findViewById(R.id.txt_hour);
        hoursLeft = (TextView) findViewById(R.id.hour);
        minutesLeft = (TextView) findViewById(R.id.minute);
        secondsLeft = (TextView) findViewById(R.id.second);

        TextView mTxtMore = (TextView) findViewById(R.id.btn_more);
        FrameLayout mFrameLayout = (FrameLayout) findViewById(R.id.fl_seckill_banner_container);
        int screenWidth = Utils.getScreenWith(context);
        int height = (int) (screenWidth * 488f / 744f);
        banner = new AutoScrollViewBanner(context,
                screenWidth, height);
        banner.setAuto(false);
        viewPager = banner.getViewFlipper();
        mFrameLayout.addView(banner);

        // The 'more' link opens the flash-sale detail screen and records the click with both
        // analytics clients.
        mTxtMore.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                TS2Act.toSecondKillDetail(getContext());
                CollectUserData.collectEvent(getContext(), "510001", "整点抢购页入口点击", null);
                MGVegetaGlass.instance().event("10000007");
            }
        });

        // Each page change is reported with the new position and the banner's match id, both as
        // strings.
        banner.setOnChangeListener(new AutoScrollViewBanner$OnChangeListener() {
            @Override
            public void onChange(int oldPosition, int newPosition, String matchId) {
                Map<String, Object> map = new HashMap<>();
                map.put("index", newPosition + "");
                map.put("iids", matchId + "");
                MGVegetaGlass.instance().event("20000083", map);
            }
        });
    }

    /**
     * Fetches current totals for data.activityId, so setData must have run first; on success the
     * totals are updated in place and all pages redrawn, on failure the old totals stay shown.
     */
    void refreshStock() {
        ShoppingAPI.getInstance().getHomeSeckillStock(null, data.activityId, new HttpCallBackBiz<RefreshAmountResp>() {
            @Override
            public void onSuccess(RefreshAmountResp baseResp) {
                handleRefresh(baseResp);
            }

            @Override
            public void onFail(Exception cause) {
            }

            public void handleRefresh(RefreshAmountResp data) {
                // An empty response or one without rst leaves the tiles unchanged.
                if (data == null || data.rst == null) {
                    return;
                }

                updateStockAmounts(data.rst.info);

                // Needed because totals changed inside the existing stock objects; with
                // getItemPosition returning POSITION_NONE the pager rebuilds each page.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Copies each returned total onto the stock with the same stockId, by linear search that stops
     * at the first match; unmatched ids are ignored and stocks absent from the response keep their
     * total. Example: amounts [{B, 0}] against stocks A, B, C sets only B.total to 0.
     */
    private void updateStockAmounts(ArrayList<RefreshAmountResp.AmountInfo> amounts) {

        if (amounts == null || data == null || data.stockInfo == null) {
            return;
        }

        for (int i = 0; i < amounts.size(); i++) {
            RefreshAmountResp.AmountInfo ai = amounts.get(i);

            for (int j = 0; j < data.stockInfo.size(); j++) {
                RespHome.SecKillStock stock = data.stockInfo.get(j);

                if (TextUtils.equals(ai.stockId, stock.stockId)) {
                    stock.total = ai.total;
                    break;
                }
            }
        }
    }

    public void release() {
        cancelCountDown();
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }

        APIHelper.getInstance().cancelRequest(HomeSecondKill.class);
    }

    /**
     * Cancels any running countdown first so only one timer writes the digits; ticks come every
     * 1000 ms.
     */
    private void startCountDown(long millisInFuture) {
        cancelCountDown();

        countDown = new SeckCountDown(this, millisInFuture, 1000);
        countDown.start();
    }

    private void cancelCountDown() {
        if (countDown != null) {
            countDown.cancel();
        }
    }

    /**
     * Pages of three tiles over the stock list, made endless by reporting a huge count and
     * wrapping positions with a modulo. Each tile and button keeps its stock index as tag, which
     * onClick reads back.
     */
    static class SecondKillAdapter extends PagerAdapter implements
            OnClickListener {

        LayoutInflater inflater;
        ArrayList<RespHome.SecKillStock> stocks;
        private int itemCount;
        private final HomeSecondKill owner;
        private String packageName;
        private int itemWidth;

        /**
         * itemCount is the number of tile slots: the stock count, plus one for the 'more' tile
         * when more is 1, capped at MAX_ITEMS. Example: 10 stocks with more = 1 gives 11; 30
         * stocks gives 24.
         */
        public SecondKillAdapter(HomeSecondKill owner, ArrayList stocks) {
            this.owner = owner;

            inflater = LayoutInflater.from(owner.getContext());
            this.stocks = stocks;
            if (this.stocks.size() >= MAX_ITEMS) {
                itemCount = MAX_ITEMS;
            } else {
                if (owner.data.more == 1) {
                    itemCount = this.stocks.size() + 1;
                } else {
                    itemCount = this.stocks.size();
                }
            }
            packageName = owner.getContext().getPackageName();
            // Tile width is the screen width less 22dp on each side, split in three; if 44dp came
            // to 132 pixels on a 1080-pixel screen, each image would be (1080 - 132) / 3 = 316
            // pixels square.
            itemWidth = (Utils.getScreenWith(owner.getContext()) - Utils.dip2px(owner.getContext(), 22 * 2)) / COLUMN_COUNT;
        }

        @Override
        public int getCount() {
            // No slots gives no pages, up to three gives a single page that cannot wrap, and more
            // gives Integer.MAX_VALUE pages so swiping has no practical end.
            return itemCount == 0 ? 0 : (itemCount <= COLUMN_COUNT ? 1 : Integer.MAX_VALUE);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and re-create every page, which is how
            // changed totals, status and reminder state reach the tiles.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int i) {
            View view = inflater.inflate(
                    R.layout.layout_homepage_horselamp_item, viewGroup, false);

            // Maps the virtual position onto a real page: i modulo ceil(itemCount / 3). With 8
            // slots there are 3 real pages, so position 7 gives n = 1 and shows slots 3 to 5.
            int n = i % (itemCount % COLUMN_COUNT == 0 ? itemCount / COLUMN_COUNT : itemCount / COLUMN_COUNT + 1);// 实际翻页数

            // A slot is filled only if its index is below itemCount, otherwise it stays as
            // inflated; the last slot becomes the 'more' tile when more is 1. Example: 8 slots
            // with more = 1, page n = 2 covers 6, 7 and 8: 6 binds stocks[6], 7 is the 'more'
            // tile, 8 is skipped.
            if (n * COLUMN_COUNT < itemCount) {
                if (n * COLUMN_COUNT == itemCount - 1 && owner.data.more == 1) {
                    ((LinearLayout) view.findViewById(R.id.seckill_item0)).setVisibility(View.GONE);
                    LinearLayout moreLayout = (LinearLayout) view.findViewById(R.id.seckill_item_more0);
                    moreLayout.setVisibility(View.VISIBLE);
                    moreLayout.setOnClickListener(this);
                } else {
                    // item 0
                    bindStock(0, n * COLUMN_COUNT, stocks.get(n * COLUMN_COUNT),
                            (LinearLayout) view.findViewById(R.id.seckill_item0));
                }
            }
            // Same rule for the middle slot, index n * 3 + 1.
            if (n * COLUMN_COUNT + 1 < itemCount) {
                if (n * COLUMN_COUNT + 1 == itemCount - 1 && owner.data.more == 1) {
                    ((LinearLayout) view.findViewById(R.id.seckill_item1)).setVisibility(View.GONE);
                    LinearLayout moreLayout = (LinearLayout) view.findViewById(R.id.seckill_item_more1);
                    moreLayout.setVisibility(View.VISIBLE);
                    moreLayout.setOnClickListener(this);
                } else {
                    // item 1
                    bindStock(1, n * COLUMN_COUNT + 1, stocks.get(n * COLUMN_COUNT + 1),
                            (LinearLayout) view.findViewById(R.id.seckill_item1));
                }
            }
            // Same rule for the right slot, index n * 3 + 2.
            if (n * COLUMN_COUNT + 2 < itemCount) {
                if (n * COLUMN_COUNT + 2 == itemCount - 1 && owner.data.more == 1) {
                    ((LinearLayout) view.findViewById(R.id.seckill_item2)).setVisibility(View.GONE);
                    LinearLayout moreLayout = (LinearLayout) view.findViewById(R.id.seckill_item_more2);
                    moreLayout.setVisibility(View.VISIBLE);
                    moreLayout.setOnClickListener(this);
                } else {
                    // item 2
                    bindStock(2, n * COLUMN_COUNT + 2, stocks.get(n * COLUMN_COUNT + 2),
                            (LinearLayout) view.findViewById(R.id.seckill_item2));
                }
            }

            // Added here and removed in destroyItem; the view itself is the key returned to the
            // pager.
            viewGroup.addView(view);
            return view;
        }

        /**
         * id is the slot within the page (0 to 2), used to build view ids by name such as
         * img_stock1; position is the stock index stored as tag. A null stock hides the slot but
         * keeps its space.
         */
        private void bindStock(int
                                       id, int position, RespHome.SecKillStock stock, LinearLayout container) {
            if (stock == null) {
                container.setVisibility(View.INVISIBLE);
            } else {
                container.setVisibility(View.VISIBLE);

                WebImageView mImgStock = (WebImageView) container.findViewById(owner.getResources().getIdentifier("img_stock" + id, "id", packageName));
                TextView mTxtOver = (TextView) container.findViewById(owner.getResources().getIdentifier("tv_seckill_over" + id, "id", packageName));
                TextView mTxtStockName = (TextView) container.findViewById(owner.getResources().getIdentifier("tv_stock_name" + id, "id", packageName));
                TextView mTxtStockPrice = (TextView) container.findViewById(owner.getResources().getIdentifier("tv_stock_price" + id, "id", packageName));
                TextView mTxtStockOriginPrice = (TextView) container.findViewById(owner.getResources().getIdentifier("tv_stock_origin_price" + id, "id", packageName));
                // Draws the original price struck through.
                mTxtStockOriginPrice.getPaint()
                        .setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                Button mBtnEnter = (Button) container.findViewById(owner.getResources().getIdentifier("btn_enter" + id, "id", packageName));
                TextView mTxtDiscount = (TextView) container.findViewById(owner.getResources().getIdentifier("tv_discount" + id, "id", packageName));

                container.setOnClickListener(this);
                container.setTag(position);
                mImgStock.setDefaultResId(R.drawable.icon_default_120100);
                mImgStock.setImageUrl(stock.getWholeImg());
                // The image is made square at the tile width.
                ViewGroup.LayoutParams params = mImgStock.getLayoutParams();
                params.height = itemWidth;
                params.width = itemWidth;
                mImgStock.setAspectRatio(1, 1);

                // The discount title shows only when both prices are set, the sale price is not
                // above the original price and a title exists; otherwise the label is hidden.
                if (!TextUtils.isEmpty(stock.priceOut) && !TextUtils.isEmpty(stock.originPrice) &&
                        !(Float.parseFloat(stock.priceOut) > Float.parseFloat(stock.originPrice))) {
                    if (!TextUtils.isEmpty(stock.title)) {
                        mTxtDiscount.setText(stock.title);
                        mTxtDiscount.setVisibility(View.VISIBLE);
                    } else {
                        mTxtDiscount.setVisibility(View.GONE);
                    }
                } else {
                    mTxtDiscount.setVisibility(View.GONE);
                }
                mTxtStockName.setText(stock.name);
                mTxtStockPrice.setText("¥" + stock.priceOut);
                mTxtStockOriginPrice.setText("¥" + stock.originPrice);
                // A zero total shows an overlay reading ended in status 0 or sold out in status 1;
                // before the start it stays hidden.
                if (stock.total == 0) {
                    mTxtOver.setVisibility(View.VISIBLE);
                    if (owner.data.status == 0) {
                        mTxtOver.setText("已结束");
                    } else if (owner.data.status == 1) {
                        mTxtOver.setText("已抢光");
                    } else if (owner.data.status == 2) {
                        mTxtOver.setVisibility(View.GONE);
                    }
                } else {
                    mTxtOver.setVisibility(View.GONE);
                }

                // Button per status: ended shows the shop link; running shows the shop link when
                // sold out, else buy; upcoming shows starting soon within 300 seconds, else cancel
                // reminder or remind me by whether a calendar event exists for this activity,
                // stock and start time. Only the cancel state is unselected; other status values
                // leave the button as inflated.
                if (owner.data.status == 0) {
                    mBtnEnter.setText("进店逛逛");
                    mBtnEnter.setSelected(true);
                } else if (owner.data.status == 1) {
                    if (stock.total == 0) {
                        mBtnEnter.setText("进店逛逛");
                    } else {
                        mBtnEnter.setText("去购买");
                    }
                    mBtnEnter.setSelected(true);
                } else if (owner.data.status == 2) {

                    // within 300 seconds of the start no reminder can be set
                    if (owner.data.leftTimeForStart <= 300) {
                        mBtnEnter.setText("即将开始");
                        mBtnEnter.setSelected(true);
                    } else if (CalendarUtil.getInstance(owner.context).hasEvent(owner.data.activityId, stock.stockId, owner.data.getStartTime())) {
                        mBtnEnter.setText("取消提醒");
                        mBtnEnter.setSelected(false);
                    } else {
                        mBtnEnter.setText("提醒我");
                        mBtnEnter.setSelected(true);
                    }
                }
                // The stock index that onClick uses to find this stock.
                mBtnEnter.setTag(position);
                mBtnEnter.setOnClickListener(this);
            }
        }

        /**
         * Dispatches by view id: tile bodies open the stock detail, buttons act per status, 'more'
         * tiles open the flash-sale detail screen. Tile and button cases re-check the tagged index
         * against the list size before use.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.seckill_item0:
                case R.id.seckill_item1:
                case R.id.seckill_item2: {
                    int position = (int) v.getTag();
                    if (position < stocks.size() && stocks.get(position) != null) {

                        Map<String, String> map = new HashMap();
                        map.put("stockid", stocks.get(position).stockId);
                        CollectUserData.collectEvent(owner.context, "10003", "整点抢购商品位", map);

                        TS2Act.toStockDetail(owner.context,stocks.get(position).stockId,"24","");
                        Map<String, Object> eventData = new HashMap<>();
                        eventData.put("stock_id", stocks.get(position).stockId);

                        MGVegetaGlass.instance().event("10000008", eventData);
                    }
                    break;
                }
                case R.id.btn_enter0:
                case R.id.btn_enter1:
                case R.id.btn_enter2: {
                    int position = (int) v.getTag();
                    if (position < stocks.size() && stocks.get(position) != null) {
                        RespHome.SecKillStock stock = stocks.get(position);

                        // Ended: the button leads to the seller's page.
                        if (owner.data.status == 0) {
                            TS2Act.toBuyerDetail(owner.context, stock.buyerId);
                            Map<String, Object> map = new HashMap<>();
                            map.put("index", position);
                            map.put("entity_id", stock.buyerId);
                            map.put("name", "进店逛逛");
                            MGVegetaGlass.instance().event("20000006", map);
                        } else if (owner.data.status == 1) {
                            // Running: sold out leads to the seller's page, otherwise to the stock
                            // detail page.
                            if (stock.total == 0) {
                                TS2Act.toBuyerDetail(owner.context, stock.buyerId);
                            } else {
                                Map<String, String> map = new HashMap();
                                map.put("stockid", stock.stockId);
                                CollectUserData.collectEvent(owner.context, "10003", "整点抢购商品位", map);

                                TS2Act.toStockDetail(owner.context,stock.stockId,"24","");
                                Map<String, Object> eventData = new HashMap<>();
                                eventData.put("index", position);
                                eventData.put("entity_id", stock.stockId);
                                eventData.put("name", "去购买");
                                MGVegetaGlass.instance().event("20000006", eventData);
                            }
                        } else if (owner.data.status == 2) {

                            // Upcoming within 300 seconds no reminder is offered, so the button
                            // opens the stock detail page.
                            if (owner.data.leftTimeForStart <= 300) {
                                Map<String, String> map = new HashMap();
                                map.put("stockid", stock.stockId);
                                CollectUserData.collectEvent(owner.context, "10003", "整点抢购商品位", map);

                                TS2Act.toStockDetail(owner.context,stock.stockId,"24","");
                            } else {
                                String title = "示例商城提醒：“" + stock.name + "”抢购要开始啦，准备好哟~";
                                // Otherwise the button toggles a calendar reminder keyed by
                                // activity, stock and start time. Deleting counts as success on a
                                // return of 1; adding counts as success on a non-null result, and
                                // null is shown as a request to allow calendar access. Each
                                // success redraws so the button text flips.
                                if (CalendarUtil.getInstance(owner.context).hasEvent(owner.data.activityId, stock.stockId, owner.data.getStartTime())) {
                                    if (CalendarUtil.getInstance(owner.context).deleteEvent(owner.data.activityId, stock.stockId, owner.data.getStartTime()) == 1) {
                                        ToastUtils.showToast(owner.context, "取消成功");
                                        notifyDataSetChanged();
                                    }
                                } else {
                                    if (CalendarUtil.getInstance(owner.context).addEvent(title, owner.data.getStartTime(), owner.data.getEndTime(), owner.data.activityId, stock.stockId) != null) {

                                        ToastUtils.showToast(owner.context, "设置成功，开抢前5分钟小助手将提醒您哒");
                                        notifyDataSetChanged();
                                        Map<String, String> map = new HashMap<>();
                                        map.put("stockid", stock.stockId);
                                        CollectUserData.collectEvent(owner.getContext(), "550001", "提醒我", map);
                                    } else {
                                        ToastUtils.showToast(owner.context, "请开启访问日历的权限");
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
                case R.id.seckill_item_more0:
                case R.id.seckill_item_more1:
                case R.id.seckill_item_more2: {
                    // Goes to the same detail screen as the header link.
                    TS2Act.toSecondKillDetail(owner.getContext());
                }
                break;
            }
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int i, Object o) {
            viewGroup.removeView((View) o);
        }
    }

    /**
     * Polls totals every 30 seconds while the sale runs; autoRefresh is read on each tick, so the
     * flag can be toggled without restarting the timer.
     */
    static class RefreshCountTimer extends CountDownTimer {

        final HomeSecondKill owner;

        public RefreshCountTimer(HomeSecondKill owner, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.owner = owner;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (owner.autoRefresh) {
                owner.refreshStock();
            }
        }

        /**
         * Nothing happens here; the status change at the end is done by SeckCountDown.onFinish.
         */
        @Override
        public void onFinish() {
        }
    }

    /**
     * Updates the h/m/s digits each second and moves the sale to its next status at zero.
     */
    static class SeckCountDown extends CountDownTimer {
        final HomeSecondKill owner;

        public SeckCountDown(HomeSecondKill owner, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.owner = owner;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            String[] time = TimeUtils.splitDuration(millisUntilFinished);
            owner.hoursLeft.setText(time[0]);
            owner.minutesLeft.setText(time[1]);
            owner.secondsLeft.setText(time[2]);

            // On the first tick at or below five minutes, an upcoming sale rebases its stored
            // times to now so bindStock sees leftTimeForStart <= 300 and shows starting soon.
            // Example: leftTimeForStart 900 with 299 seconds left gives elapsed 601, leaving
            // leftTimeForStart 299 and leftTimeForEnd cut by 601. A running sale only redraws.
            if (millisUntilFinished <= 5 * 60 * 1000 && !owner.reminded) {
                if (owner.data.status != 1) {
                    long elapsed = owner.data.leftTimeForStart - millisUntilFinished / 1000;
                    owner.data.leftTimeForStart -= elapsed;
                    owner.data.leftTimeForEnd -= elapsed;
                }
                owner.adapter.notifyDataSetChanged();
                owner.reminded = true;
            }
        }

        /**
         * Running becomes ended; upcoming becomes running, with its end measured from now as
         * leftTimeForEnd - leftTimeForStart, e.g. 3899 - 299 = 3600 seconds. setData then redraws
         * and restarts the timers from the changed data.
         */
        @Override
        public void onFinish() {
            if (owner.data.status == 1) {
                owner.data.status = 0;
            } else {
                owner.data.status = 1;
                owner.data.leftTimeForEnd = owner.data.leftTimeForEnd - owner.data.leftTimeForStart;
                owner.data.leftTimeForStart = 0;
            }

            owner.setData(owner.data);
        }
    }

}
