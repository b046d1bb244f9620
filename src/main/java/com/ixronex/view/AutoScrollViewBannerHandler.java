/*
 * Main-thread side of the auto-scroll timer: each message from the timer task either advances the
 * banner one page or consumes a pending skip. The handler holds the banner only weakly, so it does
 * not keep the banner reachable. Once the banner is collected, messages are ignored.
 */
package com.ixronex.view;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class AutoScrollViewBannerHandler extends Handler {

    WeakReference<AutoScrollViewBanner> mBanner;

    AutoScrollViewBannerHandler(AutoScrollViewBanner banner) {
        mBanner = new WeakReference<AutoScrollViewBanner>(banner);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // get() is called separately on each use, so the object it returns can change between
        // calls if collection happens in between.
        if (null != mBanner.get()) {
            if (mBanner.get().mIsFirst) {
                mBanner.get().flipperShowNext();
            } else {
                // Consumes a pending skip instead of advancing, so the next message will advance.
                mBanner.get().mIsFirst = true;
            }
        }
    }
}
