/*
 * Builds and serializes analytics records. The static factories each create one event subtype, set
 * its type and a timestamp in whole seconds, and attach the caller's extra map, while network and
 * crash builders also fill sizes, codes and a server-adjusted time. Callers then chain setters
 * such as setDeviceID, setUserID, setStartDeviceTimestamp or immediately on the returned event.
 * toString writes the event as one tab-separated log line ending in a newline, with URLs rebuilt
 * so their query keys are sorted and with extra rendered as JSON by a Gson instance that all
 * events share.
 */
package com.brivazo.vegetaglass;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.ixronex.utils.AMUtils;
import com.ixronex.utils.MGInfo;
import com.ixronex.utils.ServerTimeUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.brivazo.manager.MGStatisticsManager;
import com.brivazo.utils.MGVegetaGlass;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 基类
 */
public class Event {

    /**
     * Created on the first map2Json call, with HTML escaping off, and then reused by every event.
     */
    protected static Gson mGson = null;

    /**
     * 设备ID
     */
    String mDeviceID;

    /**
     * 用户ID
     */
    String mUserID;

    /**
     * 访问来源URL
     */
    String mReferUrl;

    /**
     * 访问当前URL
     */
    String mUrl;

    /**
     * 事件的时间
     */
    long mEventTimestamp;

    /**
     * 开机启动时间
     */
    long mStartDeviceTimestamp;

    /**
     * 校验后的服务器时间
     */
    long mAdjust;

    /**
     * Network class captured when the event is built; toString copies it into extra under the key
     * "network".
     */
    int network;

    /**
     * Must be set before toString, which reads its type directly instead of going through
     * getEventType's Custom default.
     */
    EventType mEventType;
    /**
     * May be null until getExtra, toString or addSnumToExtra creates it; factories keep the
     * caller's map itself, so toString's "network" entry lands in that map.
     */
    Map<String, Object> extra;
    /**
     * 是否要马上发送
     */
    boolean immediately;

    public Event() {
    }

    /**
     * The timestamp is in seconds: 1700000000123 ms becomes 1700000000.
     */
    public static Event buildPage(String referUrl, String currentUrl, Map<String, Object> extra) {
        PageEvent event = new PageEvent();
        event.mEventType = EventType.Page;
        event.mReferUrl = referUrl;
        event.mUrl = currentUrl;
        event.extra = extra;
        event.mEventTimestamp = System.currentTimeMillis() / 1000;
        event.network = getNetworkClassSafe();
        return event;
    }

    /**
     * The cost is endTime minus startTime in whatever unit the caller uses; the version name and
     * server-adjusted seconds are read at build time.
     */
    public static Event buildSocketNetWork(String requestPath, int sysCode, long startTime,
                                           long endTime, int requestSize, int responseSize, int
                                                   mBizCode, String mError, int mNetwork, String
                                                   mServerIP, String mApiVer, Map<String, Object>
                                                   mExtra) {
        SocketNetEvent socketNetEvent = new SocketNetEvent();
        socketNetEvent.mEventType = EventType.SocketNet;
        socketNetEvent.mRequestPath = requestPath;
        socketNetEvent.mSysCode = sysCode;
        socketNetEvent.mRequestCostTime = endTime - startTime;
        socketNetEvent.mRequestSize = requestSize;
        socketNetEvent.mResponseSize = responseSize;
        socketNetEvent.mBizCode = mBizCode;
        socketNetEvent.error = mError;
        socketNetEvent.network = mNetwork;
        socketNetEvent.serverip = mServerIP;
        socketNetEvent.apiver = mApiVer;

        // A null extra is replaced so that later puts into the map cannot fail.
        socketNetEvent.extra = (mExtra == null ? new HashMap<String, Object>() : mExtra);
        socketNetEvent.mEventTimestamp = System.currentTimeMillis() / 1000;
        socketNetEvent.mAdjust = ServerTimeUtil.currentServerTime() / 1000;
        socketNetEvent.ver = MGVegetaGlass.instance().getVersionName();
        return socketNetEvent;
    }

    /**
     * Holds raw bytes, a target URL and a callback; no network class or extra map is set here.
     */
    public static Event buildWebCrash(String sendURL, byte[] data, UploadCallBack callback) {
        WebCrashEvent event = new WebCrashEvent();
        event.mEventType = EventType.WebCrash;
        event.mData = data;
        event.mCallBack = callback;
        event.mSendUrl = sendURL;
        event.mEventTimestamp = System.currentTimeMillis() / 1000;
        return event;
    }

    /**
     * The type string is stored in the refer URL slot and the content in mSystemEventType, and the
     * event type is Invalid.
     */
    public static Event buildSystem(String type, String content) {
        SystemEvent event = new SystemEvent();
        event.mEventType = EventType.Invalid;
        event.mReferUrl = type;
        event.mSystemEventType = content;
        event.mEventTimestamp = System.currentTimeMillis() / 1000;
        return event;
    }

    /**
     * build 网络网路请求的统计参数
     */
    @Deprecated
    public static Event buildNetWork(String mRequest,
                                     int mSysCode,
                                     long startTimeStamp,
                                     long endTimeStamp,
                                     long clientStartTime,
                                     long serverEndTime,
                                     int mRequest_size,
                                     int mResponse_size,
                                     int mBiz_code,
                                     String mError,
                                     int mNetwork,
                                     Map<String, Object> extra) {
        // clientStartTime and serverEndTime are dropped; only the other values reach the
        // string-code builder.
        return buildNetWork(mRequest, mSysCode, startTimeStamp, endTimeStamp, mRequest_size,
                mResponse_size, mBiz_code, mError, mNetwork, extra);
    }

    /**
     * build 网络网路请求的统计参数
     */
    @Deprecated
    public static Event buildNetWork(String mRequest,
                                     int mSysCode,
                                     long startTimeStamp,
                                     long endTimeStamp,
                                     int mRequest_size,
                                     int mResponse_size,
                                     int mBiz_code,
                                     String mError,
                                     int mNetwork,
                                     Map<String, Object> extra) {
        // Converts the integer business code to text, so 200 becomes "200".
        return buildNetWork(mRequest, mSysCode, startTimeStamp, endTimeStamp, mRequest_size,
                mResponse_size, String.valueOf(mBiz_code), mError, mNetwork, extra);
    }

    /**
     * build 网络网路请求的统计参数
     */
    public static Event buildNetWork(String mRequest,
                                     int mSysCode,
                                     long startTimeStamp,
                                     long endTimeStamp,
                                     int mRequest_size,
                                     int mResponse_size,
                                     String mBizCodeStr,
                                     String mError,
                                     int mNetwork,
                                     Map<String, Object> extra) {
        // Cost is endTimeStamp minus startTimeStamp, so a start of 1000 and an end of 1250 give
        // 250.
        NetEvent netEvent = new NetEvent();
        netEvent.mEventType = EventType.NetWork;
        netEvent.mRequestPath = mRequest;
        netEvent.mSysCode = mSysCode;
        netEvent.mRequestCostTime = endTimeStamp - startTimeStamp;
        netEvent.mRequestSize = mRequest_size;
        netEvent.mResponseSize = mResponse_size;
        netEvent.mBizCodeStr = mBizCodeStr;
        netEvent.error = mError;
        netEvent.network = mNetwork;

        netEvent.extra = (extra == null ? new HashMap<String, Object>() : extra);
        netEvent.ver = MGVegetaGlass.instance().getVersionName();
        // Server-adjusted time in seconds, stored next to the local event time so both can be
        // logged.
        netEvent.mAdjust = ServerTimeUtil.currentServerTime() / 1000;
        netEvent.mEventTimestamp = System.currentTimeMillis() / 1000;

        return netEvent;
    }

    @Deprecated
    public static Event buildCrash(Map<String, Object> data) {
        // Marks the crash as not valid.
        return buildCrash(data, false);
    }

    /**
     * The crash data map becomes extra directly, so toString later adds "network" to it.
     */
    public static Event buildCrash(Map<String, Object> data, boolean isValid) {
        CrashEvent event = new CrashEvent();
        event.isValid = isValid;
        event.mEventType = EventType.Crash;
        event.extra = data;
        event.mEventTimestamp = System.currentTimeMillis() / 1000;
        return event;
    }

    /**
     * Records the full stack trace, the page URL held by the statistics manager and a "catch"
     * flag, then builds a valid crash marked for immediate sending.
     */
    public static Event buildCatchCrash(Throwable throwable) {
        Map<String, Object> crash = new HashMap<String, Object>();
        crash.put("stack_track", stackTraceToString(throwable));
        crash.put("currentURL", MGStatisticsManager.getInstance().get("current_url"));
        crash.put("catch", "true");
        Event ret = Event.buildCrash(crash, true);
        ret.immediately();
        return ret;
    }

    public static Event buildEvent(String refer, String action, Map<String, Object> extra) {
        Event event = new Event();
        event.mEventType = EventType.Custom;
        event.mReferUrl = refer;
        event.mUrl = action;
        event.extra = extra;
        event.mEventTimestamp = System.currentTimeMillis() / 1000;
        event.network = getNetworkClassSafe();
        return event;
    }

    public String getDeviceID() {
        // Empty or null IDs come out as the literal text "null", so the log column is never blank.
        return TextUtils.isEmpty(mDeviceID) ? "null" : mDeviceID;
    }

    public String getUserID() {
        return TextUtils.isEmpty(mUserID) ? "null" : mUserID;
    }

    public String getReferUrl() {
        return TextUtils.isEmpty(mReferUrl) ? "null" : mReferUrl;
    }

    public String getUrl() {
        return TextUtils.isEmpty(mUrl) ? "null" : mUrl;
    }

    public EventType getEventType() {
        // A missing type reads as Custom here, but toString does not use this getter.
        return mEventType == null ? EventType.Custom : mEventType;
    }

    public Map<String, Object> getExtra() {
        // Creates the map and keeps it, so later calls return the same instance.
        return extra == null ? (extra = new HashMap<>()) : extra;
    }

    public Event setDeviceID(String deviceID) {
        this.mDeviceID = deviceID;
        return this;
    }

    public Event setUserID(String userID) {
        this.mUserID = userID;
        return this;
    }

    public Event immediately() {
        this.immediately = true;
        return this;
    }

    /**
     * 设置额外的数据
     */
    public Event setExtra(Map<String, Object> extra) {
        this.extra = extra;
        return this;
    }

    /**
     * 设置开机启动的时间戳
     */
    public Event setStartDeviceTimestamp(long timestamp) {
        // Also refreshes the server-adjusted time on each call, which overwrites any value a
        // factory set.
        this.mStartDeviceTimestamp = timestamp;
        //设置校验后的服务器时间
        this.mAdjust = ServerTimeUtil.currentServerTime() / 1000;
        return this;
    }

    /**
     * Stamps a running sequence number: if the stored counter is 7, extra gets snum=7 and the
     * counter becomes 8.
     */
    protected void addSnumToExtra(Context context) {
        if (extra == null) {
            extra = new HashMap<>();
        }

        Long snum = VegetaGlassV2.getInstance(context).getSumId();
        extra.put("snum", snum);
        VegetaGlassV2.getInstance(context).setSumId(snum + 1);
    }

    /**
     * 将信息转换为一行string,用于日志的生成
     */
    @Override
    public String toString() {
        // The column order is timestamp, boot timestamp, type, app ID, version, eventid, device,
        // user, sorted URL, sorted refer, then the JSON extra.
        if (extra == null) {
            extra = new HashMap<>();
        }
        extra.put("network", network);

        StringBuilder builder = new StringBuilder();
        builder.append(mEventTimestamp).append("\t");
        builder.append(mStartDeviceTimestamp).append("\t");
        builder.append(mEventType.type).append("\t");
        builder.append(VegetaGlassV2.APP_ID).append("\t");
        builder.append(MGInfo.getVersionName()).append("\t");
        // A missing "eventid" key is appended as the text "null".
        builder.append(extra.get("eventid")).append("\t");
        builder.append(getDeviceID()).append("\t");
        builder.append(getUserID()).append("\t");
        builder.append(makeSortedUrl(getUrl())).append("\t");
        builder.append(makeSortedUrl(getReferUrl())).append("\t");
        // extra was created above if absent, so the JSON branch always runs here.
        builder.append(extra == null ? "" : map2Json(extra)).append("\n");
        return builder.toString();
    }

    /**
     * 将Map转换为json格式
     */
    protected String map2Json(Map<String, Object> map) {
        if (mGson == null) {
            GsonBuilder builder = new GsonBuilder();
            builder.disableHtmlEscaping();
            mGson = builder.create();
        }

        String result = "";
        try {
            // If serialization throws, the trace is printed and an empty string is returned.
            result = mGson.toJson(map, new TypeToken<Map<String, Object>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * key-value排序
     *
     * @param url
     * @return String
     */
    protected String makeSortedUrl(String url) {
        // An empty URL yields "", and a URL without parsed parameters is returned unchanged.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String result;
        Uri uri = Uri.parse(url);
        Map<String, String> parmas = AMUtils.parseUriDecode(url);
        if (parmas == null || parmas.size() == 0) {
            return url;
        }
        ArrayList<String> sortedKey = new ArrayList<String>();
        for (Map.Entry<String, String> values : parmas.entrySet()) {
            sortedKey.add(values.getKey());
        }
        // Keys are sorted lexically, so "b=2&a=1" is rebuilt as "a=1&b=2" and equal pages produce
        // identical strings.
        Collections.sort(sortedKey);
        StringBuilder builder = new StringBuilder(128);
        String temp;
        for (String key : sortedKey) {
            // Parameters with empty values are dropped; the rest are UTF-8 encoded again, and a
            // key whose encoding throws is skipped.
            if (!TextUtils.isEmpty(parmas.get(key))) {
                try {
                    // 这地方使用UTF-8吧
                    temp = URLEncoder.encode(parmas.get(key), "UTF-8");
                    builder.append(key).append('=').append(temp).append('&');
                } catch (Exception e) {
                    continue;
                }
            }
        }

        // Strips the trailing '&'; if every value was empty the builder stays empty and the result
        // ends in a bare "?".
        int index = -1;
        if ((index = builder.length()) > 0) {
            builder.deleteCharAt(index - 1);
        }
        result = uri.getScheme() + "://" + uri.getAuthority() + uri.getPath() + "?" + builder.toString();
        // The fragment is appended only when the raw URL contains '#'.
        if (url.contains("#")) {
            String fragmengt = "#" + uri.getFragment();
            result = result + fragmengt;
        }
        return result;
    }

    /**
     * printStackTrace writes the whole trace, including causes, into the returned text.
     */
    static String stackTraceToString(Throwable ex) {
        StringWriter errors = new StringWriter();
        ex.printStackTrace(new PrintWriter(errors));
        return errors.toString();
    }

    /**
     * 调用MGInfo.getNetworkClass()，出错时返回0
     */
    static int getNetworkClassSafe() {
        // Stays 0 if the lookup throws anything, so event building never fails on the network
        // check.
        int ret = 0;
        try {
            ret = MGInfo.getNetworkClass();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return ret;
    }
}
