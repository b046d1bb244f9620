/*
 * Auto-advancing ViewPager: a LoopViewPager$UiHandler created at construction posts a scroll tick
 * every 5000 ms, and startLoop and stopLoop arm and cancel it. A finger down pauses the loop and
 * the release restarts it, and window attach and detach do the same over the view's lifetime.
 * startLoop clears any pending tick first, so at most one tick is queued however often it is
 * called.
 */
package com.brivazo.transformer.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

/**
 * 支持左右滑动的ViewPager控件
 */
public class LoopViewPager extends ViewPager {
    static String TAG = LoopViewPager.class.getSimpleName();
    private static final int MSG_DISMISS_SCROLL = 0x02;
    /**
     * The tick that LoopViewPager$UiHandler's handleMessage switches on and reschedules.
     */
    static final int MSG_SCROLL_NEXT_BANNER = 0x01;

    private LoopViewPager$UiHandler mUiHandler;

    public LoopViewPager(Context context) {
        super(context);
        init();
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Called from both constructors, so the loop is armed as soon as the view exists, before it is
     * attached to a window.
     */
    public void init() {
        mUiHandler = new LoopViewPager$UiHandler(this);
        startLoop();
    }

    public void startLoop() {
        Log.d(TAG, "[startLoop]");
        if (mUiHandler != null) {
            if (mUiHandler.hasMessages(MSG_SCROLL_NEXT_BANNER)) {
                mUiHandler.removeMessages(MSG_SCROLL_NEXT_BANNER);
            }
            // Because the old tick is removed first, repeated calls restart the 5 s wait rather
            // than stacking ticks that would scroll several pages at once.
            mUiHandler.sendEmptyMessageDelayed(MSG_SCROLL_NEXT_BANNER, 5000);
        }
    }

    public void stopLoop() {
        Log.d(TAG, "[stopLoop]");
        if (mUiHandler != null && mUiHandler.hasMessages(MSG_SCROLL_NEXT_BANNER)) {
            mUiHandler.removeMessages(MSG_SCROLL_NEXT_BANNER);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event is passed on first so swipes behave normally; the loop changes only add to
        // that.
        boolean bResult = super.dispatchTouchEvent(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down pauses auto-scroll while the user drags, and the matching up re-arms it
                // with a full 5 s delay.
                stopLoop();
                break;
            case MotionEvent.ACTION_UP:
                startLoop();
                break;
        }

        return bResult;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.d(TAG, "[onAttachedToWindow] + BEGIN");
        startLoop();
        Log.d(TAG, "[onAttachedToWindow] + END");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.d(TAG, "[onDetachedFromWindow] + BEGIN");
        stopLoop();
        Log.d(TAG, "[onDetachedFromWindow] + END");
    }

}
