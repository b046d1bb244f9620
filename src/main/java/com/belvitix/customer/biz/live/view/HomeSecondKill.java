/*
 * Shows one flash-sale round from a RespHome$SeckKillV5. setData picks the status text and the
 * countdown, builds a SecondKillAdapter over the stocks, and while the sale runs it starts a
 * RefreshCountTimer. SeckCountDown and RefreshCountTimer call back into this view through its
 * package-visible members. The countdown rewrites tvCountDown and, when it ends, advances
 * seckKillV5.status and calls setData again. The poller calls requestAmount, whose response
 * patches stock totals in seckKillV5 and refreshes the adapter, so seckKillV5 is mutable state
 * shared by both timers and the adapter.
 */
package com.belvitix.customer.biz.live.view;

import com.belvitix.customer.api.resp.RespHome$SeckKillV5;
import com.belvitix.customer.api.resp.RespHome$SeckKillStock;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.APIHelper;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.RefreshAmountResp;
import com.belvitix.customer.api.resp.RespHome;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.TDebug;
import com.taltedex.amutil.TimeUtils;
import com.ixronex.view.AutoScrollViewBanner;
import com.ixronex.view.BannerViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Compound view for the hourly flash sale: a status line, a countdown, and a manually paged banner
 * that shows stocks two per page. It owns two timers, a one-second countdown and a stock poller,
 * which finish(), or setData with no stocks, stops together.
 */
public class HomeSecondKill extends LinearLayout {

    private LinearLayout llRoot;
    private BannerViewPager bvp;
    private TextView tvSeckillTitle;
    private TextView tvSeckillTime;
    /**
     * Package-visible so SeckCountDown can write the remaining time on each tick.
     */
    TextView tvCountDown;
    private AutoScrollViewBanner mBanner;
    private RefreshCountTimer refreshCountTimer;
    private SeckCountDown seckCountDown;

    public HomeSecondKill(Context context) {
        super(context);
        initView();
    }

    public HomeSecondKill(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BannerViewPager getBvp() {
        return bvp;
    }

    public void setTitle(String title) {
        tvSeckillTitle.setText(title);
    }

    /**
     * Status 0 means ended, 1 means running, and any other value means upcoming. leftTimeForEnd
     * and leftTimeForStart are seconds, multiplied by 1000 for the millisecond timers. Each call
     * rebuilds the adapter and cancels any earlier timer before starting new ones.
     */
    public void setData(RespHome$SeckKillV5 kill) {

        // With no data the last seckKillV5 is kept, but both timers stop so nothing ticks against
        // hidden views.
        if (kill == null || ArrayUtils.isNullOrEmpty(kill.stockInfo)) {
            cancelTimer();
            if(refreshCountTimer !=null){
                refreshCountTimer.cancel();
            }
            llRoot.setVisibility(View.GONE);
            return;
        }
        llRoot.setVisibility(View.VISIBLE);
        // Stored before the timers start, because the countdown's onFinish and requestAmount both
        // read it.
        seckKillV5 = kill;
        if (kill.status == 0) {
            // An ended round needs no countdown, so any running one is stopped and the clock shows
            // zero.
            cancelTimer();
            tvSeckillTime.setText(kill.hour + "点已经结束");
            tvCountDown.setText("00:00:00");
        } else if (kill.status == 1) {
            tvSeckillTime.setText(kill.hour + "点正在抢购");
            tvCountDown.setText(TimeUtils.formatDuration(kill.leftTimeForEnd * 1000));
            startTimer(kill.leftTimeForEnd * 1000);
        } else {
            tvSeckillTime.setText(kill.hour + "点即将开始");
            tvCountDown.setText(TimeUtils.formatDuration(kill.leftTimeForStart * 1000));
            startTimer(kill.leftTimeForStart * 1000);
        }
        secAdapter = new SecondKillAdapter(this, kill.stockInfo);
        // Two stocks per page, with halves rounded up: 3 stocks give 1.5, so 2 pages, and 1 stock
        // gives 0.5, so 1 page.
        int size = Math.round(kill.stockInfo.size() / 2f);
        mBanner.initData(null, secAdapter, size);
        // Starting at 300 leaves room to swipe backwards through the adapter's endless count. The
        // adapter takes the position modulo the page count, so with 2 or 3 pages, 300 lands on the
        // first page.
        bvp.setCurrentItem(300);
        // The old poller is cancelled in every case, so an ended or upcoming round stops polling
        // and a running one never has two pollers.
        if(refreshCountTimer !=null){
            refreshCountTimer.cancel();
        }
        // While the sale is running, poll the remaining stock every 30 seconds
        if(kill.status==1){
            // Its total length is the time left until the sale ends, so polling stops by itself
            // when the round closes.
            refreshCountTimer = new RefreshCountTimer(this,kill.leftTimeForEnd*1000,30*1000);
            refreshCountTimer.start();
        }
    }

    /**
     * Fetches current stock counts for seckKillV5.activityId, tagging the request with this class
     * so finish() can cancel it. A failed request changes nothing, and the next poll tick asks
     * again.
     */
    final void requestAmount() {
        HashMap<String, String> param = new HashMap<>();
        param.put("activityId", seckKillV5.activityId);
        APIHelper.getInstance().get(HomeSecondKill.class,
                "/v5/index/refreshAmount", param, RefreshAmountResp.class, new HttpCallBackBiz<RefreshAmountResp>() {

                    @Override
                    public void onSuccess(RefreshAmountResp result) {
                        // Totals are patched in place in the same list the adapter holds, so
                        // notifying the adapter is enough to redraw the pages.
                        changeAmount(result.rst.info);
                        secAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }

    /**
     * Matches each returned stockId against the stocks and copies its total to the first match.
     * Ids with no match are skipped, and null info or missing data makes the call a no-op.
     */
    final void changeAmount(ArrayList<RefreshAmountResp.AmountInfo> info){
        if(info!=null&&seckKillV5!= null&&seckKillV5.stockInfo!=null){
            for(int i=0;i<info.size();i++){
                RefreshAmountResp.AmountInfo ai = info.get(i);
                for(int j=0;j<seckKillV5.stockInfo.size();j++){
                    RespHome$SeckKillStock stock = seckKillV5.stockInfo.get(j);
                    if(TextUtils.equals(ai.stockId,stock.stockId)){
                        stock.total = ai.total;
                        TDebug.log("wh", "刷新库存--stockId = " + stock.stockId);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Shared with the timers and the adapter: the adapter built for the last non-empty round, and
     * that round itself.
     */
    SecondKillAdapter secAdapter;
    RespHome$SeckKillV5 seckKillV5;


    private void initView() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.anim_second_kill, this);
        llRoot = (LinearLayout) findViewById(R.id.ll_root);
        tvSeckillTitle = (TextView) findViewById(R.id.tv_seckill_title);
        tvSeckillTime = (TextView) findViewById(R.id.tv_seckill_time);
        tvCountDown = (TextView) findViewById(R.id.tv_count_down);

        TextView tvMore = (TextView) findViewById(R.id.tv_more);

        FrameLayout bannerContainer = (FrameLayout) findViewById(R.id.flHeadBanner);
        mBanner = new AutoScrollViewBanner(getContext(),750,600);

        // Auto-scroll is off, so pages change only when swiped.
        mBanner.setAuto(false);
        bvp = mBanner.getViewFlipper();
        bannerContainer.addView(mBanner);
        // The more link opens the flash-sale detail screen and logs the click.
        tvMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TS2Act.toSecondKillDetail(getContext());
                CollectUserData.trackWithUser(getContext(), "510001", "整点抢购页入口点击", (Map<String, String>) null);
            }
        });

    }

    public void finish(){
        cancelTimer();
        if(refreshCountTimer !=null){
            refreshCountTimer.cancel();
        }
        // Cancels in-flight stock requests, using the same class tag that requestAmount passes.
        APIHelper.getInstance().cancelHTTPRequest(HomeSecondKill.class);
    }

    /**
     * Only one countdown runs at a time: any previous one is cancelled before the new one starts
     * with one-second ticks.
     */
    private void startTimer(long time) {
        cancelTimer();
        seckCountDown = new SeckCountDown(this,time,1000);
        seckCountDown.start();
    }

    private void cancelTimer() {
        if (seckCountDown != null) {
            seckCountDown.cancel();
        }
    }
}
