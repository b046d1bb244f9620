/*
 * Runs an image carousel made of a BannerViewPager and a row of indicator dots, and can page
 * itself automatically. initData installs either a TGPageAdapter over IBanner items or a caller's
 * adapter, then builds one dot per real item. For a multi-item list it also jumps to a position in
 * the middle of the adapter's enlarged range. Auto paging starts when the view is attached and
 * stops when it is detached. A Timer task counts ticks off the UI thread and, every thirteenth
 * tick, posts to a Handler that calls flipperShowNext on the thread that created it. mCurIndex
 * holds the raw pager position, which is reduced modulo childCount only when a dot is selected.
 */
package com.ixronex.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixronex.utils.TypeEnum.ClickType;
import com.ixronex.utils.Utils;
import com.brivazo.astonmartin.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

/**
 * <p>
 * show picture banner with auto scrolling
 * </p>
 * <p>
 * eg xml
 * <p>
 * com.ixronex.view.AutoScrollViewBanner
 * android:id="@+id/banner" android:layout_width="fill_parent"
 * android:layout_height="110dp" android:layout_marginBottom="0dip"
 * android:layout_marginTop="20dip" />
 * <p/>
 * <p>
 * eg. code
 * <p>
 * viewBanner = (AutoScrollViewBanner) findViewById(R.id.banner);
 * ArrayList<IBannner> bannerList = new arraylist<IBanner>();
 * viewBanner.initData(bannerList);
 * viewBanner.setOnItemClickListener(listener);
 * </p>
 *
 */
public class AutoScrollViewBanner extends RelativeLayout {

    private static final int VIEW_BANNER_CLICK_MAX_LENGTH = 40;
    private static long TIMER_PERIOD = 500;

    /**
     * The timer task counts up to this value before sending a message. With a 500 ms period, the
     * first advance comes 6000 ms after start and later ones every 6500 ms.
     */
    static int TIMER_COUNTER = 12;

    private Context mCtx;
    public BannerViewPager mViewFlipper;
    private LinearLayout mIndicatorLayout;
    private List<ImageView> mIndicatorList;
    private int mIndicatorBg;
    private int mIndicatorLyBg;
    private boolean mNeedAuto = true;

    private boolean mCanScroll = true;
    /**
     * Holds the raw adapter position, which can go far beyond childCount, for example 1501. It is
     * written by flipperShowNext and by the page listener.
     */
    int mCurIndex;
    /**
     * When false, the next handler message is skipped instead of advancing, and the flag is set
     * back to true.
     */
    boolean mIsFirst;

    private Timer mTimer;

    private AutoScrollViewBannerTimerTask myTimerTask;

    AutoScrollViewBanner$OnItemClickListener mOnItemClickListener;

    public AutoScrollViewBanner$OnChangeListener mOnChangeListener;

    PagerAdapter pageAdapter;

    Handler myHandler;

    public boolean isLoop = false;

    /**
     * Keeps dots, mCurIndex and the timer in step with user swipes as well as automatic ones.
     */
    OnPageChangeListener onPageChangeListener = new AutoScrollViewBannerPageListener(this);

    private HashMap<String, String> params;

    private ClickType clickType;

    private int childCount = 0;

    public void setOnChangeListener(AutoScrollViewBanner$OnChangeListener l) {
        this.mOnChangeListener = l;
    }

    public AutoScrollViewBanner$OnChangeListener getOnChangeListener() {
        return mOnChangeListener;
    }

    public void setOnItemClickListener(AutoScrollViewBanner$OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }

    public BannerViewPager getViewFlipper() {
        return mViewFlipper;
    }

    public AutoScrollViewBanner(Context context) {
        this(context, null);
    }

    public AutoScrollViewBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Sizes the pager from the screen width and a width-to-height ratio; see setWidthHeight.
     */
    public AutoScrollViewBanner(Context context, int wid, int hit) {
        this(context);
        setWidthHeight(wid, hit);
    }

    /**
     * height is in pixels and is applied to the pager only, not to the banner itself.
     */
    public AutoScrollViewBanner(Context context, int height) {
        this(context);
        LayoutParams para = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        mViewFlipper.setLayoutParams(para);
    }

    private void init(Context context) {
        this.mCtx = context;
        this.mCurIndex = 0;
        this.mIsFirst = true;

        // Attaches the layout to this view, so the pager and indicator lookups below depend on the
        // ids it defines.
        LayoutInflater.from(context).inflate(R.layout.view_autoscroll_banner, this, true);

        mViewFlipper = (BannerViewPager) this.findViewById(R.id.auto_scroll_banner);
        mIndicatorLayout = (LinearLayout) findViewById(R.id.auto_scroll_view_indicator);

        mIndicatorList = new ArrayList<>();
        mIndicatorBg = R.drawable.selector_indicator;

    }

    public void setWidthHeight(int width, int height) {
        // Keeps the given aspect ratio at full screen width. For example, width 750, height 300
        // and a 1080 px screen give 1080 * 300 / 750 = 432 px. The float cast stops integer
        // division from truncating the result to 0.
        int scaledHeight = (int) ((float) Utils.getScreenWith(mCtx) * height / width);
        LayoutParams para = new LayoutParams(LayoutParams.MATCH_PARENT, scaledHeight);
        mViewFlipper.setLayoutParams(para);
    }

    /**
     * Only read in onAttachedToWindow, so changing it while attached does not start or stop a
     * running timer.
     */
    public void setAuto(boolean enable) {
        this.mNeedAuto = enable;
    }

    /**
     * 设置viewpager 的 缓冲页面数
     *
     * @param page
     */
    public void setViewPagerOffscreenPageLimit(int page) {
        mViewFlipper.setOffscreenPageLimit(page);
    }

    /**
     * enable or disable the auto flip.
     *
     * @param canFlip
     */
    public void setCanScroll(boolean canFlip) {
        // The timer keeps ticking while this is false; flipperShowNext just returns without
        // moving.
        this.mCanScroll = canFlip;
    }

    /**
     * A fresh timer is started on every attach.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mNeedAuto) {
            startFlipperTimer();
        }
    }

    /**
     * Cancels the timer so its thread does not keep posting to a detached view.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopFlipperTimer();
    }

    /**
     * Only affects dots built by a later updateIndicators or initData.
     */
    public void setIndicatorImg(int resid) {
        mIndicatorBg = resid;
    }

    /**
     * A resource of 0, the default, clears the indicator row's background when updateIndicators
     * applies it.
     */
    public void setIndicatorLyBg(int resid) {
        mIndicatorLyBg = resid;
    }

    public int getImageCount() {
        return childCount;
    }

    public void initData(ArrayList<IBanner> listImage) {
        initData(listImage, null, 0);
    }

    /**
     * If both listImage and adapter are null, the call returns without touching the current
     * content. When listImage is given, adapter and size are ignored and the item count is taken
     * from the list.
     */
    public void initData(ArrayList<IBanner> listImage, PagerAdapter adapter, int size) {
        if (listImage != null || adapter != null) {
            mViewFlipper.removeAllViews();
            mIndicatorLayout.removeAllViews();
            mIndicatorList.clear();
        } else {
            return;
        }

        if (listImage == null) {
            childCount = size;
            pageAdapter = adapter;
        } else {
            childCount = listImage.size();
            pageAdapter = new TGPageAdapter(this, listImage);
        }

        mViewFlipper.setAdapter(pageAdapter);
        mViewFlipper.setOnPageChangeListener(onPageChangeListener);
        updateIndicators(childCount);
    }

    /**
     * Rebuilds all dots and hides the dot row when there are zero or one items.
     */
    public void updateIndicators(int count) {
        childCount = count;

        mIndicatorList.clear();
        mIndicatorLayout.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = 4;
            params.leftMargin = 4;
            imageView.setImageResource(mIndicatorBg);
            mIndicatorLayout.addView(imageView, params);
            mIndicatorList.add(imageView);
        }
        // This runs after the loop, so setIndicatorLyBg must be called before this method for the
        // change to show.
        mIndicatorLayout.setBackgroundResource(mIndicatorLyBg);

        //指示器的可视范围设置，如果当前可视范围的childCount为1，则让指示器空间也不可视
        if (count <= 1) {
            mIndicatorLayout.setVisibility(View.GONE);
        } else {
            mIndicatorLayout.setVisibility(View.VISIBLE);
        }

        //大于1张bitmap是可以循环的。
        if (count != 1) {
            boolean needSetCurrent = true;
            try {
                // The pager jumps to childCount * 500 only if the adapter has more positions than
                // that. For example, 3 items in a TGPageAdapter give 1500 < 3000, and position
                // 1500 maps to item 1500 % 3 = 0. If getCount throws, for example while
                // pageAdapter is still null, the flag stays true.
                needSetCurrent = (childCount * 500) < (pageAdapter.getCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
            //如果child总量与缓存设置的大小的bitmap量小于Viewpager最大能滑动到的childCount才允许
            if (needSetCurrent) {
                // Starting in the middle lets the user swipe backward as well as forward. The
                // change is immediate, without animation.
                mViewFlipper.setCurrentItem(childCount * 500, false);
            }
        }
        /**
         * 第一张强制选中.
         */
        updateIndicator(0, 0);
    }

    /**
     * Stops any previous timer first, so only one task runs at a time. The Handler binds to the
     * calling thread's Looper, which is why flipperShowNext runs on that thread rather than on the
     * Timer thread.
     */
    public void startFlipperTimer() {
        stopFlipperTimer();
        myHandler = new AutoScrollViewBannerHandler(this);
        mTimer = new Timer();
        myTimerTask = new AutoScrollViewBannerTimerTask(this);
        // The first tick runs with no delay and counts as 1 of 13.
        mTimer.scheduleAtFixedRate(myTimerTask, 0, TIMER_PERIOD);
    }

    /**
     * Resets the counter before cancelling. Each step is null-checked, so calling this with
     * nothing running does nothing.
     */
    public void stopFlipperTimer() {
        if (myTimerTask != null) {
            myTimerTask.mCount = 0;
            myTimerTask.cancel();
            myTimerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }

    /**
     * Restarts the countdown so the next automatic advance is a full 13 ticks away. The page
     * listener calls this on every page selection.
     */
    public void resetTimer() {
        if (myTimerTask != null) {
            myTimerTask.mCount = 0;
        }
    }

    public void flipperShowNext() {
        if (childCount != 0 && mCanScroll) {
            final int prevIndex = mCurIndex;
            // Wraps at the adapter's count, not childCount. With 3 items and 3000 positions, 2999
            // goes to 0.
            mCurIndex = (mCurIndex + 1) % pageAdapter.getCount();
            mViewFlipper.setCurrentItem(mCurIndex, true);
            updateIndicator(prevIndex, mCurIndex);
        }
    }

    /**
     * Both positions are reduced modulo childCount, so raw pager positions map to dots; for
     * example, 1501 with 3 items selects dot 1. If both indices are the same, that dot ends up
     * selected. With childCount 0 nothing changes.
     */
    final void updateIndicator(int preIndex, int currentIndex) {
        if (childCount != 0) {
            preIndex = preIndex % childCount;
            currentIndex = currentIndex % childCount;
            ImageView preView = mIndicatorList.get(preIndex);
            ImageView view = mIndicatorList.get(currentIndex);
            preView.setSelected(false);
            view.setSelected(true);
        }
    }

    /**
     * get the banner image number.
     *
     * @return  int
     */
    public int getTotal() {
        return childCount;
    }

    public void setParams(HashMap<String, String> params, ClickType clickType) {
        this.params = params;
        this.clickType = clickType;
    }
}
