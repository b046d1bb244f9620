/*
 * Serializes a system event as one tab-separated line: app id, type, device, start time, user,
 * sorted refer url, system event type, event time and adjust.
 */
package com.brivazo.vegetaglass;

import android.text.TextUtils;

import com.brivazo.hotpatch.BreakPreverified;

public class SystemEvent extends Event {

    /**
     * Package-private, so only code in this package can assign it.
     */
    String mSystemEventType;

    public SystemEvent() {
        // referencing a class from another dex keeps this class from being pre-verified, so it can be hot-patched
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    /**
     * Substitutes the literal text null for a null or empty type, so that column is never blank.
     */
    public String getSystemEventType() {
        return TextUtils.isEmpty(mSystemEventType) ? "null" : mSystemEventType;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(VegetaGlassV2.APP_ID).append("\t").append(mEventType.type).append("\t")
                .append(getDeviceID()).append("\t").append(mStartDeviceTimestamp).append("\t")
                .append(getUserID()).append("\t").append(makeSortedUrl(getReferUrl())).append("\t")
                .append(getSystemEventType()).append("\t").append(mEventTimestamp).append("\t")
                .append(mAdjust).append("\n");
        return sb.toString();
    }
}
