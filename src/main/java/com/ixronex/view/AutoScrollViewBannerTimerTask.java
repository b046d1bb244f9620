/*
 * Timer-thread half of the auto-scroll: each tick counts, and every thirteenth tick it sends an
 * empty message to the banner's handler and starts counting again.
 */
package com.ixronex.view;

import android.os.Message;

import java.util.TimerTask;

class AutoScrollViewBannerTimerTask extends TimerTask{

    final AutoScrollViewBanner banner;

    /**
     * Shared with the banner, whose resetTimer and stopFlipperTimer set it back to 0.
     */
    public int mCount = 0;

    AutoScrollViewBannerTimerTask(AutoScrollViewBanner banner) {
        this.banner = banner;
    }

    @Override
    public void run(){
        // Counting goes from 0 up to TIMER_COUNTER, so the message is sent on the tick after the
        // counter reaches 12.
        if(mCount < AutoScrollViewBanner.TIMER_COUNTER){
            mCount ++;
        }
        else{
            // myHandler is created in startFlipperTimer before this task is scheduled.
            banner.myHandler.sendMessage(new Message());
            mCount = 0;
        }
    }
}
