/*
 * Measures how long a page takes to load in three stages, using wall-clock millisecond stamps, and
 * reports them once as event 31001. The constructor records the creation stamp. Callers then call
 * requestStart, requestFinish and dataHandleFinish in that order. That last call sends the report
 * and zeroes every stamp.
 */
package com.brivazo.utils;

import android.text.TextUtils;

import com.ixronex.utils.MGInfo;
import com.brivazo.hotpatch.BreakPreverified;

import java.util.HashMap;
import java.util.Map;

/**
 * 1、三个阶段时间点： <br>
 * 页面OnCreate <br>
 * 网络请求开始(requestStart)：包括分发、本地缓存读取等时间 <br>
 * 网络请求结束（request）<br>
 * 数据处理结束(dataHandleFinish)<br>
 * 
 * 2、阶段时间点边界和计算公式 <br>
 * <br>
 *         requestStart - onCerate =  stage1 <br>
 *         request - requestStart = stage2 <br>
 *         dataHandleFinish - request = stage3 <br>
 * 
 * 3、数据格式 <br>
 * eventid= 31001 stage1 = xxx , stage2 = yyy, stage3 = zzz url = xxxx.page wifi =
 * 1/0 <br>
 * 
 */
public class MGPageVelocityTrack {

    /** 页面url */
    String mPageUrl;

    /** oncreate时间 */
    long mPageOnCreate;
    /** 网络请求开始时间 */
    long mRequestStart;
    /** 网络请求结束时间 */
    long mRequestFinish;
    /** 数据处理结束，即渲染结束 */
    long mDataHandleFinish;

    
    /**
     * eventid = 31001
     */
    public MGPageVelocityTrack(String pageUrl) {
        // 引用补丁包中的类，避免本类被预校验
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}

        mPageOnCreate = 0L;
        mRequestStart = 0L;
        mRequestFinish = 0L;
        mDataHandleFinish = 0L;

        // Keeps only the part before the first "?", so "a.page?id=7" is stored as "a.page"; null
        // or empty input becomes "".
        if (!TextUtils.isEmpty(pageUrl)) {
            int index = pageUrl.indexOf("?");
            if (-1 == index) {
                mPageUrl = pageUrl;
            } else {
                mPageUrl = pageUrl.substring(0, index);
            }
        } else {
            mPageUrl = "";
        }

        pageOnCreate();
    }

    void pageOnCreate() {
        mPageOnCreate = System.currentTimeMillis();
    }

    public void requestStart() {
        mRequestStart = System.currentTimeMillis();
    }

    public void requestFinish() {
        mRequestFinish = System.currentTimeMillis();
    }

    public void dataHandleFinish() {
        mDataHandleFinish = System.currentTimeMillis();
        // A zero stamp was either never set or cleared by an earlier report, so no report is sent,
        // though mDataHandleFinish has already been overwritten above.
        if (0L == mPageOnCreate) {
            return;
        }
        if (0L == mRequestStart) {
            return;
        }
        if (0L == mRequestFinish) {
            return;
        }
        buildEvent();
    }

    private void buildEvent() {
        Map<String, Object> params = new HashMap<String, Object>();

        // Example: created at 1000, request start 1200, request finish 1500, data handled 1700
        // give stage1 200, stage2 300 and stage3 200 milliseconds.
        long stage1 = mRequestStart - mPageOnCreate;
        long stage2 = mRequestFinish - mRequestStart;
        long stage3 = mDataHandleFinish - mRequestFinish;

        params.put("url", mPageUrl);
        params.put("stage1", stage1);
        params.put("stage2", stage2);
        params.put("stage3", stage3);
        // The wifi flag goes out as the string "1" or "0", not as a boolean.
        params.put("wifi", MGInfo.isWifi() ? "1" : "0");

        MGVegetaGlass.instance().event("31001", params);

        // 燃烧后，自己清空
        clear();
    }

    /**
     * Because mPageOnCreate is zeroed too, a later dataHandleFinish reports nothing until
     * pageOnCreate, requestStart and requestFinish are all set again.
     */
    private void clear() {
        mPageOnCreate = 0L;
        mRequestStart = 0L;
        mRequestFinish = 0L;
        mDataHandleFinish = 0L;
    }

}
