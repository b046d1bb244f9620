package com.brivazo.mgjpaysdk.util;

import com.brivazo.utils.MGPageVelocityTrack;

/**
 * Measures how fast a cashier page loads (create, request start/finish, data shown); one tracker
 * per page, started by onCreate.
 */
public class PFPageTracker {

    private MGPageVelocityTrack mTrack;

    public void onCreate(String pageUrl) {
        mTrack = new MGPageVelocityTrack(pageUrl);
    }

    public void requestStart() {
        if (mTrack != null) {
            mTrack.requestStart();
        }
    }

    public void requestFinish() {
        if (mTrack != null) {
            mTrack.requestFinish();
        }
    }

    public void dataHandleFinish() {
        if (mTrack != null) {
            mTrack.dataHandleFinish();
        }
    }
}
