/*
 * Network request event whose toString writes thirteen tab-separated columns, with a different
 * order from the base event's line, and puts version, error and network into the JSON extra.
 */
package com.brivazo.vegetaglass;

import android.text.TextUtils;

import java.util.HashMap;

public class NetEvent extends Event {
    /**
     * Hides the base class's network field; buildNetWork assigns this one and this toString reads
     * it.
     */
    public int network;
    public String ver = "";
    public String error = "";

    public String mRequestPath;
    public int mSysCode;
    public long mRequestCostTime;
    public int mRequestSize;
    public int mResponseSize;
    public int mBizCode;
    public String mBizCodeStr;

    public NetEvent() {
    }

    @Override
    public String toString() {
        if (extra == null) {
            extra = new HashMap<String, Object>();
        }

        extra.put("ver", ver);
        extra.put("error", error);
        extra.put("network", network);
        // When no string code was given, the integer code is used, so a mBizCode of 0 is logged as
        // "0".
        if (TextUtils.isEmpty(mBizCodeStr)) {
            mBizCodeStr = String.valueOf(mBizCode);
        }
        StringBuilder builder = new StringBuilder();
        // Column numbers are noted at the end of each line; changing the order changes the log
        // format.
        builder.append(VegetaGlassV2.APP_ID).append("\t");//1
        builder.append(mEventType.type).append("\t");//2
        builder.append(getDeviceID()).append("\t");//3
        builder.append(mStartDeviceTimestamp).append("\t");//4
        builder.append(mRequestPath == null ? "" : mRequestPath).append("\t");//5
        builder.append(mSysCode).append("\t");//6
        builder.append(mRequestCostTime).append("\t");//7
        builder.append(mEventTimestamp).append("\t");//8
        builder.append(mAdjust).append("\t");//9
        builder.append(mRequestSize).append("\t");//10
        builder.append(mResponseSize).append("\t");//11
        builder.append(mBizCodeStr).append("\t");//12
        // extra was created above if absent, so the JSON form is always written.
        builder.append(extra == null ? "" : map2Json(extra)).append("\n");//13
        return builder.toString();
    }
}
