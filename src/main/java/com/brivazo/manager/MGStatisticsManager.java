/*
 * Keeps in-memory tracking state for page analytics: the current and referring page URLs, a list
 * of referrer URLs, and per-trace exposure records of item positions and cparams values.
 * submitPage updates the URLs and notifies the listener. onItemShow and onCparamsShow build
 * comma-joined values keyed by trace id, then by item id. sendOpenUpItems removes a trace's
 * records and hands them to MGVegetaGlass.
 */
package com.brivazo.manager;

import android.text.TextUtils;
import android.util.Log;

import com.brivazo.utils.MGVegetaGlass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Title: MGStatisticsManager
 * <p/>
 * Description: Page TraceType
 */
public class MGStatisticsManager {

    public static final String CURRENT_URL = "current_url";
    public static final String REFER_URL = "referUrl";
    public static final String REFER_URLS = "referUrls";
    public static final String TRACE_ID = "trace_id";
    public static final String TRACK_ID = "trackId";
    public static final String TRACK_CODE = "track_code";

    public static final String ITEMS_SHOW_IIDS = "iids";
    public static final String ITEMS_SHOW_TIDS = "tids";
    public static final String ITEMS_SHOW_ACMS = "acms";
    public static final String ITEMS_SHOW_CPC = "cpcs";
    public static final String ITEMS_SHOW_INDEXS = "indexs";
    public static final String ITEMS_SHOW_QUERY = "queries";
    public static final String ITEMS_SHOW_CPARSMS = "cparams";
    public static final String ITEMS_SHOW_STYLEIDS = "styleids";
    private static final String DEBUG_KEY = "MGStatisticsManager.java";

    /**
     * Sentinel passed to submitPage so the stored URL is kept instead of replaced.
     */
    public static String NO_CHANGE = "page_no_change";

    /**
     * Holds CURRENT_URL, REFER_URL and anything put through submit; read back through get.
     */
    private ConcurrentHashMap<String, String> mStatisticsMap;
    private ArrayList<String> mRefersList;
    /**
     * Trace id to (item id to comma-joined positions), drained per trace by sendOpenUpItems.
     */
    private ConcurrentHashMap<String, HashMap<String, String>> mOpenUpMap;
    /**
     * Trace id to (item id to comma-joined cparams ids), drained by sendCparams.
     */
    private ConcurrentHashMap<String, HashMap<String, String>> mCParamsMap;

    private OnPageChangeListener mPageChangeListener;

    public interface OnPageChangeListener {
        public void onChange(String pickUrl, String referUrl);
    }

    /**
     * The instance is built on first getInstance call, when the JVM initialises this holder class.
     */
    static class SingletonHolder {
        static final MGStatisticsManager manager = new MGStatisticsManager();
    }

    MGStatisticsManager() {
        mStatisticsMap = new ConcurrentHashMap<String, String>();
        mRefersList = new ArrayList<String>();
        mOpenUpMap = new ConcurrentHashMap<String, HashMap<String, String>>();
        mCParamsMap = new ConcurrentHashMap<String, HashMap<String, String>>();
    }

    public static MGStatisticsManager getInstance() {
        return SingletonHolder.manager;
    }

    @Deprecated
    public void submit(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            Log.w("Statistics", "Set key is empty!");
        } else if (value == null) {
            Log.w("Statistics", "Set value is empty!");
        } else {
            mStatisticsMap.put(key, value);
        }
    }

    /**
     * 标记参数
     *
     * @param pickUrl
     * @param referUrl
     */
    public void submitPage(String pickUrl, String referUrl, ArrayList<String> referUrls) {
        // A null argument returns early: nothing is stored, referUrls is not applied and the
        // listener is not called.
        if (pickUrl == null || referUrl == null) {
            return;
        }

        String returnPickUrl;
        String returnRefUrl;
        // Example: submitPage(NO_CHANGE, "b", null) keeps the stored current URL, stores "b" as
        // refer, clears the referrer list and reports both.
        if (!MGStatisticsManager.NO_CHANGE.equals(pickUrl)) {
            mStatisticsMap.put(CURRENT_URL, pickUrl);
            returnPickUrl = pickUrl;
        } else {
            returnPickUrl = mStatisticsMap.get(CURRENT_URL);
        }
        if (!MGStatisticsManager.NO_CHANGE.equals(referUrl)) {
            mStatisticsMap.put(REFER_URL, referUrl);
            returnRefUrl = referUrl;
        } else {
            returnRefUrl = mStatisticsMap.get(REFER_URL);
        }

        // The caller's list is kept by reference, not copied; null replaces it with a new empty
        // list.
        if (referUrls == null) {
            mRefersList = new ArrayList<String>();
        } else {
            mRefersList = referUrls;
        }

        // Empty values reach the listener as the text "null" but are not stored that way.
        if (TextUtils.isEmpty(returnPickUrl)) {
            returnPickUrl = "null";
        }
        if (TextUtils.isEmpty(returnRefUrl)) {
            returnRefUrl = "null";
        }

        if (mPageChangeListener != null) {
            mPageChangeListener.onChange(returnPickUrl, returnRefUrl);
        }
    }

    /**
     * Returns an empty string without changing any stored value.
     */
    public String erase(String key) {
        return "";
    }

    /**
     * An empty key or an absent key both yield an empty string.
     */
    public String get(String key) {
        String str = "";
        if (TextUtils.isEmpty(key)) {
            Log.w("Statistics", "Set key is empty!");
        } else {
            if (mStatisticsMap.containsKey(key)) {
                str = mStatisticsMap.get(key);
            }
        }
        return str;
    }

    public ArrayList<String> getRefs() {
        return mRefersList;
    }

    /**
     * Only the URL map is cleared; the referrer list and both exposure maps keep their contents.
     */
    public void clear() {
        if (mStatisticsMap != null) {
            mStatisticsMap.clear();
        }
    }

    /**
     * Duplicates are merged by default.
     */
    public void onItemShow(String traceid, String position, String itemId) {
        onItemShow(traceid, position, itemId, true);
    }

    /**
     * 添加曝光参数
     *
     * @param traceid traceid字段 itemShow时用哪个traceid就用哪个
     * @param position 曝光商品index
     * @param itemId
     * @param merge 相同数据是否合并
     */
    public void onItemShow(String traceid, String position, String itemId, boolean merge) {
        // A call missing any of the three values is ignored.
        if (!TextUtils.isEmpty(position) && !TextUtils.isEmpty(traceid)
                && !TextUtils.isEmpty(itemId)) {
            // The first sighting of a trace id creates its inner map with this one item and
            // position.
            if (mOpenUpMap.containsKey(traceid)) {
                HashMap<String, String> temp = mOpenUpMap.get(traceid);
                if (temp == null) {
                    temp = new HashMap<String, String>();
                    mOpenUpMap.put(traceid, temp);
                }
                String oStr = null;
                if (temp != null && temp.containsKey(itemId)) {
                    oStr = temp.get(itemId);
                }

                // Positions for one item are comma-joined, so showing it at 3 then 7 gives "3,7".
                // With merge on, a position that is already one of the stored entries is not
                // added again.
                if (TextUtils.isEmpty(oStr)) {
                    oStr = position;
                } else if (merge && containsEntry(oStr, position)) {
                    // No Action...
                } else {
                    oStr += "," + position;
                }
                temp.put(itemId, oStr);
            } else {
                HashMap<String, String> temp = new HashMap<String, String>();
                temp.put(itemId, position);
                mOpenUpMap.put(traceid, temp);
            }
        }
    }

    public void onCparamsShow(String traceid, String cparamsId, String itemId) {
        onCparamsShow(traceid, cparamsId, itemId, true);
    }

    /**
     * 添加曝光参数
     *
     * @param traceid traceid字段 itemShow时用哪个traceid就用哪个
     * @param cparamsId 曝光商品
     * @param itemId
     * @param merge 相同数据是否合并
     */
    public void onCparamsShow(String traceid, String cparamsId, String itemId, boolean merge) {
        // A call missing any of the three values is ignored.
        if (!TextUtils.isEmpty(cparamsId) && !TextUtils.isEmpty(traceid)
                && !TextUtils.isEmpty(itemId)) {
            if (mCParamsMap.containsKey(traceid)) {
                HashMap<String, String> temp = mCParamsMap.get(traceid);
                if (temp == null) {
                    temp = new HashMap<String, String>();
                    mCParamsMap.put(traceid, temp);
                }
                String oStr = null;
                if (temp != null && temp.containsKey(itemId)) {
                    oStr = temp.get(itemId);
                }

                // Same joining rule as item positions: "a" then "b" gives "a,b". Merge also uses a
                // whole-entry test here.
                if (TextUtils.isEmpty(oStr)) {
                    oStr = cparamsId;
                } else if (merge && containsEntry(oStr, cparamsId)) {
                    // No Action...
                } else {
                    oStr += "," + cparamsId;
                }
                temp.put(itemId, oStr);
            } else {
                HashMap<String, String> temp = new HashMap<String, String>();
                temp.put(itemId, cparamsId);
                mCParamsMap.put(traceid, temp);
            }
        }
    }

    /**
     * Counts stored entries for one item: "3,7" gives 2. An unknown trace or item gives 0.
     */
    public int getOpenUpMapSize(String traceId, String itemKey) {
        if (!mOpenUpMap.containsKey(traceId)) {
            return 0;
        }
        String nStr = mOpenUpMap.get(traceId).get(itemKey);
        if (TextUtils.isEmpty(nStr)) {
            return 0;
        } else {
            return nStr.split(",").length;
        }
    }

    /**
     * The trace is removed before sending, so each record goes out at most once. Its cparams are
     * sent only when item data was sent; otherwise they stay in mCParamsMap.
     */
    public void sendOpenUpItems(String traceId) {
        if (!TextUtils.isEmpty(traceId)) {
            if (mOpenUpMap.containsKey(traceId)) {
                HashMap<String, String> temp = mOpenUpMap.get(traceId);
                mOpenUpMap.remove(traceId);
                if (temp != null && temp.size() != 0) {
                    MGVegetaGlass.instance().itemsShow(traceId, temp);
                    sendCparams(traceId);
                }
            }
        }
    }

    private void sendCparams(String traceId) {
        if (!TextUtils.isEmpty(traceId)) {
            if (mCParamsMap.containsKey(traceId)) {
                HashMap<String, String> temp = mCParamsMap.get(traceId);
                mCParamsMap.remove(traceId);
                if (temp != null && temp.size() != 0) {
                    MGVegetaGlass.instance().cparamsShow(traceId, temp);
                }
            }
        }
    }

    /**
     * Tests whole comma-separated entries, not substrings: for "3,17" and "1" it returns false.
     */
    private static boolean containsEntry(String joined, String entry) {
        for (String s : joined.split(",")) {
            if (s.equals(entry)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holds a single listener, so this replaces any earlier one; null stops notifications.
     */
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.mPageChangeListener = listener;
    }

}
