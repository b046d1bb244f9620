/*
 * SwipeRefreshLayout that steps aside for horizontal gestures. It refuses interception entirely
 * when pull-to-refresh is turned off, on any event for which a registered BannerViewPager's
 * request() returns true, and for the rest of a gesture once it has moved horizontally past the
 * slop. Otherwise it intercepts exactly when the base class would.
 */
package com.belvitix.customer.view;

import com.ixronex.view.BannerViewPager;
import android.content.Context;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.belvitix.customer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义SwipeRefreshLayout: 通过setVp传入的BannerViewPager正在滑动时,或手指横向拖动时,
 * 不拦截触摸事件, 交给子控件处理.
 */
public class TsSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Unlike setEnabled, setting this false stops this layout from ever intercepting, so children
     * receive every event.
     */
    private boolean pullToRefreshEnabled = true;
    private boolean isSwiping;
    private float downX;
    private float downY;
    private int touchSlop;
    private List<BannerViewPager> viewPagers;
    private TSWebView webView;

    /**
     * This constructor leaves touchSlop at 0, so any horizontal movement larger than the vertical
     * one counts as a swipe.
     */
    public TsSwipeRefreshLayout(Context context) {
        super(context);
        viewPagers = new ArrayList<>();
    }

    /**
     * Only this constructor sets the colours and the touch slop. Both constructors create the
     * pager list; onInterceptTouchEvent still checks it for null.
     */
    public TsSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeResources(R.color.theme_red);
        setProgressViewOffset(false, 0, 220);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(config);
        viewPagers = new ArrayList<>();
    }

    public void setPulltoRefreshable(boolean isEnabled) {
        this.pullToRefreshEnabled = isEnabled;
    }

    /**
     * Turns the refresh gesture on or off as the content scrolls (the layout's enabled state).
     */
    public void enalbeOnScroll(boolean enable) {
        setEnabled(enable);
    }

    /**
     * A pager already in the list is not added twice.
     */
    public void setVp(BannerViewPager viewPager) {
        if (!viewPagers.contains(viewPager)) {
            viewPagers.add(viewPager);
        }
    }

    public void setWv(TSWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!pullToRefreshEnabled) {
            return false;
        }
        // Whenever refresh is on, the base class sees the event first, so its drag tracking stays
        // current even when its answer is then overridden.
        boolean isHappened = super.onInterceptTouchEvent(ev);
        if (viewPagers != null) {
            for (BannerViewPager viewPager : viewPagers) {
                // A veto on ACTION_DOWN also skips recording downX and downY below, so later moves
                // compare against the previous gesture's start.
                if (viewPager.request()) {
                    return false;
                }
            }
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                isSwiping = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                final float x = ev.getX();
                final float y = ev.getY();
                // A horizontal drag past the slop blocks refresh until ACTION_UP, ACTION_CANCEL or
                // the next ACTION_DOWN.
                if (Math.abs(x - downX) > touchSlop && Math.abs(
                        x - downX) > Math.abs(y - downY)
                        ) {
                    isSwiping = true;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                isSwiping = false;
                break;
            }
            default: {
                break;
            }
        }
        // Example: a move of 30 px right and 5 px down with slop 16 sets isSwiping, so this
        // returns false whatever the base class decided.
        return isHappened && !isSwiping;
    }

}
