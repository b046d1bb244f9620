/*
 * Collects tracking events and hands them to the VegetaGlassV2 recorder through one process-wide
 * instance. init must run first: it stores the application context, turns null ids into empty
 * strings, reads the version name and debug flag, and forwards network-statistics uploads as event
 * 0f003. Until then onEvent, webCrash and the recorder setters do nothing. The page, event,
 * itemsShow and cparamsShow entry points build a parameter map, add ptp and version keys through
 * addPtp, rewrite URL prefixes through replace, and end in onEvent. Where a caller gives no URLs,
 * the current and referring URLs are read from MGStatisticsManager.
 */
package com.brivazo.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.ixronex.utils.MGInfo;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.manager.MGStatisticsManager;
import com.brivazo.manager.UploadManager;
import com.brivazo.vegetaglass.AppStateManager;
import com.brivazo.vegetaglass.Event;
import com.brivazo.vegetaglass.EventChangListener;
import com.brivazo.vegetaglass.EventType;
import com.brivazo.vegetaglass.NetStat;
import com.brivazo.vegetaglass.UploadCallBack;
import com.brivazo.vegetaglass.VegetaGlassV2;
import com.brivazo.woodpecker.Woodpecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;

/**
 *
 * 功能描述：埋点统计 <br>
 *
 */
public class MGVegetaGlass {

    private Context mContext;

    public static final String EVENT_SINGAL = "params";

    public static final String EVENT_ID = "eventid";

    private static final String DEBUG_KEY = "MGStatisticsManager.java";

    /**
     * 是否要实时打印
     */
    private boolean mDebugMode;

    /**
     * Each is "" after construction and after init when its argument is null; updateUid can still
     * set mUid to null, which getUid turns back into "".
     */
    String mUid, mSource, mCpsSource, mAppId, mApp;

    String mVersionName;

    /**
     * When false, page events built from a refs list leave out the "refs" key.
     */
    private boolean mNeedRefs = true;

    /**
     * Volatile so the double-checked locking in instance() cannot hand out a partly constructed
     * object.
     */
    private static volatile MGVegetaGlass lotuseedPackager = null;

    public MGVegetaGlass() {
        // 引用补丁包中的类，避免本类被预校验
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}

        mUid = "";
        mSource = "";
        mCpsSource = "";
        mAppId = "";
        mApp = "";
        mVersionName = "";
    };

    /**
     * 获取MGVegetaGlass的单例。
     */
    public static MGVegetaGlass instance() {
        if (lotuseedPackager == null) {
            synchronized (MGVegetaGlass.class) {
                if (lotuseedPackager == null) {
                    lotuseedPackager = new MGVegetaGlass();
                }
            }
        }
        return lotuseedPackager;
    }

    public void init(Context context, String uid, String appId, String app) {
        // The source defaults to the one MGInfo reads from the application context.
        init(context, uid, appId, app, MGInfo.getSource(context.getApplicationContext()));
    }

    public void init(Context context, String uid, String appId, String app, String source) {
        // Holding the application context keeps this long-lived singleton from retaining the
        // caller's Activity or other short-lived context.
        mContext = context.getApplicationContext();

        String cpsSource = MGInfo.getCpsSource(mContext);

        mSource = (source == null) ? "" : source;
        mCpsSource = (cpsSource == null) ? "" : cpsSource;

        mUid = (uid == null) ? "" : uid;

        mAppId = (appId == null) ? "" : appId;
        mApp = (app == null) ? "" : app;

        // 获取版本信息
        try {

            // A failed lookup and an empty version name both leave "unknow", which addPtp later
            // sends as "ver".
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    0);

            if (!TextUtils.isEmpty(packageInfo.versionName)) {
                mVersionName = packageInfo.versionName;
            } else {
                mVersionName = "unknow";
            }

        } catch (Exception e) {
            mVersionName = "unknow";
        }

        // Debug mode follows the app's debuggable flag; setDebugMode can switch it on later, and
        // only a new init can switch it off.
        if ((mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            mDebugMode = true;
        } else {
            mDebugMode = false;
        }

        VegetaGlassV2.getInstance(mContext);

        AppStateManager.getInstance(mContext);

        // 监听网络统计的上报请求
        NetStat.instance().setOnNeedUploadListener(new NetStat.OnNeedUploadListener() {

            {
                // The same preverification reference as in the constructor, placed in the
                // anonymous listener's initializer so that class carries it as well.
                try {
                    Class<BreakPreverified> c = BreakPreverified.class;
                } catch (Throwable e) {}
            }

            @Override
            public void onNeedUpload(TreeMap<String, Object> params) {
                // Uses the event(String, Map) overload, which copies the map and adds the eventid
                // and the current and referring URLs.
                instance().event("0f003", params);
            }
        });

        // Runs after mContext is set because setAPPID does nothing while mContext is null.
        setAPPID(mAppId);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * 初始化通道
     *
     * @param context
     * @param accountId
     * @param channelKey
     * @param securityKey
     * @param uid
     * @param accountSite
     * @param appId
     */
    @Deprecated
    public void init(Context context, String accountId, String channelKey, String securityKey,
            String uid, int accountSite, String appId, String app) {

        // The account, channel, key and site arguments are ignored; only uid, appId and app are
        // passed on.
        init(context, uid, appId, app);
    }

    private EventChangListener mEventChangListener;

    public void setEventChangListener(EventChangListener listener) {
        mEventChangListener = listener;
    }

    public void updateUid(String uid) {
        mUid = uid;
    }

    public String getSource() {
        if (mSource == null) {
            mSource = "";
        }
        return mSource;
    }

    public String getCpsSource() {
        if (mCpsSource == null) {
            mCpsSource = "";
        }
        return mCpsSource;
    }

    public String getUid() {
        if (mUid == null) {
            mUid = "";
        }
        return mUid;
    }

    public String getApp() {

        if (mApp == null) {
            // Only null becomes "mgj"; an empty string left by init is returned unchanged.
            mApp = "mgj";
        }

        return mApp;
    }

    public String getVersionName() {
        if (mVersionName == null) {
            mVersionName = "unknow";
        }
        return mVersionName;
    }

    public void record() {
        if (null != mContext) {
            VegetaGlassV2.getInstance(mContext).record();
        }
    }

    public void startDevice() {
        if (null != mContext) {
            VegetaGlassV2.getInstance(mContext).startDevice();
        }
    }

    public void stopDevice() {

        // eventid = 0f003
        String stringExtra = MGStatisticsManager.getInstance().get("current_url");
        String referUrl = MGStatisticsManager.getInstance().get("referUrl");

        Map<String, Object> eventParams = new HashMap<String, Object>();
        eventParams.put("eventid", "0f003");
        eventParams.putAll(NetStat.instance().getSize());

        // The final 0f003 event carrying NetStat sizes is built, marked immediately and passed to
        // onEvent before the recorder is stopped below.
        onEvent(Event.buildEvent(replace(referUrl), replace(stringExtra), eventParams).immediately());

        if (null != mContext) {
            VegetaGlassV2.getInstance(mContext).stopDevice();
        }
    }

    public void clearFiles() {
        if (null != mContext) {
            VegetaGlassV2.getInstance(mContext).clearFiles();
        }
    }

    public void setAPPID(String appId) {
        if (null != mContext) {
            VegetaGlassV2.getInstance(mContext).setAppId(appId);
            // Any failure from UploadManager is swallowed, so the recorder keeps the new id even
            // if the upload manager cannot take it.
            try {
                UploadManager.getInstance(mContext).setAppId(appId);
            } catch (Throwable e) {

            }
        }
    }

    /**
     * When false, onEvent drops every SocketNet event.
     */
    private boolean mEnableSocketNetWork = true;

    public void setSocketNetWork(boolean enableSocketNetWork) {
        mEnableSocketNetWork = enableSocketNetWork;
    }

    /**
     * Only stored here; getGzipEnable exposes it to other code.
     */
    private boolean mEnableGzip = false;

    public void setGzipEnable(boolean gzip) {
        mEnableGzip = gzip;
    }

    public boolean getGzipEnable() {
        return mEnableGzip;
    }

    public void setMaxFileSize(long fileSize) {
        if (null != mContext) {
            VegetaGlassV2.getInstance(mContext).setMaxFileSize(fileSize);
        }
    }

    public void setMaxTimeDiff(long timeDiff) {
        if (null != mContext) {
            VegetaGlassV2.getInstance(mContext).setMaxTimeDiff(timeDiff);
        }
    }

    public void setCrashUrl(String crashUrl) {
        if (null != mContext) {
            VegetaGlassV2.getInstance(mContext).setCrashUrl(crashUrl);
        }
    }

    public void setNeedRefs(boolean needRefs) {
        mNeedRefs = needRefs;
    }

    public void setDebugMode() {
        mDebugMode = true;
    }

    public boolean getDebugMode() {
        return mDebugMode;
    }

    @Deprecated
    public void system(String wlSystem, String extras) {

    }

    /**
     * 记录page进入
     *
     * @param currentUrl 当前url
     * @param refUrl     上一页面url
     */
    @Deprecated
    public void page(String currentUrl, String refUrl) {
        page(currentUrl, refUrl, new HashMap<String, Object>());
    }

    /**
     * 记录page进入
     *
     * @param currentUrl 当前url
     * @param refUrl     上一页面url
     */
    @Deprecated
    public void page(String currentUrl, String refUrl, Map<String, Object> params) {


        // Empty URLs become null, so replace and the event builder get null instead of "".
        if (TextUtils.isEmpty(currentUrl)) {
            currentUrl = null;
        }

        if (TextUtils.isEmpty(refUrl)) {
            refUrl = null;
        }

        Map<String, Object> newParams = new HashMap<String, Object>();
        if (params != null) {
            newParams.putAll(params);
        }
        // This deprecated form sends no refs list, whatever mNeedRefs is set to.
        addPtp(newParams);

        onEvent(Event.buildPage(replace(refUrl), replace(currentUrl), newParams));
    }

    /**
     * 记录page进入
     *
     * @param currentUrl 当前url
     * @param refUrl     上一页面url
     */
    public void page(String currentUrl, String refUrl, ArrayList<String> refs) {
        page(currentUrl, refUrl, refs, null);
    }

    /**
     * 记录page进入
     *
     * @param currentUrl 当前url
     * @param refUrl     上一页面url
     * @param refs       上上页面url
     * @param params     参数
     */
    public void page(String currentUrl, String refUrl, ArrayList<String> refs,
            Map<String, Object> params) {

        if (TextUtils.isEmpty(currentUrl)) {
            currentUrl = null;
        }

        if (TextUtils.isEmpty(refUrl)) {
            refUrl = null;
        }

        if (refs == null) {
            refs = new ArrayList<String>();
        }

        // for page refs = mgj://index.page?ptp_ref=www.xxx.com/xxxx
        for (int i = 0; i < refs.size(); i++) {
            int index = refs.get(i).indexOf("?");
            if (index >= 0) {
                refs.set(i, refs.get(i).substring(0, index));
            }
        }

        Map<String, Object> newParams = new HashMap<String, Object>();
        if (params != null) {
            newParams.putAll(params);
        }
        if (mNeedRefs) {
            // Sent as an Object array, not as the list itself.
            newParams.put("refs", refs.toArray());
        }
        addPtp(newParams);

        onEvent(Event.buildPage(replace(refUrl), replace(currentUrl), newParams));
    }

    /**
     * Writes into the given map itself and overwrites any ptp_ref, ptp_url, ptp_cnt or ver key the
     * caller put there.
     */
    void addPtp(Map<String, Object> params) {

        // 添加ptp 记录
        params.put("ptp_ref", Woodpecker.instance().getPtpRef());
        params.put("ptp_url", Woodpecker.instance().getPtpUrl());
        params.put("ptp_cnt", Woodpecker.instance().getPtpCnt());
        params.put("ver", mVersionName);
    }

    /**
     * 埋点wall列表展示
     *
     * @param url
     * @param map
     */
    public void itemsShow(String url, HashMap<String, String> map) {

        Map<String, Object> params = new HashMap<String, Object>();
        Set<Entry<String, String>> entries = map.entrySet();
        Iterator<Entry<String, String>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Entry<String, String> entry = iterator.next();
            String key = entry.getKey();
            String value = entry.getValue();
            // Entries with an empty key or value are skipped; the rest are split on commas, so
            // "12,34" is sent as the array ["12", "34"].
            if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(key) && value != null && key != null) {
                params.put(key, value.split(","));
            }
        }

        // 0x00000000
        params.put("eventid", "0x00000000");
        // The eventid is put after the loop, so it replaces any eventid key in the input; url is
        // sent as the current URL, with an empty referring URL.
        event(url, "", params);
    }

    /**
     * 定义参数埋点
     *
     * @param url
     * @param map
     */
    public void cparamsShow(String url, HashMap<String, String> map) {

        Map<String, Object> params = new HashMap<String, Object>();
        Set<Entry<String, String>> entries = map.entrySet();
        Iterator<Entry<String, String>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Entry<String, String> entry = iterator.next();
            String key = entry.getKey();
            String value = entry.getValue();
            if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(key) && value != null && key != null) {
                params.put(key, value.split(","));
            }
        }

        params.put("eventid", "91052");
        // Same shape as itemsShow, with a fixed event id instead.
        event(url, "", params);
    }

    public void onEvent(Event mEvent) {
        // for socket net
        if (null != mContext) {
            // Events raised before init are dropped here, as are socket-network events while that
            // switch is off.
            if (mEvent.getEventType() == EventType.SocketNet && !mEnableSocketNetWork) {
                return;
            }
            VegetaGlassV2.getInstance(mContext).onEvent(mEvent);
        }
    }

    /**
     * 事件埋点
     *
     * @param eventId eventId
     */
    public void event(String eventId) {
        event(eventId, "", "");
    }

    /**
     * 事件埋点
     *
     * @param eventId eventId
     * @param key     key
     * @param value   value
     */
    public void event(String eventId, String key, String value) {

        String stringExtra = MGStatisticsManager.getInstance().get("current_url");
        String referUrl = MGStatisticsManager.getInstance().get("referUrl");

        Map<String, Object> params = new HashMap<String, Object>();

        // The pair is added only when both key and value are non-empty; otherwise only the eventid
        // goes out.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
        params.put("eventid", eventId);

        event(stringExtra, referUrl, params);
    }

    /**
     * Per-event-id send counts for the limited event overload below.
     */
    private Map<String, Integer> mLimitMap = new HashMap<String, Integer>();

    public void event(String eventId, Map<String, Object> params, int limitCount) {
        if (mLimitMap == null) {
            mLimitMap = new HashMap<String, Integer>();
        }
        // Example with limitCount 1: counts 0 and 1 pass and are sent, while the third call sees 2
        // and is skipped, so up to limitCount + 1 sends occur.
        int count = mLimitMap.get(eventId) == null ? 0 : mLimitMap.get(eventId);
        if (count <= limitCount) {
            mLimitMap.put(eventId, count + 1);
            event(eventId, params);
        }
    }

    public void event(String eventId, Map<String, ?> params) {
        // Sets the count of every other event id back to zero, so a limit only caps a run of one
        // id with no other id sent through this method in between.
        for (Entry<String, Integer> entry : mLimitMap.entrySet()) {
            if (!entry.getKey().equals(eventId)) {
                entry.setValue(0);
            }
        }

        String stringExtra = MGStatisticsManager.getInstance().get("current_url");
        String referUrl = MGStatisticsManager.getInstance().get("referUrl");

        // Copying into a new map keeps addPtp and the eventid key out of the caller's map.
        Map<String, Object> newParams = new HashMap<String, Object>();
        if (params != null) {
            newParams.putAll(params);
        }
        newParams.put("eventid", eventId);

        event(stringExtra, referUrl, newParams);
    }


    /**
     * Unlike the other overloads, this one adds keys straight into the map it is given. The
     * listener is notified before addPtp, so it sees the params without the ptp and ver keys.
     */
    public void event(String currentUrl, String referUrl, Map<String, Object> params) {
        // add record 记录
        if (null != mEventChangListener) {
            mEventChangListener.notifyRecordChange(currentUrl, params);
        }

        addPtp(params);

        // Event.buildEvent takes the referring URL first and the current URL second.
        onEvent(Event.buildEvent(replace(referUrl), replace(currentUrl), params));
    }


    private String replace(String url) {
        if (url != null && url.contains("mgjclient:")) {
            return url.replace("mgjclient:", "mgj:");
        }
        return url;
    }

    public void webCrash(String currentUrl, byte[] crashLog, UploadCallBack back) {

        // Goes through onEvent, so a crash reported before init is dropped.
        onEvent(Event.buildWebCrash(currentUrl, crashLog, back));
    }

}
