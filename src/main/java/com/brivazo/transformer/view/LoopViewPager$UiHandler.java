/*
 * Drives the auto-scroll tick of LoopViewPager: each MSG_SCROLL_NEXT_BANNER message moves the
 * pager forward by one page. It then posts the same message again 5000 ms later, so a single
 * message keeps the loop running until LoopViewPager removes it.
 */
package com.brivazo.transformer.view;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;

import java.lang.ref.WeakReference;

/**
 * 定时将ViewPager滚动到下一页
 */
public class LoopViewPager$UiHandler extends Handler {
    /**
     * Held weakly so the queued message does not keep the pager in memory; get() yields null once
     * the pager is collected.
     */
    private final WeakReference<LoopViewPager> viewpager;

    LoopViewPager$UiHandler(final LoopViewPager loopViewPager) {
        viewpager = new WeakReference<LoopViewPager>(loopViewPager);
    }

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case LoopViewPager.MSG_SCROLL_NEXT_BANNER:
                Log.d(LoopViewPager.TAG, "[UIHandler] scroll");
                ViewPager viewpager = this.viewpager.get();
                if (viewpager != null) {
                    int currItem = viewpager.getCurrentItem();
                    if (currItem >= 0) {
                        currItem++;
                        try {
                            // An error from the page change is printed, and the next tick is still
                            // posted below.
                            viewpager.setCurrentItem(currItem);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Reposting here makes the scroll repeat; stopLoop cancels the loop by removing
                // this pending message.
                this.sendEmptyMessageDelayed(LoopViewPager.MSG_SCROLL_NEXT_BANNER, 5000);
                break;

            default:
                break;
        }
    }

}
