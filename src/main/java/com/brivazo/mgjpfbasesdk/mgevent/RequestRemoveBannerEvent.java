/*
 * Event object carrying one banner pager, handed to whatever handles the removal request.
 */
package com.brivazo.mgjpfbasesdk.mgevent;

import com.brivazo.mgjpfbasesdk.banner.PFBannerPager;

public class RequestRemoveBannerEvent {
    public final PFBannerPager pager;

    public RequestRemoveBannerEvent(PFBannerPager pager) {
        this.pager = pager;
    }
}
